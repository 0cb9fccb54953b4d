/*
 * Sets up the app's shared libraries as an androidx.startup Initializer. Loading the class
 * registers default SmartRefreshLayout headers and footers. create() then brings up, in order:
 * routing, the X5 web SDK, watermark exclusions, push, the application context with a background
 * AB-config load, and the update dialog's colours. Debug flags for push and update follow the
 * workspace: they are on whenever it is not production. create() returns null and declares no
 * dependencies.
 */
package cn.net.talnelin.xcapp.base;

import android.app.Application;
import android.content.Context;

import androidx.startup.Initializer;

import cn.jpush.android.api.JPushInterface;
import cn.net.talnelin.common.base.YTActivityLifecycleCallbacks;
import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.xcapp.base.global.ConstantWorkspace;
import cn.net.talnelin.ylog.utils.ContextUtils;
import cn.net.talnelin.ylog.utils.ThreadPool;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.smtt.sdk.QbSdk;
import com.yto.framework.update.YtoUpdate;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BaseModuleInit implements Initializer {


    public final static String TAG = "BaseModuleInit";

    private String MIUI_APP_ID = "";
    private String MIUI_APP_KEY = "";
    private String MIUI_CERTIFICATE_NAME = "";
    private String EMUI_CERTIFICATE_NAME = "";

    private String FLYME_APP_ID = "";
    private String FLYME_APP_KEY = "";
    private String FLYME_CERTIFICATE_NAME = "";

    private String VIVO_CertificateName = "";

    private String OPPOAppId = "";
    private String OPPOAppKey = "";
    private String OPPOAppSercet = "";
    private String OPPOCertificateName = "";

    private String netEaseAppKey = "";
    private String channel = "";
    static {
        // The static block runs once, when the class loads, before any create() call. Any
        // SmartRefreshLayout built after that without its own header gets a ClassicsHeader.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context)
                        .setEnableLastTime(false);//不显示上次更新时间
            }
        });
        // Likewise, layouts without their own footer get a plain ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context);
            }
        });
    }
    @Override
    public Object create(Context context) {
        // The cast needs the context given by startup to be the Application itself; any other
        // Context type throws ClassCastException here, before anything else is set up.
        Application application = (Application)context;
        ARouter.init(application);
        /******************************** ARouter **************************/

        /******************************** QBSDK **************************/
        MyLog.d("Web组件初始化");
        // Lets the X5 core download over mobile data as well as Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true);
        // Initialisation finishes asynchronously; both callbacks only log, so nothing later in
        // create() waits for them.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback(){

            @Override
            public void onViewInitFinished(boolean arg0) {
                //x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                MyLog.i(TAG,"QbSdk onViewInitFinished:"+arg0);
            }

            @Override
            public void onCoreInitFinished() {
                MyLog.v(TAG,"QbSdk onCoreInitFinished!!");
            }
        });
        // Called right after starting X5 initialisation; the SDK's WebViews are told to use the
        // system WebView.
        QbSdk.forceSysWebView();
        HashMap<String, Object> map = new HashMap<>();
        // Both flags are passed as one map through initTbsSettings.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        /******************************** QBSDK **************************/
        MyLog.d("基础层初始化");

        // One string holds the activity names, joined by '|'.
        YTActivityLifecycleCallbacks.setClazzNameNotWatermark("GuidActivity|SplashActivity|LoginActivity|ContainerActivity|MainActivity");

        /******************************** JPUSH **************************/
        JPushInterface.setDebugMode(!ConstantWorkspace.getInstance().isPro());
        JPushInterface.init(application);

        // Runs after push init; create() does not wait for the AB config load it queues.
        initInstance(application);
        /******************************** UPDATE **************************/
        YtoUpdate.getInstance().setDebug(!ConstantWorkspace.getInstance().isPro())
                .dialogTitleTextColor(context.getColor(R.color.color_333333))
                .dialogButtonAgreeTextColor(context.getColor(R.color.color_333333))
                .dialogButtonIgnoreTextColor(context.getColor(R.color.color_666666))
                .dialogButtonDescriptionTextColor(context.getColor(R.color.color_666666));
        /******************************** UPDATE **************************/

        return null;
    }

    /**
     * 设置应用上下文，并在后台线程加载AB配置
     * @param context
     */
    private void initInstance(Context context) {
        // The application context is stored on the calling thread, before the background task is
        // queued.
        ContextUtils.setApplicationContext(context.getApplicationContext());
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // setProd is called before load, so the load is made with the workspace's
                // production flag already set.
                ABConfigManager.getInstance().setProd(ConstantWorkspace.getInstance().isPro());
                ABConfigManager.getInstance().load(context, "YOUR_AB_CONFIG_APP_ID");
            }
        });
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies means startup need not run any other Initializer before this one.
        return Collections.emptyList();
    }
}
