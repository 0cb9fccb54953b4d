package cn.net.talnelin.xcapp.content;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.king.base.adapter.ViewPagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that can swap its whole fragment list. getItem and getCount read the field kept
 * here, so they follow setFragments.
 */
public class HomeViewPagerAdapter extends ViewPagerFragmentAdapter {

    private List<Fragment> mFragments;
    private FragmentManager fm;

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<CharSequence> mTitles) {
        super(fm, mFragments, mTitles);
        this.mFragments = mFragments;
        this.fm=fm;
    }

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm, mFragments);
        this.mFragments = mFragments;
        this.fm=fm;
    }

    /**
     * Uses the fragment's hashCode as the item id, so a new fragment at the same position gets a
     * different id. Positions past the list, or a null list, fall back to the base id.
     */
    @Override
    public long getItemId(int position) {
        super.getItemId(position);
        if (mFragments == null || position >= mFragments.size()) {
            return super.getItemId(position);
        }
        return mFragments.get(position).hashCode();
    }

    /**
     * A fragment that is no longer in the list has no position, so after setFragments the pager
     * drops its page and asks for the new fragment there.
     */
    @Override
    public int getItemPosition(Object object) {
        return mFragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Removes every old fragment and runs the removal at once before storing the new list. This
     * way the manager holds none of them when the pager asks for items again. A copy of the list is
     * kept, so a caller that refills the list it passed before still has its old fragments removed.
     */
    public void setFragments(ArrayList<Fragment> mFragments) {
        if (this.mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : this.mFragments) {
                ft.remove(f);
            }

            // commitAllowingStateLoss lets the removal go through after state is saved. An
            // IllegalStateException is still caught and logged so the list swap goes ahead.
            try {
                ft.commitAllowingStateLoss();
            }catch (IllegalStateException e){
                e.printStackTrace();
            }

            fm.executePendingTransactions();
        }
        this.mFragments = new ArrayList<>(mFragments);
        notifyDataSetChanged();
    }
}
