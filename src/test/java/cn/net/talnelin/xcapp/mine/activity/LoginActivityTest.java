/*
 * Tests LoginActivity's SMS-code sign-in. Before each test, the app is started and a fresh login
 * screen is opened, and its job-number, phone, code and get-code views are kept. The validation
 * cases check the toast, and that nothing is sent or stored. The send-code case checks the
 * countdown. The full case reads the code LoginServer issued, taps login and waits for
 * MainActivity. sendCode is the shared step: it fills both fields, taps get-code, and waits for
 * the server and the button's countdown.
 */
package cn.net.talnelin.xcapp.mine.activity;

import static cn.net.talnelin.xcapp.mine.MineTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.net.talnelin.stubserver.LoginServer;
import cn.net.talnelin.xcapp.base.entity.UserInfoSeriable;
import cn.net.talnelin.xcapp.main.activity.MainActivity;
import cn.net.talnelin.xcapp.mine.MineTestSupport;
import cn.net.talnelin.xcapp.mine.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SMS-code login against the stand-in sign-in and app servers. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Kept so that close can destroy the screen after each test.
     */
    private ActivityController<LoginActivity> controller;
    private LoginActivity activity;
    private EditText jobNumber, phone, code;
    private TextView getCode;

    @Before
    public void open() throws Exception {
        MineTestSupport.startApp();
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        activity = controller.get();
        jobNumber = activity.findViewById(R.id.tv_jobnum);
        phone = activity.findViewById(R.id.tv_phone);
        code = activity.findViewById(R.id.tv_code);
        getCode = activity.findViewById(R.id.tv_getyzm);
        // Each test starts with an empty job number and sets one itself when it needs it.
        jobNumber.setText("");
    }

    @After
    public void close() {
        controller.destroy();
    }

    @Test
    public void emptyJobNumberShowsThePromptAndSendsNothing() {
        phone.setText("13800000001");
        code.setText("123456");
        activity.findViewById(R.id.btn_logion).performClick();
        // Runs the main-thread tasks the click posted, so the toast and any dialog exist before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请输入工号", ShadowToast.getTextOfLatestToast());
        // A ProgressDialog would mean a request was started; none may appear.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog);
        }
        assertNull(UserInfoSeriable.getInstance().getmUserInfo());
    }

    @Test
    public void sendCodeStartsTheCountdown() throws Exception {
        sendCode("13800000001");

        // sendCode returns as soon as the countdown text begins with "(", while it still reads 59
        // seconds.
        assertEquals("(59s)后重新获取", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badPhoneNumberSendsNoCode() {
        jobNumber.setText("10001");
        phone.setText("1380000");
        getCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // LoginServer keeps each code it issues under job number and phone, so null shows no
        // request for the seven-digit number reached it.
        assertNull(LoginServer.smsCode("10001", "1380000"));
        assertTrue(getCode.isClickable());
    }

    @Test
    public void loginWithTheCodeFetchesTheUserAndOpensMain() throws Exception {
        sendCode("13800000001");
        // Uses the exact code the server issued for this job number and phone, so the sign-in is
        // accepted.
        code.setText(LoginServer.smsCode("10001", "13800000001"));
        activity.findViewById(R.id.btn_logion).performClick();
        Intent main = await(MineTestSupport::nextStarted);

        assertEquals("测试用户", UserInfoSeriable.getInstance().getmLoginInfo().getUserName());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The login screen finishes itself once it has started MainActivity.
        assertTrue(activity.isFinishing());
    }

    private void sendCode(String mobile) throws Exception {
        jobNumber.setText("10001");
        phone.setText(mobile);
        getCode.performClick();
        // All three must hold together: the server has issued a code, the get-code view is no
        // longer clickable, and its text starts the "(…s)" countdown.
        await(() -> LoginServer.smsCode("10001", mobile) != null && !getCode.isClickable()
                && getCode.getText().toString().startsWith("("));
    }
}
