/*
 * Defines the page keys that dialogs are matched against. An activity reports its key through
 * TargetView, and GlobalPage reports PAGE_GLOBAL for activities that do not implement it, which is
 * how DialogManager resolves a page. The keys are plain string constants.
 */
package cn.net.talnelin.xcapp.base.dialog;

public class YtPageConfig {

    /**
     * DialogManager passes an activity that implements this straight to checkCanShow, so its
     * getTargetViewKey decides which page rules apply.
     */
    public interface TargetView {
        String getTargetViewKey();
    }

    public @interface Page {

    }

    /**
     * Fallback view used whenever an activity has no key of its own; it always answers
     * PAGE_GLOBAL.
     */
    public static class GlobalPage implements TargetView {

        @Override
        public String getTargetViewKey() {
            return PAGE_GLOBAL;
        }
    }

    public static final String PAGE_TAB_WEB = "tab_web";
    public static final String PAGE_INVITE = "invite";
    public static final String PAGE_PROFILE_MORE = "profile_more";
    public static final String PAGE_GLOBAL = "global";
    public static final String PAGE_WEMEDIA = "wemedia";

    //邀请码
    public static final String PAGE_REGISTER_INVITE_CODE = "registerInviteCode";
    //注册
    public static final String PAGE_REGISTER = "register";
    //用户登录
    public static final String PAGE_LOGIN = "login";
    //协议弹窗
    public static final String PAGE_PROTOCOL = "regProtocol";
    //设置
    public static final String PAGE_SETTING = "setting";
    //关于
    public static final String PAGE_ABOUT = "about";
    //字体设置
    public static final String PAGE_FONT_SETTING = "fontSet";
    //消息
    public static final String PAGE_MESSAGE = "message";
    //任务
    public static final String PAGE_MISSION = "mission";
    //我的
    public static final String PAGE_MY = "my";
    //小视频
    public static final String PAGE_SMALL_VIDEO = "small_video";
    //视频
    public static final String PAGE_VIDEO = "video";
    //视频
    public static final String PAGE_VIDEO_H5 = "video_h5";
    //视频
    public static final String PAGE_VIDEO_NATIVE = "video_native";
    //内容
    public static final String PAGE_CONTENT = "content";
    //内容
    public static final String PAGE_CONTENT_H5 = "content_h5";
    //内容
    public static final String PAGE_CONTENT_NATIVE = "content_native";
    //商城
    public static final String PAGE_SHOP = "shop";
    //活动
    public static final String PAGE_ACTIVITY = "activity";
    //积分流水
    public static final String PAGE_COIN_DETAILS = "balance_details";
    //余额
    public static final String PAGE_BALANCE_DETAILS = "balance_details";
    //我的关注
    public static final String PAGE_ATTENTION = "attention";
    //我的收藏
    public static final String PAGE_FAVORITE = "favorite";
    //意见反馈
    public static final String PAGE_FEEDBACK = "feedback";
    public static final String PAGE_PUSHBOX = "pushbox";

    /**
     * Built from the constants above, so changing one of those values changes this array as well.
     */
    public static String[] ROOT_PAGES = new String[]{PAGE_CONTENT, PAGE_VIDEO, PAGE_MY, PAGE_TAB_WEB};

}
