/*
 * Base binding for the fragment_monotor_taboneback layout: it holds the views that have ids, the
 * two bindable variables enableRefresh and a MonitorTabOneModel view model, and static factories
 * that inflate or bind the layout. Setters are abstract and left to subclasses, while getters
 * return the protected fields directly. The non-deprecated factories pass the default
 * DataBindingComponent to their deprecated overloads, which call ViewDataBinding's inflateInternal
 * or bind with this layout's resource id.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class FragmentMonotorTabonebackBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected java.lang.Boolean mEnableRefresh;
    @Bindable
    protected cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel mViewModel;
    @NonNull
    public final com.flyco.tablayout.SlidingTabLayout bottomTablayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager bottomViewpager;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView mChartGreeView;
    @NonNull
    public final cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView mChartMiddleWare;
    @NonNull
    public final cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView mChartView;
    @NonNull
    public final cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout smartRefreshLayout;
    @NonNull
    public final cn.net.talnelin.common.widget.TextViewIntToString tvEs;
    @NonNull
    public final cn.net.talnelin.common.widget.TextViewIntToString tvMid;
    @NonNull
    public final cn.net.talnelin.common.widget.TextViewIntToString tvMq;
    @NonNull
    public final cn.net.talnelin.common.widget.TextViewIntToString tvRedis;
    @NonNull
    public final cn.net.talnelin.common.widget.TextViewIntToString tvZab;

    /**
     * The views are handed in already located; _localFieldCount is the number of observable slots
     * to watch and goes straight to ViewDataBinding along with the component and root.
     */
    protected FragmentMonotorTabonebackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.flyco.tablayout.SlidingTabLayout bottomTablayout
        , androidx.viewpager.widget.ViewPager bottomViewpager
        , android.widget.LinearLayout llContainer
        , cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView mChartGreeView
        , cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView mChartMiddleWare
        , cn.net.talnelin.xcapp.content.aachartcorelib.aachartcreator.AAChartView mChartView
        , cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout smartRefreshLayout
        , cn.net.talnelin.common.widget.TextViewIntToString tvEs
        , cn.net.talnelin.common.widget.TextViewIntToString tvMid
        , cn.net.talnelin.common.widget.TextViewIntToString tvMq
        , cn.net.talnelin.common.widget.TextViewIntToString tvRedis
        , cn.net.talnelin.common.widget.TextViewIntToString tvZab
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomTablayout = bottomTablayout;
        this.bottomViewpager = bottomViewpager;
        this.llContainer = llContainer;
        this.mChartGreeView = mChartGreeView;
        this.mChartMiddleWare = mChartMiddleWare;
        this.mChartView = mChartView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvEs = tvEs;
        this.tvMid = tvMid;
        this.tvMq = tvMq;
        this.tvRedis = tvRedis;
        this.tvZab = tvZab;
    }
    /**
     * Abstract; getEnableRefresh returns the field directly, which is null until a value is
     * stored.
     */
    public abstract void setEnableRefresh(@Nullable java.lang.Boolean EnableRefresh);
    @Nullable
    public java.lang.Boolean getEnableRefresh() {
        return mEnableRefresh;
    }
    /**
     * Abstract; getViewModel returns the stored MonitorTabOneModel, which is null until one is
     * set.
     */
    public abstract void setViewModel(@Nullable cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel ViewModel);
    @Nullable
    public cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMonotorTabonebackBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add the returned root view to
        // a hierarchy itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonotorTabonebackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMonotorTabonebackBinding>inflateInternal(inflater, cn.net.talnelin.xcapp.content.R.layout.fragment_monotor_taboneback, null, false, component);
    }

    @NonNull
    public static FragmentMonotorTabonebackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated tree is added to root; otherwise root only serves
        // as the parent for the layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMonotorTabonebackBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentMonotorTabonebackBinding>inflateInternal(inflater, cn.net.talnelin.xcapp.content.R.layout.fragment_monotor_taboneback, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMonotorTabonebackBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMonotorTabonebackBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds a view that already holds this layout, and casts the result of the base bind to
        // this type.
        return (FragmentMonotorTabonebackBinding)bind(component, view, cn.net.talnelin.xcapp.content.R.layout.fragment_monotor_taboneback);
    }
}
