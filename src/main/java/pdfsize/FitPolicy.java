package pdfsize;

/**
 * How PageSizeCalculator fits pages to the view.
 */
public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
