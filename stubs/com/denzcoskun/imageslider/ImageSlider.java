// Stand-in for ImageSlider (com.github.denzcoskun:ImageSlideshow, not available): shows the
// current slide's image and reports a tap on it to the item click listener; no sliding.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import g3.a_2;

public class ImageSlider extends AppCompatImageView {
    private List<h3.a_2> imageList;
    private int currentPosition;
    private a_2 itemClickListener;

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.a(currentPosition);
            }
        });
    }

    public void setImageList(List<h3.a_2> imageList) {
        this.imageList = imageList;
        currentPosition = 0;
        if (!imageList.isEmpty()) {
            setImageResource(imageList.get(0).imagePath);
        }
    }

    public void setItemClickListener(a_2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
