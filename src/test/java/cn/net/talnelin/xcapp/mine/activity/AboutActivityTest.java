/*
 * Drives the about screen. After startApp, the test waits for the A/B switch app_update to load as
 * enabled, then opens AboutActivity and waits for the version label. It taps the check-for-update
 * text, waits until the latest dialog is a UserUpdateDialog, and checks that the server's release
 * note shows both in the dialog and on the screen.
 */
package cn.net.talnelin.xcapp.mine.activity;

import static cn.net.talnelin.xcapp.mine.MineTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import cn.net.talnelin.xcapp.base.R;
import cn.net.talnelin.xcapp.base.dialog.UserUpdateDialog;
import cn.net.talnelin.xcapp.mine.MineTestSupport;
import cn.net.talnelin.yto_abconfig.ABConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The about screen; data/versions.json on the stand-in server lists 1.1.0 (code 2) above this build (code 1). */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    @Test
    public void showsTheVersionAndOffersTheNewerOne() throws Exception {
        MineTestSupport.startApp();
        // await returns only on a value that is neither null nor false, so the screen is opened
        // only once the switch reads true.
        await(() -> ABConfigManager.getInstance().getEnableWithName("app_update"));
        View root = Robolectric.buildActivity(AboutActivity.class).setup().get().getWindow().getDecorView();
        await(() -> MineTestSupport.texts(root).contains("版本号：v1.0.0 (1) "));

        MineTestSupport.withText(root, "检查更新").performClick();
        // Any other latest dialog is mapped to null, so await keeps polling until the update
        // dialog is the one shown.
        UserUpdateDialog dialog = await(() -> ShadowDialog.getLatestDialog() instanceof UserUpdateDialog
                ? (UserUpdateDialog) ShadowDialog.getLatestDialog() : null);
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题，优化登录体验", ((TextView) dialog.findViewById(R.id.singinfo)).getText().toString());
        assertTrue(MineTestSupport.texts(root).contains("修复已知问题，优化登录体验"));
    }
}
