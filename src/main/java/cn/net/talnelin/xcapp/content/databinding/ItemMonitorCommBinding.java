/*
 * Holds the view handles and the bindable MAlarmInfoDetail for the item_monitor_comm layout, and
 * offers static factories that either inflate that layout or bind an existing view to it. The
 * binding logic itself lives in a concrete subclass that implements setEntity. Overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads pass R.layout.item_monitor_comm to ViewDataBinding's inflateInternal
 * or bind.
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

import cn.net.talnelin.common.widget.ExpandableTextView;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.MAlarmInfoDetail;

import com.ruffian.library.widget.RTextView;

public abstract class ItemMonitorCommBinding extends ViewDataBinding {
  @NonNull
  public final RTextView btnConform;

  @NonNull
  public final TextView continueTime;

  @NonNull
  public final TextView isAck;

  @NonNull
  public final TextView isMail;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ExpandableTextView tvExpend;

  @NonNull
  public final TextView tvPriority;

  @Bindable
  protected MAlarmInfoDetail mEntity;

  /**
   * Each view is assigned once here, and _localFieldCount is handed to ViewDataBinding unchanged;
   * ItemMonitorCommBindingImpl passes 0 because it observes no fields.
   */
  protected ItemMonitorCommBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RTextView btnConform, TextView continueTime, TextView isAck, TextView isMail, TextView tips,
      ExpandableTextView tvExpend, TextView tvPriority) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConform = btnConform;
    this.continueTime = continueTime;
    this.isAck = isAck;
    this.isMail = isMail;
    this.tips = tips;
    this.tvExpend = tvExpend;
    this.tvPriority = tvPriority;
  }

  public abstract void setEntity(@Nullable MAlarmInfoDetail entity);

  @Nullable
  public MAlarmInfoDetail getEntity() {
    // Null until setEntity runs, and null again after setEntity(null).
    return mEntity;
  }

  @NonNull
  public static ItemMonitorCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments are passed through unchanged; only the component is
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorCommBinding>inflateInternal(inflater, R.layout.item_monitor_comm, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorCommBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so parent layout params are not applied to
    // the new root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorCommBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMonitorCommBinding>inflateInternal(inflater, R.layout.item_monitor_comm, null, false, component);
  }

  @NonNull
  public static ItemMonitorCommBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorCommBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding for R.layout.item_monitor_comm from the given view, so that view
    // is expected to be the root of that layout.
    return (ItemMonitorCommBinding)bind(component, view, R.layout.item_monitor_comm);
  }
}
