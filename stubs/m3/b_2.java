// Stand-in for AndroidPdfViewer's listener.OnDrawListener (library not available).
package m3;

import android.graphics.Canvas;

public interface b_2 {
    /** onLayerDrawn(canvas, pageWidth, pageHeight, displayedPage). */
    void n(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
