// Stand-in for ImageSlider (com.github.denzcoskun:ImageSlideshow, not available): shows the
// current slide's image, moves to the next slide every PERIOD_MS (back to the first after the
// last) and reports a tap on it to the item click listener with the shown slide's position.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import g3.a_2;

public class ImageSlider extends AppCompatImageView {
    public static final long PERIOD_MS = 3000;
    private List<h3.a_2> imageList;
    private int currentPosition;
    private a_2 itemClickListener;
    private final Runnable slideToNext = () -> show((currentPosition + 1) % imageList.size());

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
        removeCallbacks(slideToNext);
        currentPosition = 0;
        if (!imageList.isEmpty()) {
            show(0);
        }
    }

    private void show(int position) {
        currentPosition = position;
        setImageResource(imageList.get(position).imagePath);
        postDelayed(slideToNext, PERIOD_MS);
    }

    public void setItemClickListener(a_2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
