/*
 * Declares the abstract binding for the fragment_monitor_onechild layout. It exposes the container
 * and the refresh layout as fields and holds the MonitorTabOneChildModel that a concrete subclass
 * turns into view updates. The inflate overloads build the views from the layout resource, and the
 * bind overloads attach to a view that already exists. Both routes go through ViewDataBinding. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent(), so callers never
 * have to supply one. Subclasses must implement setViewModel, because only they know which dirty
 * bits a new model sets.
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

import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneChildModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMonitorOnechildBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Protected so that the subclass's setViewModel can write it. getViewModel only reads it back,
   * so it stays null until setViewModel runs.
   */
  @Bindable
  protected MonitorTabOneChildModel mViewModel;

  /**
   * The view arguments arrive already looked up from the inflated hierarchy. _localFieldCount
   * tells ViewDataBinding how many observer slots to reserve for observed values.
   */
  protected FragmentMonitorOnechildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContainer, SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable MonitorTabOneChildModel viewModel);

  @Nullable
  public MonitorTabOneChildModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMonitorOnechildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the four-argument form's handling of root and
    // attachToRoot applies unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom
   * DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonitorOnechildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonitorOnechildBinding>inflateInternal(inflater, R.layout.fragment_monitor_onechild, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonitorOnechildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonitorOnechildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<FragmentMonitorOnechildBinding>inflateInternal(inflater, R.layout.fragment_monitor_onechild, null, false, component);
  }

  @NonNull
  public static FragmentMonitorOnechildBinding bind(@NonNull View view) {
    // Use this form when the layout has already been inflated, for example by something other than
    // these inflate methods.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonitorOnechildBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMonitorOnechildBinding)bind(component, view, R.layout.fragment_monitor_onechild);
  }
}
