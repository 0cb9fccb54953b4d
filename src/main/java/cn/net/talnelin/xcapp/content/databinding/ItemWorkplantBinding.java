/*
 * Abstract binding for layout item_workplant that exposes its four views as public fields and
 * holds one bindable PlatformInfo under the name entity. setEntity is left to the subclass, which
 * stores mEntity and schedules the bind; getEntity returns whatever was last stored. All factory
 * methods end in ViewDataBinding with the item_workplant id, and the short ones use
 * DataBindingUtil's default component.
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

import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.PlatformInfo;

/**
 * One tool of the workbench grid: icon, promotion tag, add/remove icon and name.
 */
public abstract class ItemWorkplantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvName;

  /**
   * Bindable lets observers follow entity through notifyPropertyChanged; protected lets the
   * subclass assign it directly.
   */
  @Bindable
  protected PlatformInfo mEntity;

  /**
   * Views arrive in the order ivAddIcon, ivImg, ivTag, tvName, and the subclass must pass its
   * casts in that same order.
   */
  protected ItemWorkplantBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddIcon, ImageView ivImg, ImageView ivTag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddIcon = ivAddIcon;
    this.ivImg = ivImg;
    this.ivTag = ivTag;
    this.tvName = tvName;
  }

  /**
   * Abstract, so the subclass decides which flags to mark and when the views refresh.
   */
  public abstract void setEntity(@Nullable PlatformInfo Entity);

  @Nullable
  public PlatformInfo getEntity() {
    // Null until setEntity has been called.
    return mEntity;
  }

  @NonNull
  public static ItemWorkplantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkplantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<ItemWorkplantBinding>inflateInternal(inflater, R.layout.item_workplant, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkplantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWorkplantBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no container layout params.
    return ViewDataBinding.<ItemWorkplantBinding>inflateInternal(inflater, R.layout.item_workplant, null, false, component);
  }

  public static ItemWorkplantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWorkplantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_workplant.
    return (ItemWorkplantBinding)bind(component, view, R.layout.item_workplant);
  }
}
