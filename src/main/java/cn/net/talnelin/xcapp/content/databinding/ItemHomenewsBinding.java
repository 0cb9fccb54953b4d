/*
 * Declares the image, time and title views and the HomeNewsInfo variable for one item_homenews
 * row, with static factories that inflate that layout or bind an existing view and return the
 * concrete binding the data binding runtime picks for it.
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
import cn.net.talnelin.xcapp.content.entity.HomeNewsInfo;

public abstract class ItemHomenewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the HomeNewsInfo passed to setEntity; the concrete subclass writes it there and reads it
   * back when binding.
   */
  @Bindable
  protected HomeNewsInfo mEntity;

  /**
   * The views arrive already located by the subclass; _localFieldCount is the number of observable
   * fields that subclass watches.
   */
  protected ItemHomenewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setEntity(@Nullable HomeNewsInfo entity);

  @Nullable
  public HomeNewsInfo getEntity() {
    return mEntity;
  }

  @NonNull
  public static ItemHomenewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomenewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomenewsBinding>inflateInternal(inflater, R.layout.item_homenews, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomenewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomenewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ItemHomenewsBinding>inflateInternal(inflater, R.layout.item_homenews, null, false, component);
  }

  public static ItemHomenewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomenewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_homenews, since the runtime picks the
    // binding by that layout id.
    return (ItemHomenewsBinding)bind(component, view, R.layout.item_homenews);
  }
}
