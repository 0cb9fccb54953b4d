/*
 * Declares the typed handle for the fragment_monotor_tabone layout. It exposes the layout's named
 * views as final fields and holds three bindable variables: a refresh toggle, a MonitorTabOneModel
 * and that model's Presser. The constructor only stores view references that a subclass has
 * already resolved. The setters are abstract, so the concrete subclass decides how a new value
 * marks the binding dirty and schedules a rebind. Every inflate overload and both bind methods
 * resolve through ViewDataBinding with the same layout id, and they fall back to DataBindingUtil's
 * default component when none is given.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.common.widget.TextViewIntToString;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneModel;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentMonotorTaboneBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout bottomTablayout;

  @NonNull
  public final ViewPager bottomViewpager;

  @NonNull
  public final PieChart chart1;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final PieChart mChartMiddleWare;

  @NonNull
  public final CollapsingToolbarLayout scrollview;

  @NonNull
  public final YtoRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextViewIntToString tvEs;

  @NonNull
  public final TextViewIntToString tvMid;

  @NonNull
  public final TextViewIntToString tvMq;

  @NonNull
  public final TextViewIntToString tvRedis;

  @NonNull
  public final TextViewIntToString tvZab;

  /**
   * Refresh toggle, which the subclass pushes into smartRefreshLayout on rebind; it stays null
   * until setEnableRefresh is called.
   */
  @Bindable
  protected Boolean mEnableRefresh;

  /**
   * Source of the chart data, the counter values, the refresh state and the retry command read
   * during each rebind; null is allowed and yields empty charts and zero counts.
   */
  @Bindable
  protected MonitorTabOneModel mViewModel;

  /**
   * Click receiver; the subclass reads this at tap time rather than at bind time.
   */
  @Bindable
  protected MonitorTabOneModel.Presser mPresser;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 5, one
   * per LiveData it watches.
   */
  protected FragmentMonotorTaboneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout bottomTablayout, ViewPager bottomViewpager, PieChart chart1,
      LinearLayout llContainer, PieChart mChartMiddleWare, CollapsingToolbarLayout scrollview,
      YtoRefreshLayout smartRefreshLayout, TextViewIntToString tvEs, TextViewIntToString tvMid,
      TextViewIntToString tvMq, TextViewIntToString tvRedis, TextViewIntToString tvZab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomTablayout = bottomTablayout;
    this.bottomViewpager = bottomViewpager;
    this.chart1 = chart1;
    this.llContainer = llContainer;
    this.mChartMiddleWare = mChartMiddleWare;
    this.scrollview = scrollview;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvEs = tvEs;
    this.tvMid = tvMid;
    this.tvMq = tvMq;
    this.tvRedis = tvRedis;
    this.tvZab = tvZab;
  }

  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  /**
   * Returns the stored value only; reading it neither marks the binding dirty nor triggers a
   * rebind.
   */
  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  public abstract void setViewModel(@Nullable MonitorTabOneModel viewModel);

  @Nullable
  public MonitorTabOneModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresser(@Nullable MonitorTabOneModel.Presser presser);

  @Nullable
  public MonitorTabOneModel.Presser getPresser() {
    return mPresser;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is also added
   * to root.
   */
  @NonNull
  public static FragmentMonotorTaboneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_monotor_tabone, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMonotorTaboneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonotorTaboneBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabone, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so container layout params are not applied and the view is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentMonotorTaboneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_monotor_tabone, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMonotorTaboneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMonotorTaboneBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabone, null, false, component);
  }

  /**
   * For a view already inflated from fragment_monotor_tabone; the layout id passed on lets the
   * base class resolve the concrete binding for that layout.
   */
  public static FragmentMonotorTaboneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMonotorTaboneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMonotorTaboneBinding)bind(component, view, R.layout.fragment_monotor_tabone);
  }
}
