package cn.net.talnelin.module_freeotp;

/**
 * DataBinding binding resource indexes
 */
public class BR {
  /**
   * Indexes run densely from 0 and match every other module's BR, so one id means one variable
   * across the merged mappers.
   */
  public static final int _all = 0;

  public static final int enableRefresh = 1;

  public static final int entity = 2;

  public static final int presser = 3;

  public static final int viewModel = 4;
}
