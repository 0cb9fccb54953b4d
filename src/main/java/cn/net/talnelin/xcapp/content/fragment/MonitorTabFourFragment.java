/*
 * The fourth monitoring page. It binds the view model's presser into the layout, sets the refresh
 * layout's loading background, and lets the user choose a date in a calendar dialog. The chosen
 * date string goes to viewModel.reloadData, and the dialog is preset with the view model's current
 * tv_candar value.
 */
package cn.net.talnelin.xcapp.content.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.talnelin.common.base.BaseFragment;
import cn.net.talnelin.xcapp.base.dialog.CalendarDialog;
import cn.net.talnelin.xcapp.base.dialog.DialogManager;
import cn.net.talnelin.xcapp.base.interfaces.OnClickCallback;
import cn.net.talnelin.xcapp.content.BR;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabfourBinding;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel;

public class MonitorTabFourFragment extends BaseFragment<FragmentMonotorTabfourBinding, MonitorTabFourModel> {

    public static MonitorTabFourFragment getInstance(){
        return new MonitorTabFourFragment();
    }



    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_monotor_tabfour;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        super.initData();

        // Gives the layout the view model's presser object. It is set before the click listener is
        // installed.
        binding.setPresser(viewModel.getPresser());

        binding.smartRefreshLayout.setLoadingBg(getResources().getColor(R.color.color_F5F5F5));

        binding.btnTimeselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap builds a new dialog. The submit callback is attached before the dialog
                // is shown, so the first submission already reaches reloadData.
                CalendarDialog calendarDialog =new CalendarDialog(getActivity());
                calendarDialog.setCallbackSubmit(new OnClickCallback() {
                    @Override
                    public void onSubmitBack(String data) {
                        viewModel.reloadData(data);
                    }
                });
                DialogManager.showDialog(getActivity(),calendarDialog);
                // Runs after showDialog, so the dialog receives the date text the view model
                // currently holds once it is on screen.
                calendarDialog.setData(viewModel.tv_candar.get());
            }
        });


    }

    @Override
    protected boolean isWatermarkBGEnabled() {
        return false;
    }

    @Override
    public void doBackPress() {

    }
}
