package cn.net.talnelin.common.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The guide's pages, positions 0 to PAGE_COUNT - 1.
 */
public class GuidPagerAdapter extends FragmentPagerAdapter {

    public static final int PAGE_COUNT = 4;

    /**
     * activity is the guide's host; its pages report taps to it.
     */
    public GuidPagerAdapter(FragmentActivity activity, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return GuidCardFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
