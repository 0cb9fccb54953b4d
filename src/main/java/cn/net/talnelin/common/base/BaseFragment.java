package cn.net.talnelin.common.base;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.net.talnelin.common.widget.WatermarkBGDrawable;

/**
 * MVVM fragment base: binds the layout of initContentView(...), creates the view model named by
 * the second type argument (a plain BaseViewModel when there is none, as for raw subclasses), sets
 * it as variable initVariableId(), makes the view's lifecycle the bindings' owner, lays the
 * watermark over the view unless isWatermarkBGEnabled() says no, then calls initData() and after
 * it the view model's initData().
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected V binding;
    protected VM viewModel;

    public abstract int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract int initVariableId();

    /**
     * The host's back key, passed on while this fragment is shown.
     */
    public abstract void doBackPress();

    public void initData() {
    }

    protected boolean isWatermarkBGEnabled() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = (VM) new ViewModelProvider(this).get(BaseViewModel.typeOf(this, BaseFragment.class));
        viewModel.attachActivity(getActivity());
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        String watermark = YTActivityLifecycleCallbacks.getWatermarkContent();
        if (isWatermarkBGEnabled() && !TextUtils.isEmpty(watermark) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setForeground(new WatermarkBGDrawable(watermark));
        }
        initData();
        viewModel.initData();
    }
}
