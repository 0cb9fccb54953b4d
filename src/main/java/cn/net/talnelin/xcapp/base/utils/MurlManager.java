/*
 * Resolves the web addresses for several app features, each through its own getter on the one
 * instance returned by getInstance. Every getter follows the same steps. If its cached field is
 * empty, it first stores a built-in default from ConstantURL. It then asks ABConfigManager whether
 * the switch under its config name is enabled, and if so it parses that config's text as JSON and
 * takes the "url" entry when that entry is non-empty. The chosen value stays in the field, so
 * later calls return it without consulting the remote config again.
 */
package cn.net.talnelin.xcapp.base.utils;

import cn.net.talnelin.common.utils.StringUtils;
import cn.net.talnelin.xcapp.base.global.ConstantURL;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.fastjson.JSONObject;

/**
 * 下发url相关工具
 */
public class MurlManager {
    /**
     * These fields double as caches: null or empty means not yet resolved, and because they are
     * public, assigning one from outside replaces what its getter returns.
     */
    public String order_url;                //准点保
    public String url_trainplatform;        //工作任务平台
    /**
     * This field is static, unlike its siblings, so the cached video address is held at class
     * level rather than by the singleton instance.
     */
    public static String const_VIDEO_url;   //头条视频
    public String const_ANNOUNCEMENT_Url;   //企业公告
    public String ytClassUrl;               //圆通课堂
    public String YTHELPER;                 //圆通帮忙
    public String monitorDaily;             //日监控url

    /**
     * 单例模式
     * @return
     */
    public static MurlManager getInstance() {
        return MurlManager.SingletonHolder.INSTANCE;
    }

    /**
     * @ 用于不借助依赖注入框架的形式获取单例
     */
    private static class SingletonHolder {
        /**
         * The JVM creates this instance only when getInstance first loads the holder class, which
         * gives lazy one-time construction without explicit locking.
         */
        private static MurlManager INSTANCE = new MurlManager();
    }

    /**
     * 准点保的url下发
     * @return
     */
    public String getOrderUrl(){
        // Only an empty cache triggers resolution. The default is written before the config check,
        // so the field is non-empty afterwards even when the switch is off or the remote url is
        // blank.
        if (StringUtils.isEmpty(order_url)){
            //默认的url
            order_url = ConstantURL.BASE_URL_ORDER_SIT;

            //下发的url
            boolean abOrderIsOpen = ABConfigManager.getInstance().getEnableWithName("order_url");
            // The config object is fetched even when the switch is off, but it is only read inside
            // the enabled branch.
            Object abOrderurl = ABConfigManager.getInstance().getConfigWithName("order_url");

            //若开关打开 且下发的url不为空  则使用下发的url
            if (abOrderIsOpen){
                // The config must serialize to a JSON object. For example, the text {"url":""}
                // yields an empty string, so the default set above is kept.
                String urlConfig = JSONObject.parseObject(abOrderurl.toString()).getString("url");
                if (!StringUtils.isEmpty(urlConfig)){
                    order_url = urlConfig;
                }
            }

        }
        return order_url;
    }

    /**
     * 工作任务平台的url下发
     * @return
     */
    public String getUrlTrainplatform(){
        if (StringUtils.isEmpty(url_trainplatform)){
            //默认的url
            url_trainplatform = ConstantURL.BASE_URL_trainplatform_SIT;

            //下发的url
            boolean abUrlTrainplatform = ABConfigManager.getInstance().getEnableWithName("url_trainplatform");
            Object abUrlTrainplatformurl = ABConfigManager.getInstance().getConfigWithName("url_trainplatform");

            //若开关打开 且下发的url不为空  则使用下发的url
            if (abUrlTrainplatform){
                String urlConfig = JSONObject.parseObject(abUrlTrainplatformurl.toString()).getString("url");
                if (!StringUtils.isEmpty(urlConfig)){
                    url_trainplatform = urlConfig;
                }
            }
        }
        return url_trainplatform;
    }

    /**
     * 日监控url下发
     * @return
     */
    public String getMonitorDaily(){
        if (StringUtils.isEmpty(monitorDaily)){
            //日监控默认地址
            monitorDaily = ConstantURL.BASE_MONITOR_SIT_l;

            //下发的url
            boolean abMonitorDaily = ABConfigManager.getInstance().getEnableWithName("monitorDaily");
            Object abMonitorDailyurl = ABConfigManager.getInstance().getConfigWithName("monitorDaily");

            //若开关打开 且下发的url不为空  则使用下发的url
            if (abMonitorDaily){
                String urlConfig = JSONObject.parseObject(abMonitorDailyurl.toString()).getString("url");
                if (!StringUtils.isEmpty(urlConfig)){
                    monitorDaily = urlConfig;
                }
            }
        }
        return monitorDaily;
    }

    /**
     * 头条视频url下发
     * @return
     */
    public String getYtHeadUrl(){
        // This getter resolves under the config name yt_head_news rather than its field name.
        if (StringUtils.isEmpty(const_VIDEO_url)){
            //圆通头条默认地址
            const_VIDEO_url = ConstantURL.const_VIDEO_url;

            //下发的url
            boolean headNewsEnabled = ABConfigManager.getInstance().getEnableWithName("yt_head_news");
            Object headNewsConfig = ABConfigManager.getInstance().getConfigWithName("yt_head_news");

            //若开关打开 且下发的url不为空  则使用下发的url
            if (headNewsEnabled){
                String urlConfig = JSONObject.parseObject(headNewsConfig.toString()).getString("url");
                if (!StringUtils.isEmpty(urlConfig)){
                    const_VIDEO_url = urlConfig;
                }
            }
        }

        // The query suffix is appended on every call and is not cached. The %s after YTO-TGC=
        // stays in the returned text as a format specifier, so the result is a template for
        // String.format-style substitution rather than a finished address.
        String url = const_VIDEO_url + "?from=XCAPP&themeColor=DF7A3D&YTO-TGC=%s";
        return url;
    }


    /**
     * 圆通帮忙url下发
     * @return
     */
    public String getYtHelperUrl(){
        // Same resolve-once flow, under the config name userCenter_ythelper.
        if (StringUtils.isEmpty(YTHELPER)){
            //圆通帮忙
            YTHELPER = ConstantURL.YTHELPER;

            //下发的url
            boolean helperEnabled = ABConfigManager.getInstance().getEnableWithName("userCenter_ythelper");
            Object helperConfig = ABConfigManager.getInstance().getConfigWithName("userCenter_ythelper");

            //若开关打开 且下发的url不为空  则使用下发的url
            if (helperEnabled){
                String urlConfig = JSONObject.parseObject(helperConfig.toString()).getString("url");
                if (!StringUtils.isEmpty(urlConfig)){
                    YTHELPER = urlConfig;
                }
            }
        }
        return YTHELPER;
    }

    /**
     * 圆通课堂url下发
     * @return
     */
    public String getYtClassUrl(){
        // Resolved under the config name ytclass, with YTCLASS_SIT_NEW as the default.
        if (StringUtils.isEmpty(ytClassUrl)){
            //圆通课堂
            ytClassUrl = ConstantURL.YTCLASS_SIT_NEW;

            //下发的url
            boolean ytClassIsOpen = ABConfigManager.getInstance().getEnableWithName("ytclass");
            Object ytclassUrl = ABConfigManager.getInstance().getConfigWithName("ytclass");

            //若开关打开 且下发的url不为空  则使用下发的url
            if (ytClassIsOpen){
                String urlConfig = JSONObject.parseObject(ytclassUrl.toString()).getString("url");
                if (!StringUtils.isEmpty(urlConfig)){
                    ytClassUrl = urlConfig;
                }
            }
        }
        return ytClassUrl;
    }


    /**
     * 企业公告url下发
     * @return
     */
    public String getYtconst_ANNOUNCEMENT_Url(){
        // Resolved under the config name home_enterprise_url, with the same default-then-override
        // order.
        if (StringUtils.isEmpty(const_ANNOUNCEMENT_Url)){
            //企业公告
            const_ANNOUNCEMENT_Url = ConstantURL.const_ANNOUNCEMENT_Url;

            //下发的url
            boolean ytEnterpriseNotice = ABConfigManager.getInstance().getEnableWithName("home_enterprise_url");
            Object homeEnterpriseurl = ABConfigManager.getInstance().getConfigWithName("home_enterprise_url");

            //若开关打开 且下发的url不为空  则使用下发的url
            if (ytEnterpriseNotice){
                String urlConfig = JSONObject.parseObject(homeEnterpriseurl.toString()).getString("url");
                if (!StringUtils.isEmpty(urlConfig)){
                    const_ANNOUNCEMENT_Url = urlConfig;
                }
            }
        }
        return const_ANNOUNCEMENT_Url;
    }
}
