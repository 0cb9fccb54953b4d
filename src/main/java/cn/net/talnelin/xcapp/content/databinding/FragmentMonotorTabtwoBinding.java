/*
 * Declares the abstract binding for the fragment_monotor_tabtwo layout, exposing its llContainer
 * and smartRefreshLayout views and holding an enableRefresh flag and a MonitorTabTwoModel whose
 * setters a concrete subclass implements. The static inflate and bind methods build an instance
 * from a LayoutInflater or an already inflated view, using DataBindingUtil's default component
 * unless one is given.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabTwoModel;

public abstract class FragmentMonotorTabtwoBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout llContainer;
    @NonNull
    public final YtoRefreshLayout smartRefreshLayout;

    /**
     * The getters return whatever the subclass setters last stored, possibly null.
     */
    @Bindable
    protected Boolean mEnableRefresh;
    @Bindable
    protected MonitorTabTwoModel mViewModel;

    /**
     * _localFieldCount is the number of observer slots the subclass uses, passed straight to
     * ViewDataBinding.
     */
    protected FragmentMonotorTabtwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout llContainer, YtoRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

    @Nullable
    public Boolean getEnableRefresh() {
        return mEnableRefresh;
    }

    public abstract void setViewModel(@Nullable MonitorTabTwoModel viewModel);

    @Nullable
    public MonitorTabTwoModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentMonotorTabtwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonotorTabtwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMonotorTabtwoBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabtwo, null, false, component);
    }

    @NonNull
    public static FragmentMonotorTabtwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonotorTabtwoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.<FragmentMonotorTabtwoBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabtwo, parent, attachToParent, component);
    }

    /**
     * Binds an existing view of this layout using the default component, passing the layout id so
     * the library resolves the matching binding.
     */
    public static FragmentMonotorTabtwoBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonotorTabtwoBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMonotorTabtwoBinding)bind(component, view, R.layout.fragment_monotor_tabtwo);
    }
}
