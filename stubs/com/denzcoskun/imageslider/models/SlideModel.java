// Stand-in for ImageSlider's models.SlideModel (library not available).
package com.denzcoskun.imageslider.models;

public class SlideModel {
    public final int imagePath;

    public SlideModel(int imagePath) {
        this.imagePath = imagePath;
    }
}
