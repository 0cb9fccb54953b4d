/*
 * Maps this module's layouts to their binding classes for Android data binding, in both
 * directions. getDataBinder turns a layout resource id into a small positive code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string that layout
 * accepts, and builds the matching binding. getLayoutId goes the other way, from that tag string
 * to the resource id, through InnerLayoutIdLookup. convertBrIdToString names variable ids through
 * InnerBrLookup, and collectDependencies returns the mappers of three further modules. All tables
 * are static and filled once when their class is loaded, so adding a layout means adding it to the
 * constants, both lookup tables and the switch together.
 */
package cn.net.talnelin.xcapp.content;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.net.talnelin.xcapp.content.databinding.FragmentHomeNewsBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuAgencyBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuHomeBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuMonitorBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuOrderBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMenuWopaltBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonitorOnechildBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonitorOnechildtBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorBottom1BindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabfourBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTaboneBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTaboneNewBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabonebackBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabthreeBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.FragmentMonotorTabtwoBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemHomenewsBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemHometoolsBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorCommBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorCommDetailBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorCommSysBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorLeaderBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorOnechildBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorOnechildtwoBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemMonitorOnechildtwobackBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemWorkplantBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.ItemWorkplantHeadBindingImpl;
import cn.net.talnelin.xcapp.content.databinding.LeaderDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same and share the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each layout gets a local code from 1 to 27. The codes only need to be distinct and above zero,
   * because zero is what a failed lookup returns. Their order in this list does not matter:
   * TABONEBACK is 13 while TABONENEW is 12.
   */
  private static final int LAYOUT_FRAGMENTHOMENEWS = 1;

  private static final int LAYOUT_FRAGMENTMENUAGENCY = 2;

  private static final int LAYOUT_FRAGMENTMENUHOME = 3;

  private static final int LAYOUT_FRAGMENTMENUMONITOR = 4;

  private static final int LAYOUT_FRAGMENTMENUORDER = 5;

  private static final int LAYOUT_FRAGMENTMENUWOPALT = 6;

  private static final int LAYOUT_FRAGMENTMONITORONECHILD = 7;

  private static final int LAYOUT_FRAGMENTMONITORONECHILDT = 8;

  private static final int LAYOUT_FRAGMENTMONOTORBOTTOM1 = 9;

  private static final int LAYOUT_FRAGMENTMONOTORTABFOUR = 10;

  private static final int LAYOUT_FRAGMENTMONOTORTABONE = 11;

  private static final int LAYOUT_FRAGMENTMONOTORTABONEBACK = 13;

  private static final int LAYOUT_FRAGMENTMONOTORTABONENEW = 12;

  private static final int LAYOUT_FRAGMENTMONOTORTABTHREE = 14;

  private static final int LAYOUT_FRAGMENTMONOTORTABTWO = 15;

  private static final int LAYOUT_ITEMHOMENEWS = 16;

  private static final int LAYOUT_ITEMHOMETOOLS = 17;

  private static final int LAYOUT_ITEMMONITORCOMM = 18;

  private static final int LAYOUT_ITEMMONITORCOMMDETAIL = 19;

  private static final int LAYOUT_ITEMMONITORCOMMSYS = 20;

  private static final int LAYOUT_ITEMMONITORLEADER = 21;

  private static final int LAYOUT_ITEMMONITORONECHILD = 22;

  private static final int LAYOUT_ITEMMONITORONECHILDTWO = 23;

  private static final int LAYOUT_ITEMMONITORONECHILDTWOBACK = 24;

  private static final int LAYOUT_ITEMWORKPLANT = 25;

  private static final int LAYOUT_ITEMWORKPLANTHEAD = 26;

  private static final int LAYOUT_LEADERDETAIL = 27;

  /**
   * Keyed by R.layout resource id, valued by the local codes above. It holds 27 entries, one per
   * layout, which matches the initial capacity.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Every layout constant appears here exactly once. A layout left out of this block can never
    // reach its case in the switch, because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_news, LAYOUT_FRAGMENTHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_agency, LAYOUT_FRAGMENTMENUAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_home, LAYOUT_FRAGMENTMENUHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_monitor, LAYOUT_FRAGMENTMENUMONITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_order, LAYOUT_FRAGMENTMENUORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_wopalt, LAYOUT_FRAGMENTMENUWOPALT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_onechild, LAYOUT_FRAGMENTMONITORONECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_onechildt, LAYOUT_FRAGMENTMONITORONECHILDT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monotor_bottom1, LAYOUT_FRAGMENTMONOTORBOTTOM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monotor_tabfour, LAYOUT_FRAGMENTMONOTORTABFOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monotor_tabone, LAYOUT_FRAGMENTMONOTORTABONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monotor_tabone_new, LAYOUT_FRAGMENTMONOTORTABONENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monotor_taboneback, LAYOUT_FRAGMENTMONOTORTABONEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monotor_tabthree, LAYOUT_FRAGMENTMONOTORTABTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monotor_tabtwo, LAYOUT_FRAGMENTMONOTORTABTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_homenews, LAYOUT_ITEMHOMENEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hometools, LAYOUT_ITEMHOMETOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_comm, LAYOUT_ITEMMONITORCOMM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_comm_detail, LAYOUT_ITEMMONITORCOMMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_comm_sys, LAYOUT_ITEMMONITORCOMMSYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_leader, LAYOUT_ITEMMONITORLEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_onechild, LAYOUT_ITEMMONITORONECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_onechildtwo, LAYOUT_ITEMMONITORONECHILDTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_onechildtwoback, LAYOUT_ITEMMONITORONECHILDTWOBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workplant, LAYOUT_ITEMWORKPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_workplant_head, LAYOUT_ITEMWORKPLANTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leader_detail, LAYOUT_LEADERDETAIL);
  }

  /**
   * Example: a view inflated from item_homenews whose tag is "layout/item_homenews_0" maps to code
   * 16 and gets an ItemHomenewsBindingImpl. The same view with any other tag throws
   * IllegalArgumentException. A layout id from another module maps to 0 and yields null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, which is how ids outside this
    // module are told apart.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero code means the layout is not one of this module's, so the method skips to the null
    // return without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only way to confirm which layout the view came from, so a known layout id
      // on an untagged view is treated as an error, not as a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so control leaves the switch only when
      // no case matches. With codes 1 to 27 all listed, that cannot happen.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOMENEWS: {
          // The comparison is called on the string literal, so a tag of any type is compared
          // safely; a non-String tag simply fails the match.
          if ("layout/fragment_home_news_0".equals(tag)) {
            return new FragmentHomeNewsBindingImpl(component, view);
          }
          // The exception message includes the tag that was received, which helps trace a view
          // inflated from a different layout file than the id claims.
          throw new IllegalArgumentException("The tag for fragment_home_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUAGENCY: {
          if ("layout/fragment_menu_agency_0".equals(tag)) {
            return new FragmentMenuAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUHOME: {
          if ("layout/fragment_menu_home_0".equals(tag)) {
            return new FragmentMenuHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUMONITOR: {
          if ("layout/fragment_menu_monitor_0".equals(tag)) {
            return new FragmentMenuMonitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_monitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUORDER: {
          if ("layout/fragment_menu_order_0".equals(tag)) {
            return new FragmentMenuOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUWOPALT: {
          if ("layout/fragment_menu_wopalt_0".equals(tag)) {
            return new FragmentMenuWopaltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_wopalt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITORONECHILD: {
          if ("layout/fragment_monitor_onechild_0".equals(tag)) {
            return new FragmentMonitorOnechildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitor_onechild is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONITORONECHILDT: {
          if ("layout/fragment_monitor_onechildt_0".equals(tag)) {
            return new FragmentMonitorOnechildtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monitor_onechildt is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONOTORBOTTOM1: {
          if ("layout/fragment_monotor_bottom1_0".equals(tag)) {
            return new FragmentMonotorBottom1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monotor_bottom1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONOTORTABFOUR: {
          if ("layout/fragment_monotor_tabfour_0".equals(tag)) {
            return new FragmentMonotorTabfourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monotor_tabfour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONOTORTABONE: {
          if ("layout/fragment_monotor_tabone_0".equals(tag)) {
            return new FragmentMonotorTaboneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monotor_tabone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONOTORTABONENEW: {
          if ("layout/fragment_monotor_tabone_new_0".equals(tag)) {
            return new FragmentMonotorTaboneNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monotor_tabone_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONOTORTABONEBACK: {
          if ("layout/fragment_monotor_taboneback_0".equals(tag)) {
            return new FragmentMonotorTabonebackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monotor_taboneback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONOTORTABTHREE: {
          if ("layout/fragment_monotor_tabthree_0".equals(tag)) {
            return new FragmentMonotorTabthreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monotor_tabthree is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMONOTORTABTWO: {
          if ("layout/fragment_monotor_tabtwo_0".equals(tag)) {
            return new FragmentMonotorTabtwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_monotor_tabtwo is invalid. Received: " + tag);
        }
        // Item layouts follow the same pattern as the fragment layouts above: one exact tag string
        // per layout, and one binding class built from the component and the view.
        case  LAYOUT_ITEMHOMENEWS: {
          if ("layout/item_homenews_0".equals(tag)) {
            return new ItemHomenewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homenews is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETOOLS: {
          if ("layout/item_hometools_0".equals(tag)) {
            return new ItemHometoolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hometools is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORCOMM: {
          if ("layout/item_monitor_comm_0".equals(tag)) {
            return new ItemMonitorCommBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor_comm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORCOMMDETAIL: {
          if ("layout/item_monitor_comm_detail_0".equals(tag)) {
            return new ItemMonitorCommDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor_comm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORCOMMSYS: {
          if ("layout/item_monitor_comm_sys_0".equals(tag)) {
            return new ItemMonitorCommSysBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor_comm_sys is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORLEADER: {
          if ("layout/item_monitor_leader_0".equals(tag)) {
            return new ItemMonitorLeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor_leader is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORONECHILD: {
          if ("layout/item_monitor_onechild_0".equals(tag)) {
            return new ItemMonitorOnechildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor_onechild is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORONECHILDTWO: {
          if ("layout/item_monitor_onechildtwo_0".equals(tag)) {
            return new ItemMonitorOnechildtwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor_onechildtwo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONITORONECHILDTWOBACK: {
          if ("layout/item_monitor_onechildtwoback_0".equals(tag)) {
            return new ItemMonitorOnechildtwobackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_monitor_onechildtwoback is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKPLANT: {
          if ("layout/item_workplant_0".equals(tag)) {
            return new ItemWorkplantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workplant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORKPLANTHEAD: {
          if ("layout/item_workplant_head_0".equals(tag)) {
            return new ItemWorkplantHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_workplant_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADERDETAIL: {
          if ("layout/leader_detail_0".equals(tag)) {
            return new LeaderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leader_detail is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that this module does not own.
    return null;
  }

  /**
   * Variant for a layout whose root is split over several views. Only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same zero-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a case, so every call that passes the tag check ends at the null return
      // below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for an empty input, an unknown layout, or any tagged view of a known layout.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. For example,
   * "layout/leader_detail_0" gives R.layout.leader_detail.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 up front, as the "no layout" result, without touching the map.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here first loads that class, so its map is filled on the first
    // call and not before.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not in the map unboxes to 0 here and not to null, so callers always get a
    // primitive.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name; for example, 4 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, and that null is passed straight
    // back to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A fresh list is built on every call, so the caller may keep or change it freely.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below: the androidx base adapters, the
    // cn.net.talnelin.common module and the com.chad.library module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.net.talnelin.common.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: its table is built on first use under the class loader's initialization
   * locking, and never before.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 4 are dense, so the 5 entries fill exactly the capacity given.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is kept for "_all". The remaining names are listed in ascending id order.
      sKeys.put(0, "_all");
      sKeys.put(1, "enableRefresh");
      sKeys.put(2, "entity");
      sKeys.put(3, "presser");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by the root tag strings. Each key must be
   * character for character the string that getDataBinder tests for the same layout, or a tag
   * found here would then be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 27 entries, one per layout, matching the constants in the outer class.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same strings that the
      // switch cases compare against.
      sKeys.put("layout/fragment_home_news_0", R.layout.fragment_home_news);
      sKeys.put("layout/fragment_menu_agency_0", R.layout.fragment_menu_agency);
      sKeys.put("layout/fragment_menu_home_0", R.layout.fragment_menu_home);
      sKeys.put("layout/fragment_menu_monitor_0", R.layout.fragment_menu_monitor);
      sKeys.put("layout/fragment_menu_order_0", R.layout.fragment_menu_order);
      sKeys.put("layout/fragment_menu_wopalt_0", R.layout.fragment_menu_wopalt);
      sKeys.put("layout/fragment_monitor_onechild_0", R.layout.fragment_monitor_onechild);
      sKeys.put("layout/fragment_monitor_onechildt_0", R.layout.fragment_monitor_onechildt);
      sKeys.put("layout/fragment_monotor_bottom1_0", R.layout.fragment_monotor_bottom1);
      sKeys.put("layout/fragment_monotor_tabfour_0", R.layout.fragment_monotor_tabfour);
      sKeys.put("layout/fragment_monotor_tabone_0", R.layout.fragment_monotor_tabone);
      sKeys.put("layout/fragment_monotor_tabone_new_0", R.layout.fragment_monotor_tabone_new);
      sKeys.put("layout/fragment_monotor_taboneback_0", R.layout.fragment_monotor_taboneback);
      sKeys.put("layout/fragment_monotor_tabthree_0", R.layout.fragment_monotor_tabthree);
      sKeys.put("layout/fragment_monotor_tabtwo_0", R.layout.fragment_monotor_tabtwo);
      sKeys.put("layout/item_homenews_0", R.layout.item_homenews);
      sKeys.put("layout/item_hometools_0", R.layout.item_hometools);
      sKeys.put("layout/item_monitor_comm_0", R.layout.item_monitor_comm);
      sKeys.put("layout/item_monitor_comm_detail_0", R.layout.item_monitor_comm_detail);
      sKeys.put("layout/item_monitor_comm_sys_0", R.layout.item_monitor_comm_sys);
      sKeys.put("layout/item_monitor_leader_0", R.layout.item_monitor_leader);
      sKeys.put("layout/item_monitor_onechild_0", R.layout.item_monitor_onechild);
      sKeys.put("layout/item_monitor_onechildtwo_0", R.layout.item_monitor_onechildtwo);
      sKeys.put("layout/item_monitor_onechildtwoback_0", R.layout.item_monitor_onechildtwoback);
      sKeys.put("layout/item_workplant_0", R.layout.item_workplant);
      sKeys.put("layout/item_workplant_head_0", R.layout.item_workplant_head);
      sKeys.put("layout/leader_detail_0", R.layout.leader_detail);
    }
  }
}
