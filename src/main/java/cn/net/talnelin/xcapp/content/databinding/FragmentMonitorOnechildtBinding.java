/*
 * Declares the abstract binding for the fragment_monitor_onechildt layout. It exposes the
 * container, a loading panel and the refresh layout as fields, and holds the
 * MonitorTabOneChildTModel that a concrete subclass applies to the views. The inflate overloads
 * create the views from the layout resource, and the bind overloads wrap a view that was already
 * inflated. Both routes go through ViewDataBinding. The forms that take no component pass
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract because the subclass decides
 * which dirty bits a new model sets.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.MonitorTabOneChildTModel;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMonitorOnechildtBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContainer;

  /**
   * This view is reached by its id, not by a binding tag, and no model value ever drives it, so
   * callers show or hide it themselves.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Written by the subclass in setViewModel. It is null until the first call, and getViewModel
   * returns it as stored.
   */
  @Bindable
  protected MonitorTabOneChildTModel mViewModel;

  /**
   * The views are already resolved from the inflated hierarchy. _localFieldCount sizes the set of
   * observer slots in ViewDataBinding.
   */
  protected FragmentMonitorOnechildtBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout llContainer, LinearLayout loading,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.loading = loading;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  public abstract void setViewModel(@Nullable MonitorTabOneChildTModel viewModel);

  @Nullable
  public MonitorTabOneChildTModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMonitorOnechildtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise behaves like the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} if not using custom
   * DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonitorOnechildtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonitorOnechildtBinding>inflateInternal(inflater, R.layout.fragment_monitor_onechildt, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMonitorOnechildtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #inflate(LayoutInflater)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonitorOnechildtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a parent.
    return ViewDataBinding.<FragmentMonitorOnechildtBinding>inflateInternal(inflater, R.layout.fragment_monitor_onechildt, null, false, component);
  }

  @NonNull
  public static FragmentMonitorOnechildtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use
   * {@link #bind(View)} if not using custom DataBindingComponents.
   */
  @NonNull
  @Deprecated
  public static FragmentMonitorOnechildtBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id to build this binding type for a view that already exists.
    return (FragmentMonitorOnechildtBinding)bind(component, view, R.layout.fragment_monitor_onechildt);
  }
}
