// Stand-in for ImageSlider's models.SlideModel (library not available).
package h3;

public class a_2 {
    public final int imagePath;

    public a_2(int imagePath) {
        this.imagePath = imagePath;
    }
}
