/*
 * Integer ids for data-binding variables; the mapper's name lookup turns ids 0 and 1 back into
 * names.
 */
package cn.net.talnelin.xcapp.main;

public class BR {
  public static final int _all = 0;

  public static final int enableRefresh = 1;

  public static final int entity = 2;

  public static final int presser = 3;

  public static final int viewModel = 4;
}
