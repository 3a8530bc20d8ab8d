// Stand-in for ImageSlider (com.github.denzcoskun:ImageSlideshow, not available): shows the
// current slide's image, moves to the next slide every PERIOD_MS (back to the first after the
// last) and reports a tap on it to the item click listener with the shown slide's position.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.List;

import com.denzcoskun.imageslider.interfaces.ItemClickListener;
import com.denzcoskun.imageslider.models.SlideModel;

public class ImageSlider extends AppCompatImageView {
    public static final long PERIOD_MS = 3000;
    private List<SlideModel> imageList;
    private int currentPosition;
    private ItemClickListener itemClickListener;
    private final Runnable slideToNext = () -> show((currentPosition + 1) % imageList.size());

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(currentPosition);
            }
        });
    }

    public void setImageList(List<SlideModel> imageList) {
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

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
