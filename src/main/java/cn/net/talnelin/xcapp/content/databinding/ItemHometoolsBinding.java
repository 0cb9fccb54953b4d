/*
 * Declares the icon, tag image and name views plus the HomeTooEntity variable for one
 * item_hometools cell, and offers static factories that inflate that layout or bind an existing
 * view to it; the concrete subclass supplies setEntity and the binding logic.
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
import cn.net.talnelin.xcapp.content.entity.HomeTooEntity;

public abstract class ItemHometoolsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvName;

  /**
   * Written only through the subclass's setEntity; getEntity returns it unchanged, and it is null
   * before the first set.
   */
  @Bindable
  protected HomeTooEntity mEntity;

  /**
   * The subclass passes the three views it found in the inflated tree, in the order ivImg, ivTag,
   * tvName.
   */
  protected ItemHometoolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImg, ImageView ivTag, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImg = ivImg;
    this.ivTag = ivTag;
    this.tvName = tvName;
  }

  public abstract void setEntity(@Nullable HomeTooEntity entity);

  @Nullable
  public HomeTooEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemHometoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without a component argument, the default component from DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHometoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHometoolsBinding>inflateInternal(inflater, R.layout.item_hometools, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHometoolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHometoolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that the caller must add itself.
    return ViewDataBinding.<ItemHometoolsBinding>inflateInternal(inflater, R.layout.item_hometools, null, false, component);
  }

  public static ItemHometoolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHometoolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view's layout is item_hometools.
    return (ItemHometoolsBinding)bind(component, view, R.layout.item_hometools);
  }
}
