/*
 * Maps this module's two layouts to their data binding classes. A layout resource id is first
 * turned into a small internal constant, then the root view's tag string must match before the
 * binding class is built. getLayoutId works the other way, from tag string to resource id, and
 * convertBrIdToString turns BR ids into property names. Both directions depend on the same tag
 * strings, layout/activity_guid_0 and layout/activity_splash_0. collectDependencies lists the
 * mappers of the other modules and libraries this module uses.
 */
package cn.net.talnelin.xcapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.databinding.ActivityGuidBindingImpl;
import cn.net.talnelin.xcapp.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGUID = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  /**
   * A missing key yields SparseIntArray's default of 0, which the callers treat as unknown because
   * the real constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guid, LAYOUT_ACTIVITYGUID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.activity_splash maps to 2, and the tag must then equal
    // layout/activity_splash_0; an unrelated layout id maps to 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched, so this throws rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGUID: {
          if ("layout/activity_guid_0".equals(tag)) {
            return new ActivityGuidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No branch here builds a binding from several root views: after the tag check this overload
    // returns null for every layout id.
    if(views == null || views.length == 0) {
      return null;
    }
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
    // Null and unknown tags both give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.common.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.module_freeotp.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.xcapp.content.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.xcapp.main.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.xcapp.mine.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.xcapp.web.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, its map is built on the first call to getLayoutId rather than when
   * the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_guid_0", R.layout.activity_guid);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
    }
  }

  /**
   * The keys and names mirror the constants in BR and are likewise built on first use.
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
