/*
 * Resolves the OTP module's three activity layouts to binding classes for the data binding
 * runtime. A layout id is first mapped to a small local number, then the root view's tag, which
 * must name that same layout, picks the binding class. getLayoutId runs the reverse lookup from
 * tag to layout id, convertBrIdToString turns a variable index into its name, and
 * collectDependencies lists the mappers of the libraries this module builds on, so lookups can go
 * on to theirs.
 */
package cn.net.talnelin.module_freeotp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.module_freeotp.databinding.ActivityFreeotpBindingImpl;
import cn.net.talnelin.module_freeotp.databinding.ActivityManualAddBindingImpl;
import cn.net.talnelin.module_freeotp.databinding.ActivityOtpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the OTP module's layout ids to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get answers 0 for an unknown id, so 0 means
   * not one of this module's layouts.
   */
  private static final int LAYOUT_ACTIVITYFREEOTP = 1;

  private static final int LAYOUT_ACTIVITYMANUALADD = 2;

  private static final int LAYOUT_ACTIVITYOTP = 3;

  /**
   * Maps layout resource ids to the local numbers above; filled once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freeotp, LAYOUT_ACTIVITYFREEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manual_add, LAYOUT_ACTIVITYMANUALADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Ids from other modules give 0 here and fall through to the null return, leaving them to
    // another mapper.
    if(localizedLayoutId > 0) {
      // The tag is written on the root view by the generated layout; a view without it was not
      // inflated from a data binding layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFREEOTP: {
          // The tag must match the layout id exactly; a view tagged for activity_otp but passed
          // with the activity_freeotp id throws instead of binding the wrong class.
          if ("layout/activity_freeotp_0".equals(tag)) {
            return new ActivityFreeotpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freeotp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMANUALADD: {
          if ("layout/activity_manual_add_0".equals(tag)) {
            return new ActivityManualAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_manual_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No views means nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    // Checks the tag for this module's layouts but builds no binding, so every call here ends in
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tag to layout id, 0 when the tag is unknown or null; "layout/activity_otp_0" gives the
    // activity_otp id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Null for an index outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 fits the three dependency mappers added below; each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class, so the tag map is built only when getLayoutId first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_freeotp_0", R.layout.activity_freeotp);
      sKeys.put("layout/activity_manual_add_0", R.layout.activity_manual_add);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
    }
  }

  /**
   * Index-to-name table matching the BR constants, built the first time convertBrIdToString reads
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "enableRefresh");
      sKeys.put(2, "entity");
      sKeys.put(3, "presser");
      sKeys.put(4, "viewModel");
    }
  }
}
