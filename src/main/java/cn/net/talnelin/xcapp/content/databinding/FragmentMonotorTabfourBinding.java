/*
 * Declares the binding for layout fragment_monotor_tabfour. It holds seven views as final fields
 * and three bindable variables (enable-refresh flag, view model and presser), whose setters a
 * subclass supplies. Callers get an instance through the static inflate or bind methods. These go
 * through ViewDataBinding with this layout's id and, unless a component is given, the default
 * component from DataBindingUtil.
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

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.common.widget.TextViewIntToString;
import cn.net.talnelin.common.widget.TextViewStringToString;
import cn.net.talnelin.common.widget.adaptive.CustomDrawableTextView;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabFourModel;

public abstract class FragmentMonotorTabfourBinding extends ViewDataBinding {
  @NonNull
  public final CustomDrawableTextView btnTimeselect;

  @NonNull
  public final LinearLayout expadd;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final YtoRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextViewIntToString tvAlarm;

  @NonNull
  public final TextViewIntToString tvWarm;

  @NonNull
  public final TextViewStringToString tvZab;

  /**
   * A Boolean, so getEnableRefresh returns null while it was never set.
   */
  @Bindable
  protected Boolean mEnableRefresh;

  @Bindable
  protected MonitorTabFourModel mViewModel;

  @Bindable
  protected MonitorTabFourModel.Presser mPresser;

  /**
   * Takes the views already found by the subclass and stores each one; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentMonotorTabfourBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomDrawableTextView btnTimeselect, LinearLayout expadd,
      LinearLayout llContainer, YtoRefreshLayout smartRefreshLayout, TextViewIntToString tvAlarm,
      TextViewIntToString tvWarm, TextViewStringToString tvZab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTimeselect = btnTimeselect;
    this.expadd = expadd;
    this.llContainer = llContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAlarm = tvAlarm;
    this.tvWarm = tvWarm;
    this.tvZab = tvZab;
  }

  /**
   * Abstract: the subclass decides how a new value is stored and rebound, and getEnableRefresh
   * only sees it if the subclass writes mEnableRefresh.
   */
  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  /**
   * getViewModel returns mViewModel, so the subclass must store the value there for the getter to
   * see it.
   */
  public abstract void setViewModel(@Nullable MonitorTabFourModel viewModel);

  @Nullable
  public MonitorTabFourModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresser(@Nullable MonitorTabFourModel.Presser presser);

  @Nullable
  public MonitorTabFourModel.Presser getPresser() {
    return mPresser;
  }

  @NonNull
  public static FragmentMonotorTabfourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonotorTabfourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonotorTabfourBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabfour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonotorTabfourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonotorTabfourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated on its own and the
    // caller must add it to a parent.
    return ViewDataBinding.<FragmentMonotorTabfourBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabfour, null, false, component);
  }

  @NonNull
  public static FragmentMonotorTabfourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonotorTabfourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding made for the view against this layout id to this type.
    return (FragmentMonotorTabfourBinding)bind(component, view, R.layout.fragment_monotor_tabfour);
  }
}
