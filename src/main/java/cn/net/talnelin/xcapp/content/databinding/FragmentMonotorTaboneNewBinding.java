/*
 * Declares the typed handle for fragment_monotor_tabone_new. It exposes two views, a
 * RelativeLayout container and the refresh layout, and holds bindable variables for a refresh
 * toggle, a MonitorTabOneNewModel and that model's Presser. The setters are abstract for a
 * concrete subclass to implement, and the getters simply return the stored fields. Every inflate
 * overload and both bind methods resolve through ViewDataBinding with the
 * fragment_monotor_tabone_new layout id, falling back to DataBindingUtil's default component.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.binding.viewadapter.swiperefresh.YtoRefreshLayout;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneNewModel;

public abstract class FragmentMonotorTaboneNewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final YtoRefreshLayout smartRefreshLayout;

  /**
   * Protected so a subclass setter can store the value before marking the binding dirty; it stays
   * null until set.
   */
  @Bindable
  protected Boolean mEnableRefresh;

  @Bindable
  protected MonitorTabOneNewModel mViewModel;

  @Bindable
  protected MonitorTabOneNewModel.Presser mPresser;

  /**
   * Views arrive already resolved, and this constructor only stores them; _localFieldCount is
   * passed straight to the base class.
   */
  protected FragmentMonotorTaboneNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llContainer, YtoRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setEnableRefresh(@Nullable Boolean enableRefresh);

  @Nullable
  public Boolean getEnableRefresh() {
    return mEnableRefresh;
  }

  public abstract void setViewModel(@Nullable MonitorTabOneNewModel viewModel);

  @Nullable
  public MonitorTabOneNewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresser(@Nullable MonitorTabOneNewModel.Presser presser);

  @Nullable
  public MonitorTabOneNewModel.Presser getPresser() {
    return mPresser;
  }

  /**
   * root supplies layout params, and attachToRoot decides whether the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentMonotorTaboneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_monotor_tabone_new, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMonotorTaboneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonotorTaboneNewBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabone_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no container layout params.
   */
  @NonNull
  public static FragmentMonotorTaboneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_monotor_tabone_new, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentMonotorTaboneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMonotorTaboneNewBinding>inflateInternal(inflater, R.layout.fragment_monotor_tabone_new, null, false, component);
  }

  /**
   * For a view already inflated from fragment_monotor_tabone_new; the layout id lets the base
   * class resolve the matching binding.
   */
  public static FragmentMonotorTaboneNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentMonotorTaboneNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMonotorTaboneNewBinding)bind(component, view, R.layout.fragment_monotor_tabone_new);
  }
}
