/*
 * Static URL strings for the office server; each page address is concatenated from baseUrl once at
 * class load, so later reassigning baseUrl leaves them unchanged.
 */
package cn.net.talnelin.xcapp.activity.util;

public class CommSet {

    public static String baseUrl = "https://office.example:7100";
    public static String mUrls = baseUrl + "/smartOA/pc/card/data/";
    public static String richen = baseUrl + "/h5/meeting/index";
    public static String renwu = baseUrl + "/h5/task/index";
    public static String addRichen = baseUrl + "/h5/meeting/add";
    public static String itemDetail = baseUrl + "/h5/meeting/detail?meetingId=%s&templateId=%s&startTimeStamp=%s&endTimeStamp=%s";
}
