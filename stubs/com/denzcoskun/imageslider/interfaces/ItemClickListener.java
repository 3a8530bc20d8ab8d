// Stand-in for ImageSlider's interfaces.ItemClickListener (library not available).
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);
}
