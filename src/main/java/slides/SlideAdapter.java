/*
 * ViewPager adapter for the intro: each page is inflated from layout_slide, filled from the
 * SlideItem at its position and added to the container. The inflated view is its own key object,
 * which is why isViewFromObject compares by identity and destroyItem casts the key back to a View
 * to remove it.
 */
package slides;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrilix.sscenglish.R;

import java.util.List;

/**
 * Pages of the intro: each shows its slide's title, description and image.
 */
public class SlideAdapter extends PagerAdapter {
    private final Context context;
    private final List<SlideItem> slides;

    public SlideAdapter(Context context, List<SlideItem> slides) {
        this.context = context;
        this.slides = slides;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated unattached, so the addView below is the only attach while the container still
        // supplies layout params.
        View page = LayoutInflater.from(context).inflate(R.layout.layout_slide, container, false);
        SlideItem slide = slides.get(position);
        ((TextView) page.findViewById(R.id.slide_title)).setText(slide.getTitle());
        ((TextView) page.findViewById(R.id.slide_description)).setText(slide.getDescription());
        ((ImageView) page.findViewById(R.id.slide_image)).setImageResource(slide.getImageRes());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The slide list is held, not copied, so changes to it need notifyDataSetChanged.
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
