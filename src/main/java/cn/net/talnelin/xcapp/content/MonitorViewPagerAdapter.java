/*
 * Feeds a pager from a list of fragments that can be replaced as a whole. setFragments removes
 * every fragment of the old list from the manager, runs that removal at once, then stores the new
 * list and notifies the pager. Because getItemPosition reports every page as gone, the pager
 * rebuilds all pages after each notification.
 */
package cn.net.talnelin.xcapp.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.king.base.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonitorViewPagerAdapter extends ViewPagerFragmentAdapter {

    private List<Fragment> mFragments;
    private FragmentManager fm;

    public MonitorViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<CharSequence> mTitles) {
        super(fm, mFragments, mTitles);
        this.mFragments = mFragments;
        this.fm=fm;
    }

    public MonitorViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
        this.mFragments = mFragments;
        this.fm=fm;
    }

    /**
     * Uses each fragment's hashCode as its page id. A null list or a position past the end falls
     * back to the parent's id.
     */
    @Override
    public long getItemId(int position) {
        // This call's result is discarded.
        super.getItemId(position);
        if (mFragments == null || position >= mFragments.size()) {
            return super.getItemId(position);
        }
        return mFragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setFragments(ArrayList<Fragment> mFragments) {
        if (this.mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragments) {
                ft.remove(f);
            }
            // Committed allowing state loss so removal still runs after the manager's state is saved.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        // Keeps the caller's own list, so later changes to that list show up in the pager.
        this.mFragments = mFragments;
        notifyDataSetChanged();
    }
}
