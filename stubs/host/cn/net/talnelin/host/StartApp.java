package cn.net.talnelin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import cn.net.talnelin.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Host part: starts the app from its manifest under Robolectric (README: the start command) as a
 * launcher would, with the stand-in server up, and says what came up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  @SuppressWarnings("unchecked")
  public void start() throws Exception {
    HostKeyStore.install();
    StubServer.start();
    Application app = RuntimeEnvironment.getApplication();
    System.out.println("Started " + app.getClass().getName() + " (" + app.getPackageName() + ")");
    // On a device the start-up provider runs the app's initializers before the first screen.
    Robolectric.setupContentProvider(InitializationProvider.class);
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
    Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launcher.activityInfo.name);
    Robolectric.buildActivity(first, launch).setup();
    System.out.println("Launcher activity " + first.getName());
    shadowOf(Looper.getMainLooper()).idle();
    for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
      System.out.println("Then " + (next.getComponent() != null ? next.getComponent().getClassName() : next));
    }
  }
}
