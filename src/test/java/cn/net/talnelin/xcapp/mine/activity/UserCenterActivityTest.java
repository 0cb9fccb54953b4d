package cn.net.talnelin.xcapp.mine.activity;

import static cn.net.talnelin.xcapp.mine.MineTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import cn.net.talnelin.xcapp.base.R;
import cn.net.talnelin.xcapp.base.dialog.CommConfirmDialog;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.mine.MineTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest {
    private View root;

    @Before
    public void open() throws Exception {
        MineTestSupport.startApp();
        MineTestSupport.storeUser();
        root = Robolectric.buildActivity(UserCenterActivity.class).setup().get().getWindow().getDecorView();
        await(() -> MineTestSupport.texts(root).contains("测试用户"));
    }

    @Test
    public void logoutAfterConfirmingClearsTheUserAndOpensLogin() throws Exception {
        assertTrue(MineTestSupport.texts(root).contains("户"));
        MineTestSupport.withText(root, "退出登录").performClick();
        CommConfirmDialog confirm = (CommConfirmDialog) ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_submit).performClick();

        Intent login = await(MineTestSupport::nextStarted);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(UserInfoSeriable.getInstance().getmUserInfo());
        assertNull(UserInfoSeriable.getInstance().getmLoginInfo());
    }

    @Test
    public void personalInfoAndAboutOpenTheirScreens() throws Exception {
        MineTestSupport.withText(root, "个人信息").performClick();
        assertEquals(UserInfoActivity.class.getName(), MineTestSupport.nextStarted().getComponent().getClassName());
        MineTestSupport.withText(root, "关于").performClick();
        assertEquals(AboutActivity.class.getName(), MineTestSupport.nextStarted().getComponent().getClassName());
    }
}
