/*
 * Declares the binding for layout item_monitor_onechild. It keeps the tvTag2 view and a bindable
 * MonitorZabbixData entity whose setter a subclass supplies. It creates instances through static
 * inflate and bind methods that pass this layout id to ViewDataBinding.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MonitorZabbixData;

/**
 * Row of the zabbix alarm list: the alarm and its start time (tvTag2).
 */
public abstract class ItemMonitorOnechildBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag2;

  @Bindable
  protected MonitorZabbixData mEntity;

  /**
   * Stores the text view found by the subclass; the other arguments go to ViewDataBinding
   * unchanged.
   */
  protected ItemMonitorOnechildBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTag2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag2 = tvTag2;
  }

  /**
   * getEntity returns mEntity, so the subclass must store the entity there for the getter to see
   * it.
   */
  public abstract void setEntity(@Nullable MonitorZabbixData Entity);

  @Nullable
  public MonitorZabbixData getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemMonitorOnechildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorOnechildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorOnechildBinding>inflateInternal(inflater, R.layout.item_monitor_onechild, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorOnechildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorOnechildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the row is inflated alone and the caller must attach it.
    return ViewDataBinding.<ItemMonitorOnechildBinding>inflateInternal(inflater, R.layout.item_monitor_onechild, null, false, component);
  }

  public static ItemMonitorOnechildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorOnechildBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding made for the view against this layout id to this type.
    return (ItemMonitorOnechildBinding)bind(component, view, R.layout.item_monitor_onechild);
  }
}
