/*
 * Declares the view references and the bindable entity for the item_monitor_comm_sys layout, plus
 * static factories that inflate that layout or bind an existing view of it. Every inflate and bind
 * overload ends in ViewDataBinding, which returns the binding for that layout. Callers then hand a
 * MAlarmInfoDetail to setEntity, which is left abstract for the concrete binding to implement.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.common.widget.ExpandableTextView;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail;

import com.ruffian.library.widget.RTextView;

public abstract class ItemMonitorCommSysBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnConform;

  @NonNull
  public final ImageView btnMonCopy;

  @NonNull
  public final TextView continueTime;

  @NonNull
  public final TextView isAck;

  @NonNull
  public final TextView isMail;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tips1;

  @NonNull
  public final ExpandableTextView tvExpend;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvYingyon;

  /**
   * Holds the entity last passed to setEntity; it is null until one is set.
   */
  @Bindable
  protected MAlarmInfoDetail mEntity;

  /**
   * Stores views that are already located, cast by the subclass from its bindings array;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ItemMonitorCommSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnConform, ImageView btnMonCopy, TextView continueTime, TextView isAck,
      TextView isMail, TextView tips, ImageView tips1, ExpandableTextView tvExpend, TextView tvIp,
      TextView tvPriority, TextView tvYingyon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConform = btnConform;
    this.btnMonCopy = btnMonCopy;
    this.continueTime = continueTime;
    this.isAck = isAck;
    this.isMail = isMail;
    this.tips = tips;
    this.tips1 = tips1;
    this.tvExpend = tvExpend;
    this.tvIp = tvIp;
    this.tvPriority = tvPriority;
    this.tvYingyon = tvYingyon;
  }

  public abstract void setEntity(@Nullable MAlarmInfoDetail Entity);

  /**
   * Returns the stored reference itself, so changes a caller makes through it reach the views only
   * after setEntity or invalidateAll runs again.
   */
  @Nullable
  public MAlarmInfoDetail getEntity() {
    return mEntity;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemMonitorCommSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorCommSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorCommSysBinding>inflateInternal(inflater, R.layout.item_monitor_comm_sys, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout root's parameters are not resolved against a container
   * until it is added to one.
   */
  @NonNull
  public static ItemMonitorCommSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMonitorCommSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorCommSysBinding>inflateInternal(inflater, R.layout.item_monitor_comm_sys, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_monitor_comm_sys, using the default component.
   */
  public static ItemMonitorCommSysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMonitorCommSysBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMonitorCommSysBinding)bind(component, view, R.layout.item_monitor_comm_sys);
  }
}
