/*
 * Groups route path strings by module in nested classes; each page path is its module's private
 * prefix joined with a page segment.
 */
package cn.net.talnelin.xcapp.base.router;

/**
 * @desc [路由页面路径].
 */
public class RouterActivityPath {

    /**
     * Its prefix ends in a slash, so PAGER_MAIN becomes /main/Main.
     */
    static public class Main {
        //父容器  避免父容器名称写错  定义  /main/
        private static final String MAIN = "/main/";
        //首页
        public static final String PAGER_MAIN = MAIN + "Main";
    }

    static public class Mine {
        /**
         * Unlike Main's prefix this one has no trailing slash, so each page segment brings its
         * own: PAGER_LOGIN is /mine/Login.
         */
        private static final String MINE = "/mine";
        //登录
        public static final String PAGER_LOGIN = MINE + "/Login";
        //用户中心
        public static final String PAGER_USER_CENTER = MINE + "/UserCenter";
    }

    static public class EXTRA {
        private static final String EXTRA = "/extra";
        //FreeOTP
        public static final String PAGER_FREEOTP = EXTRA + "/freeotp";
    }

    static public class Web {
        private static final String WEB = "/web";
        //web页
        public static final String PAGER_WEB = WEB + "/WebActivity";
        //web页标题栏
        public static final String PAGER_WEB_TITLE = WEB + "/WebActivityTitleBar";
        //加载office文件
        public static final String PAGER_WEB_PREVIEWOFFICE = WEB + "/PreviewOfficeActivity";
        public static final String PAGER_WEB_FRAGMENT = WEB + "/WebFragment";
    }

    //监控
    public static class Monitor {
        /**
         * Named WEB but holds /monitor, so MONITOR_DETAIL resolves to /monitor/LeaderDetail.
         */
        private static final String WEB = "/monitor";
        //监控详情
        public static final String MONITOR_DETAIL = WEB + "/LeaderDetail";
    }

}
