/*
 * Holds the view handles and the bindable MAlarmInfoDetail for the item_monitor_comm_detail
 * layout, plus static factories that inflate that layout or bind an existing view to it. It
 * repeats the view names of ItemMonitorCommBinding and adds btnMonCopy, layComm, laySys, tips1,
 * tvDes, tvIp and tvPriority2. A concrete subclass supplies setEntity and decides which views
 * receive entity values. Overloads without a component delegate with DataBindingUtil's default
 * component to the deprecated overloads, which pass R.layout.item_monitor_comm_detail to
 * ViewDataBinding.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public abstract class ItemMonitorCommDetailBinding extends ViewDataBinding {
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
  public final RelativeLayout layComm;

  @NonNull
  public final LinearLayout laySys;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView tips1;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ExpandableTextView tvExpend;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPriority;

  @NonNull
  public final TextView tvPriority2;

  @Bindable
  protected MAlarmInfoDetail mEntity;

  /**
   * Stores each passed view exactly once in a final field; the order of the parameters is the
   * order a subclass must follow when handing over its mapped views.
   */
  protected ItemMonitorCommDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView btnConform, ImageView btnMonCopy, TextView continueTime,
      TextView isAck, TextView isMail, RelativeLayout layComm, LinearLayout laySys, TextView tips,
      ImageView tips1, TextView tvDes, ExpandableTextView tvExpend, TextView tvIp,
      TextView tvPriority, TextView tvPriority2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConform = btnConform;
    this.btnMonCopy = btnMonCopy;
    this.continueTime = continueTime;
    this.isAck = isAck;
    this.isMail = isMail;
    this.layComm = layComm;
    this.laySys = laySys;
    this.tips = tips;
    this.tips1 = tips1;
    this.tvDes = tvDes;
    this.tvExpend = tvExpend;
    this.tvIp = tvIp;
    this.tvPriority = tvPriority;
    this.tvPriority2 = tvPriority2;
  }

  /**
   * No body here: the concrete binding stores the entity and schedules its own view updates.
   */
  public abstract void setEntity(@Nullable MAlarmInfoDetail entity);

  @Nullable
  public MAlarmInfoDetail getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemMonitorCommDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and passes the parent and attach choice through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorCommDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_monitor_comm_detail and returns its binding,
    // attaching the new root to root only when attachToRoot is true.
    return ViewDataBinding.<ItemMonitorCommDetailBinding>inflateInternal(inflater, R.layout.item_monitor_comm_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMonitorCommDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes to the component overload with no parent, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorCommDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<ItemMonitorCommDetailBinding>inflateInternal(inflater, R.layout.item_monitor_comm_detail, null, false, component);
  }

  @NonNull
  public static ItemMonitorCommDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMonitorCommDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create, so view is expected to be the root of
    // item_monitor_comm_detail.
    return (ItemMonitorCommDetailBinding)bind(component, view, R.layout.item_monitor_comm_detail);
  }
}
