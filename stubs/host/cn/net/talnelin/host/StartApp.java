package cn.net.talnelin.host;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Host part: starts the app from its manifest under Robolectric (README: the start command) and says what came up. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() {
    HostKeyStore.install();
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("Started " + app.getClass().getName() + " (" + app.getPackageName() + ")");
  }
}
