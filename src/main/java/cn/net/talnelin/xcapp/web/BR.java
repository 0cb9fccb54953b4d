package cn.net.talnelin.xcapp.web;

/**
 * Ids of the data-binding variables, the same numbers as the app's other modules.
 */
public class BR {
  public static final int _all = 0;

  public static final int enableRefresh = 1;

  public static final int entity = 2;

  public static final int presser = 3;

  public static final int viewModel = 4;
}
