/*
 * Abstract data-binding class for the fragment_home_news layout. It exposes the root
 * RelativeLayout and a bindable HomeNewsModel slot, and provides static factories that either
 * inflate the layout or bind a view already inflated from it. The generated implementation
 * subclass supplies setViewModel and does the actual view updates.
 */
package cn.net.talnelin.xcapp.content.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.viewmodel.HomeNewsModel;

public abstract class FragmentHomeNewsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llContainer;

  @Bindable
  protected HomeNewsModel mViewModel;

  /**
   * The local field count goes to the base binding, which uses it to size its tracking of
   * observable fields.
   */
  protected FragmentHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
  }

  /**
   * The implementation stores the model and schedules a rebind, so views update on the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable HomeNewsModel viewModel);

  @Nullable
  public HomeNewsModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id so that the matching implementation class is built for this layout.
    return ViewDataBinding.<FragmentHomeNewsBinding>inflateInternal(inflater, R.layout.fragment_home_news, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the root is created detached with no parent layout params.
    return ViewDataBinding.<FragmentHomeNewsBinding>inflateInternal(inflater, R.layout.fragment_home_news, null, false, component);
  }

  public static FragmentHomeNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_home_news.
    return (FragmentHomeNewsBinding)bind(component, view, R.layout.fragment_home_news);
  }
}
