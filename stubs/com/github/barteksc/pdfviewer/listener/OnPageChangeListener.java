// Stand-in for AndroidPdfViewer's listener.OnPageChangeListener (library not available).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    /** page is 0-based. */
    void onPageChanged(int page, int pageCount);
}
