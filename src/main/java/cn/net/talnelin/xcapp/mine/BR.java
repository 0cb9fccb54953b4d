/*
 * Integer ids for this module's data-binding variable names, such as viewModel and presser.
 */
package cn.net.talnelin.xcapp.mine;

public class BR {
  public static final int _all = 0;

  public static final int enableRefresh = 1;

  public static final int entity = 2;

  public static final int presser = 3;

  public static final int viewModel = 4;
}
