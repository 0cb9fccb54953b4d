/*
 * Checks the path MineModuleInit sets up for a server-side sign-out. With a stored user and the
 * user info screen open, the test fires the login SDK's sign-out listener with code 401 and a
 * message, and expects that message in a confirm dialog. It taps the dialog's submit button, waits
 * for the login screen to start, and finds the stored login info cleared.
 */
package cn.net.talnelin.xcapp.mine;

import static cn.net.talnelin.xcapp.mine.MineTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import cn.net.talnelin.unify.login.LoginUnite;
import cn.net.talnelin.xcapp.base.R;
import cn.net.talnelin.xcapp.base.dialog.CommConfirmDialog;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.mine.activity.LoginActivity;
import cn.net.talnelin.xcapp.mine.activity.UserInfoActivity;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineModuleInitTest {
    @Test
    public void serverSignOutTellsTheUserAndLogsOut() throws Exception {
        MineTestSupport.startApp();
        MineTestSupport.storeUser();
        Robolectric.buildActivity(UserInfoActivity.class).setup();

        // The next line reads the latest dialog without waiting, so the listener is expected to
        // have shown it before this call returns.
        LoginUnite.getInstance().getConfig().getSignOutListener().onNeedSignOut(401, "账号已在其他设备登录");
        CommConfirmDialog notice = (CommConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号已在其他设备登录", ((TextView) notice.findViewById(R.id.tv_context)).getText().toString());
        notice.findViewById(R.id.btn_submit).performClick();

        // The start of LoginActivity may come from a posted task, so the started-activity queue is
        // polled through await rather than read once.
        Intent login = await(MineTestSupport::nextStarted);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(UserInfoSeriable.getInstance().getmLoginInfo());
    }
}
