/*
 * Jump-type codes 1001 to 1006, matching the list in the comment below, are held as strings in
 * public static fields.
 */
package cn.net.talnelin.xcapp.base.utils;

public class WeightsJumpType {

    /**
     * jumpType  1001:待办
     *           1002:工单
     *           1003:日程
     *           1004:任务
     *           1005:详情
     *
     *           1006:新建日程
     */

    public static String DAIBAN = "1001";
    public static String GONGDAN = "1002";
    public static String RICHENG = "1003";
    public static String RENWU = "1004";
    public static String ITEMDETAIL = "1005";
    public static String ADDRICHENG = "1006";

}
