/*
 * Opens the user info screen with the user from storeUser and checks that the name, code, phone,
 * department and title are all shown.
 */
package cn.net.talnelin.xcapp.mine.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.net.talnelin.xcapp.mine.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Test
    public void showsTheStoredUser() throws Exception {
        MineTestSupport.startApp();
        MineTestSupport.storeUser();
        View root = Robolectric.buildActivity(UserInfoActivity.class).setup().get().getWindow().getDecorView();

        // Once the name appears, the whole text list is taken, since the other fields are expected
        // to be filled along with it.
        List<String> shown = MineTestSupport.await(() -> MineTestSupport.texts(root).contains("测试用户") ? MineTestSupport.texts(root) : null);
        assertTrue(shown.containsAll(List.of("测试用户", "10001", "13800000001", "信息技术部", "工程师")));
    }
}
