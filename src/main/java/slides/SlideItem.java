/*
 * Holds one slide's data in final fields set by the constructor; SlideAdapter passes imageRes to
 * ImageView.setImageResource, so it must be a drawable resource id.
 */
package slides;

/**
 * One intro slide: its title, description and image.
 */
public class SlideItem {
    private final String title;
    private final String description;
    private final int imageRes;

    public SlideItem(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getImageRes() {
        return imageRes;
    }
}
