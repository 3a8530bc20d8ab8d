package pdfsize;

/**
 * How PageSizeCalculator fits pages to the view; the switch there reads the ordinals.
 */
public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
