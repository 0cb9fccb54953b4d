/*
 * Abstract binding for layout item_monitor_onechildtwoback that exposes no child views and
 * declares no variable, so a holder can reach only the root through ViewDataBinding. The static
 * factories differ in whether a parent and a component are given. All of them pass this layout's
 * id, and the forms without a component use DataBindingUtil's default one.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.R;

/**
 * Binding of item_monitor_onechildtwoback, a layout that only the mapper names.
 */
public abstract class ItemMonitorOnechildtwobackBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, because the layout has no id-mapped or bound children to hand over.
   */
  protected ItemMonitorOnechildtwobackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMonitorOnechildtwobackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorOnechildtwobackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the returned root is not yet inside root, and the caller must add
    // it.
    return ViewDataBinding.<ItemMonitorOnechildtwobackBinding>inflateInternal(inflater, R.layout.item_monitor_onechildtwoback, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorOnechildtwobackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorOnechildtwobackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false yields a detached view with no parent layout params.
    return ViewDataBinding.<ItemMonitorOnechildtwobackBinding>inflateInternal(inflater, R.layout.item_monitor_onechildtwoback, null, false, component);
  }

  public static ItemMonitorOnechildtwobackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorOnechildtwobackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_monitor_onechildtwoback, whose id is passed
    // here.
    return (ItemMonitorOnechildtwobackBinding)bind(component, view, R.layout.item_monitor_onechildtwoback);
  }
}
