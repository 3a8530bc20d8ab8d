// Stand-in for AndroidPdfViewer's listener.OnPageChangeListener (library not available).
package m3;

public interface f_2 {
    /** onPageChanged(page, pageCount); page is 0-based. */
    void i(int page, int pageCount);
}
