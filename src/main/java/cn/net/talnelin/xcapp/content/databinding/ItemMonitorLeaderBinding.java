/*
 * Declares the binding for the item_monitor_leader layout: one LinearLayout reference, baseBg, and
 * a bindable MAlarm entity. Static factories inflate that layout or bind an existing view of it
 * through ViewDataBinding. setEntity is left abstract for the concrete binding to implement.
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

import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MAlarm;

public abstract class ItemMonitorLeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout baseBg;

  /**
   * getEntity returns whatever this field holds, which is null until something assigns it.
   */
  @Bindable
  protected MAlarm mEntity;

  /**
   * Stores the located LinearLayout after the base class is set up with the component, root and
   * observable field count.
   */
  protected ItemMonitorLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout baseBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBg = baseBg;
  }

  public abstract void setEntity(@Nullable MAlarm Entity);

  @Nullable
  public MAlarm getEntity() {
    return mEntity;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * also added to it.
   */
  @NonNull
  public static ItemMonitorLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorLeaderBinding>inflateInternal(inflater, R.layout.item_monitor_leader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout parameters wait until it is added to a
   * container.
   */
  @NonNull
  public static ItemMonitorLeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorLeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorLeaderBinding>inflateInternal(inflater, R.layout.item_monitor_leader, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_monitor_leader, using the default component.
   */
  public static ItemMonitorLeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorLeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMonitorLeaderBinding)bind(component, view, R.layout.item_monitor_leader);
  }
}
