// Stand-in for ImageSlider's interfaces.ItemClickListener (library not available).
package g3;

public interface a_2 {
    /** onItemSelected(position). */
    void a(int position);
}
