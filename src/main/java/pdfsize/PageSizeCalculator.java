package pdfsize;

import com.shockwave.pdfium.util.Size;

/**
 * Derives page and thumbnail display sizes from one fit policy. Results are floored to whole
 * pixels.
 */
public class PageSizeCalculator {

    public FitPolicy fitPolicy;

    public final Size originalSize;
    public final Size thumbSize;
    public final Size maxSize;

    public m7.a_2 optimalSize;
    public m7.a_2 optimalThumbSize;

    public float optimalScale;
    public float thumbScale;

    public boolean fitEachPage;

    public PageSizeCalculator(FitPolicy fitPolicy, Size originalSize, Size thumbSize, Size maxSize, boolean fitEachPage) {
        this.fitPolicy = fitPolicy;
        this.originalSize = originalSize;
        this.thumbSize = thumbSize;
        this.maxSize = maxSize;
        this.fitEachPage = fitEachPage;

        // ordinal 1 fits by height, 2 fits within both sides, anything else fits by width
        switch (fitPolicy.ordinal()) {
            case 1:
                optimalThumbSize = sizeByHeight(thumbSize, maxSize.b);
                // The thumb's height scale is reused to size the original page by height.
                thumbScale = optimalThumbSize.b / thumbSize.b;
                optimalSize = sizeByHeight(originalSize, originalSize.b * thumbScale);
                break;

            case 2:
                m7.a_2 optimalWidth = fitWithin(originalSize, maxSize.a, maxSize.b);
                // The original's width scale bounds the thumb width in the next fit.
                float optimalWidthScale = optimalWidth.a / originalSize.a;

                optimalThumbSize = fitWithin(thumbSize, thumbSize.a * optimalWidthScale, maxSize.b);
                thumbScale = optimalThumbSize.b / thumbSize.b;
                optimalSize = fitWithin(originalSize, maxSize.a, originalSize.b * thumbScale);
                optimalScale = optimalSize.a / originalSize.a;
                break;

            default:
                // Example: a 600x800 page at width 1080 gives 1080x1440, so the scale is 1.8. A
                // 300x400 thumb then becomes 540x720.
                optimalSize = sizeByWidth(originalSize, maxSize.a);
                optimalScale = optimalSize.a / originalSize.a;
                optimalThumbSize = sizeByWidth(thumbSize, thumbSize.a * optimalScale);
                break;

        }
    }

    /**
     * Fits by width first and falls back to height if too tall. Example: 600x800 in 1080x1200
     * gives 900x1200. A zero height makes the ratio infinite.
     */
    public final m7.a_2 fitWithin(Size size, float maxWidth, float maxHeight) {
        float ratio = (float) size.a / (float) size.b;
        float h = (float) Math.floor(maxWidth / ratio);
        float w = maxWidth;
        if (h > maxHeight) {
            w = (float) Math.floor(ratio * maxHeight);
            h = maxHeight;
        }
        return new m7.a_2(w, h);
    }

    public final m7.a_2 sizeByHeight(Size size, float height) {
        // Ratio is height over width, so width = floor(height / ratio).
        float ratio = size.b / (float) size.a;
        float w = (float) Math.floor(height / ratio);
        float h = height;

        return new m7.a_2(w, h);
    }

    public final m7.a_2 sizeByWidth(Size size, float width) {
        float ratio = size.a / (float) size.b;
        float h = (float) Math.floor(width / ratio);
        float w = width;

        return new m7.a_2(w, h);
    }

}
