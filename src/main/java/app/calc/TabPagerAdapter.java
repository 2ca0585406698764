/*
 * ViewPager2 adapter that supplies eight pages and creates a new fragment per request from its
 * position. Positions 0 to 6 map to Tab1Fragment through Tab7Fragment, and any other position maps
 * to Tab8Fragment.
 */
package app.calc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TabPagerAdapter extends FragmentStateAdapter {

    public TabPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    // Number of pages.
    @Override
    public int getItemCount() {
        // Must agree with createFragment, where position 7 is the only in-range value served by
        // the default branch.
        return 8;
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new Tab1Fragment();
            case 1:
                return new Tab2Fragment();
            case 2:
                return new Tab3Fragment();
            case 3:
                return new Tab4Fragment();
            case 4:
                return new Tab5Fragment();
            case 5:
                return new Tab6Fragment();
            case 6:
                return new Tab7Fragment();
            default:
                return new Tab8Fragment();
        }
    }
}
