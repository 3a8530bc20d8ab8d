/*
 * Feeds a two-page fragment pager: position 0 is titled "PDF" and builds an
 * app.screens.HomeFragment, and any other position is titled "MCQ" and builds the imported
 * fragments.HomeFragment; getCount fixes the pages at two.
 */
package galrezo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import fragments.HomeFragment;

public final class HomePagerAdapter extends FragmentPagerAdapter{
    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if(position == 0)
            return "PDF";
        return "MCQ";
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new app.screens.HomeFragment() : new HomeFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
