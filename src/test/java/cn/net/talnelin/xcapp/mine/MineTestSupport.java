package cn.net.talnelin.xcapp.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.talnelin.stubserver.StubServer;
import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.xcapp.base.dialog.DialogManager;
import cn.net.talnelin.xcapp.base.entity.LoginInfo;
import cn.net.talnelin.xcapp.base.entity.UserInfoEntity;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;

import cn.net.talnelin.yto_abconfig.ABConfigManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** What the mine tests share: the app's start, waiting for the stand-in server's replies, views by their text, a stored user. */
public final class MineTestSupport {
    private MineTestSupport() {
    }

    /**
     * Does what the startup initializers do for these screens (Robolectric runs no content provider):
     * ARouter, the login SDK through MineModuleInit, the A/B switches; no user and no dialog left over.
     */
    public static void startApp() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // ARouter starts activities on the context it was first started with; each test has a new one.
        ARouter.openDebug();
        ARouter.init(app);
        ARouter.getInstance().destroy();
        ARouter.init(app);
        LoginUnite.getInstance().destroyInstance();
        new MineModuleInit().create(app);
        ABConfigManager.getInstance().load(app, "YOUR_AB_CONFIG_APP_ID");
        UserInfoSeriable.getInstance().setmUserInfo(null);
        UserInfoSeriable.getInstance().setmLoginInfo(null);
        DialogManager.getInstance().clearCardList();
    }

    /** The activity started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the supplier gives something other than null or false (replies come
     * on other threads), at most 10 s; gives that value.
     */
    public static <T> T await(Supplier<T> supplier) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        throw new AssertionError("timed out");
    }

    /** The texts of all TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first view under root whose text is the given one, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Stores user 10001 of stubs/server/data/app-users.json as signed in, as LoginActivity does. */
    public static LoginInfo storeUser() {
        LoginInfo user = new Gson().fromJson("{\"userCode\":\"10001\",\"userName\":\"测试用户\",\"cellphone\":\"13800000001\","
                + "\"deptName\":\"信息技术部\",\"title\":\"工程师\"}", LoginInfo.class);
        UserInfoSeriable.getInstance().setmUserInfo(new UserInfoEntity("token", "bearer", "refresh", 7200, "all"));
        UserInfoSeriable.getInstance().setmLoginInfo(user);
        return user;
    }
}
