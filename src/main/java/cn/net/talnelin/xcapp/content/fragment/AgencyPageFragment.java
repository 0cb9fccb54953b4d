/*
 * Fragment that supplies only a layout id and the binding variable id for its view model.
 * doBackPress is empty, so this fragment adds no back-press handling of its own.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;

public class AgencyPageFragment extends BaseFragment {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_menu_agency;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void doBackPress() {

    }
}
