/*
 * Gathers string keys for configuration entries; each constant is only a lookup key, and its text
 * can differ from the field name.
 */
package cn.net.talnelin.xcapp.base.utils;

/**
 * 配置文件信息提供类
 */
public class ConfigInfo {


    public static final String enterprise = "home_enterprise_url";//云告知url
    public static final String ytclass = "ytclass";//云课堂
    public static final String ab_wopalt = "ab_wopalt";//AB评估系统
    public static final String orderUrl = "order_url"; //运单全程
    public static final String app_update = "app_update"; //app新版本地址
    public static final String monitor_search = "monitor_search";//我的第一个报表

    /**
     * Four separate keys, one per home-page block described in the trailing comments.
     */
    public static final String monitor_top1 = "monitor_top1";//首页，分部总评价
    public static final String monitor_top2 = "monitor_top2";//首页，考核评价
    public static final String monitor_top3 = "monitor_top3";//首页，排名总评价
    public static final String monitor_top4 = "monitor_top4";//首页，关联供应商留存

    /**
     * Field and key differ here: overview holds monitor_overview, and statistics below holds
     * monitor_statistics.
     */
    public static final String overview = "monitor_overview";//监控总览
    public static final String monitor_ab = "monitor_ab";//AB评估

    public static final String statistics = "monitor_statistics";//监控
    /**
     * Shares its trailing comment with statistics but is a separate key.
     */
    public static final String monitorDaily = "monitorDaily";//监控

    public static final String calendar = "home_smart_office";

    public static final String ytHeadNewUrl = "yt_head_news";// 首页 万象资讯
    public static final String urlTrainplatform = "url_trainplatform";//能力成长

    public static final String ythelper = "userCenter_ythelper";//运单助手
}
