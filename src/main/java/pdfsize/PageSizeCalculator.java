/*
 * Computes, once in the constructor, the display size of a PDF page and of its thumbnail so both
 * fit a maximum area under a FitPolicy, plus the scale factors between them. Each helper keeps a
 * size's aspect ratio while setting one or two bounds. The helpers floor the derived side to whole
 * pixels.
 */
package pdfsize;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

public class PageSizeCalculator {

    public FitPolicy fitPolicy;

    public final Size originalSize;
    public final Size thumbSize;
    public final Size maxSize;

    public SizeF optimalSize;
    public SizeF optimalThumbSize;

    public float optimalScale;
    public float thumbScale;

    public boolean fitEachPage;

    public PageSizeCalculator(FitPolicy fitPolicy, Size originalSize, Size thumbSize, Size maxSize, boolean fitEachPage) {
        this.fitPolicy = fitPolicy;
        this.originalSize = originalSize;
        this.thumbSize = thumbSize;
        this.maxSize = maxSize;
        this.fitEachPage = fitEachPage;

        switch (fitPolicy) {
            case HEIGHT:
                // HEIGHT fits the thumb to the max height, then scales the original height by the
                // same thumbScale.
                optimalThumbSize = sizeByHeight(thumbSize, maxSize.getHeight());
                thumbScale = optimalThumbSize.getHeight() / thumbSize.getHeight();
                optimalSize = sizeByHeight(originalSize, originalSize.getHeight() * thumbScale);
                break;

            case BOTH:
                // BOTH first gets a width scale by fitting the original into the max area and
                // applies it to the thumb width under the max height. It then refits the original
                // using the thumb's height scale.
                SizeF optimalWidth = fitWithin(originalSize, maxSize.getWidth(), maxSize.getHeight());
                float optimalWidthScale = optimalWidth.getWidth() / originalSize.getWidth();

                optimalThumbSize = fitWithin(thumbSize, thumbSize.getWidth() * optimalWidthScale, maxSize.getHeight());
                thumbScale = optimalThumbSize.getHeight() / thumbSize.getHeight();
                optimalSize = fitWithin(originalSize, maxSize.getWidth(), originalSize.getHeight() * thumbScale);
                optimalScale = optimalSize.getWidth() / originalSize.getWidth();
                break;

            default:
                optimalSize = sizeByWidth(originalSize, maxSize.getWidth());
                optimalScale = optimalSize.getWidth() / originalSize.getWidth();
                optimalThumbSize = sizeByWidth(thumbSize, thumbSize.getWidth() * optimalScale);
                break;

        }
    }

    /**
     * Tries the full width first and drops to the height limit only if needed. For a 400x200 size
     * in 1000x300, height 500 exceeds 300, which gives 600x300.
     */
    public final SizeF fitWithin(Size size, float maxWidth, float maxHeight) {
        float ratio = (float) size.getWidth() / (float) size.getHeight();
        float h = (float) Math.floor(maxWidth / ratio);
        float w = maxWidth;
        if (h > maxHeight) {
            w = (float) Math.floor(ratio * maxHeight);
            h = maxHeight;
        }
        return new SizeF(w, h);
    }

    public final SizeF sizeByHeight(Size size, float height) {
        float ratio = size.getHeight() / (float) size.getWidth();
        float w = (float) Math.floor(height / ratio);
        float h = height;

        return new SizeF(w, h);
    }

    /**
     * Example: 600x800 to width 1080 gives ratio 0.75 and height 1440. A zero height gives an
     * infinite ratio and height 0 rather than an exception.
     */
    public final SizeF sizeByWidth(Size size, float width) {
        float ratio = size.getWidth() / (float) size.getHeight();
        float h = (float) Math.floor(width / ratio);
        float w = width;

        return new SizeF(w, h);
    }

}
