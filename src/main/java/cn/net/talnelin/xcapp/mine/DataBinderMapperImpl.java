/*
 * Maps this module's layout resources to their generated binding classes, so the data-binding
 * runtime can build a binding for an inflated root view. A layout resource id is first turned into
 * a small local code through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag string is then checked
 * against the expected layout tag before the matching BindingImpl is constructed. getLayoutId runs
 * the reverse path, from tag string back to resource id, and convertBrIdToString turns a variable
 * id into its name. collectDependencies lists the mappers of the libraries this module depends on,
 * for the runtime to consult as well.
 */
package cn.net.talnelin.xcapp.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stands for
   * a layout not owned by this module.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYUSERCENTER = 2;

  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_FRAGMENTUSERINFO = 4;

  /**
   * Resource id to local code, sized for the four layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.talnelin.xcapp.mine.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.talnelin.xcapp.mine.R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.talnelin.xcapp.mine.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.net.talnelin.xcapp.mine.R.layout.fragment_userinfo, LAYOUT_FRAGMENTUSERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0 here and skips straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the root came from, and no binding class can be chosen
      // without it, so a missing tag throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // Only the _0 variant of each layout is registered, so any other tag on a known layout
          // throws rather than returning null.
          if("layout/activity_login_0".equals(tag)) {
            return new cn.net.talnelin.xcapp.mine.databinding.ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if("layout/activity_user_center_0".equals(tag)) {
            return new cn.net.talnelin.xcapp.mine.databinding.ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if("layout/fragment_about_0".equals(tag)) {
            return new cn.net.talnelin.xcapp.mine.databinding.FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if("layout/fragment_userinfo_0".equals(tag)) {
            return new cn.net.talnelin.xcapp.mine.databinding.FragmentUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userinfo is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root variant returns null for a null or empty array before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which is also the result for a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_about_0" gives R.layout.fragment_about, and an unregistered
    // tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id not put into InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: by Java's class-initialization rule, its map is built only when getLayoutId
   * first reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_login_0", cn.net.talnelin.xcapp.mine.R.layout.activity_login);
      sKeys.put("layout/activity_user_center_0", cn.net.talnelin.xcapp.mine.R.layout.activity_user_center);
      sKeys.put("layout/fragment_about_0", cn.net.talnelin.xcapp.mine.R.layout.fragment_about);
      sKeys.put("layout/fragment_userinfo_0", cn.net.talnelin.xcapp.mine.R.layout.fragment_userinfo);
    }
  }

  /**
   * Id-to-name table for convertBrIdToString, filled with literal ids rather than the constants in
   * BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "presser");
      sKeys.put(2, "viewModel");
    }
  }
}
