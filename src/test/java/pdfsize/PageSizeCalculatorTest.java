package pdfsize;

import static org.junit.Assert.assertEquals;

import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import org.junit.Test;

public class PageSizeCalculatorTest {
    private static void assertSize(float width, float height, SizeF size) {
        assertEquals(width, size.getWidth(), 0f);
        assertEquals(height, size.getHeight(), 0f);
    }

    private static PageSizeCalculator calculate(FitPolicy policy) {
        return new PageSizeCalculator(policy, new Size(600, 800), new Size(300, 400), new Size(1080, 1200), false);
    }

    @Test
    public void sizesPagesForEachFitPolicy() {
        // Width: a 600x800 page at width 1080 gives 1080x1440 (scale 1.8), a 300x400 thumb 540x720.
        PageSizeCalculator width = calculate(FitPolicy.WIDTH);
        assertSize(1080, 1440, width.optimalSize);
        assertEquals(1.8f, width.optimalScale, 1e-6f);
        assertSize(540, 720, width.optimalThumbSize);

        // Height: the thumb fills the height 1200 (scale 3), and the page is sized by that scale.
        PageSizeCalculator height = calculate(FitPolicy.HEIGHT);
        assertSize(900, 1200, height.optimalThumbSize);
        assertEquals(3f, height.thumbScale, 0f);
        assertSize(1800, 2400, height.optimalSize);

        // Both: 600x800 in 1080x1200 gives 900x1200.
        PageSizeCalculator both = calculate(FitPolicy.BOTH);
        assertSize(900, 1200, both.optimalSize);
        assertEquals(1.5f, both.optimalScale, 0f);
        assertSize(450, 600, both.optimalThumbSize);
    }
}
