/*
 * Abstract binding for layout item_monitor_onechildtwo that exposes its two TextViews, tvTitle and
 * tvTag2, as public fields callers fill directly, since it declares no variable. Every inflate and
 * bind overload ends in ViewDataBinding with this layout's id. The short forms pass
 * DataBindingUtil's default component, and the Deprecated forms take an explicit component object.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.R;

/**
 * Row of the middleware event list; its adapter fills tv_title and tv_tag2 through the holder.
 */
public abstract class ItemMonitorOnechildtwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both views come from the subclass, which casts them out of its mapped bindings array;
   * _localFieldCount is passed through unchanged.
   */
  protected ItemMonitorOnechildtwoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTag2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMonitorOnechildtwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorOnechildtwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorOnechildtwoBinding>inflateInternal(inflater, R.layout.item_monitor_onechildtwo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorOnechildtwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorOnechildtwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is inflated detached and gets no layout params from a container.
    return ViewDataBinding.<ItemMonitorOnechildtwoBinding>inflateInternal(inflater, R.layout.item_monitor_onechildtwo, null, false, component);
  }

  /**
   * view must be the root of an item_monitor_onechildtwo layout, because the id passed on below
   * decides which binding is built.
   */
  public static ItemMonitorOnechildtwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorOnechildtwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMonitorOnechildtwoBinding)bind(component, view, R.layout.item_monitor_onechildtwo);
  }
}
