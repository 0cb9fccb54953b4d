package cn.net.talnelin.host;
import android.content.Context;
import java.io.File;
import java.net.URL;
import java.util.*;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import com.alibaba.android.arouter.utils.ClassUtils;
/** Host stand-in: lists generated route classes from the class path, as the device lists them from the dex files. */
@Implements(ClassUtils.class)
public class ShadowClassUtils {
  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
    Set<String> names = new HashSet<>();
    Enumeration<URL> dirs = ShadowClassUtils.class.getClassLoader().getResources(packageName.replace('.', '/'));
    while (dirs.hasMoreElements()) {
      URL u = dirs.nextElement();
      // Jar entries on the class path are skipped, while ARouter on a device finds route classes
      // in every dex file.
      if (!"file".equals(u.getProtocol())) continue;
      for (String f : Objects.requireNonNull(new File(u.toURI()).list()))
        if (f.endsWith(".class")) names.add(packageName + "." + f.substring(0, f.length() - 6));
    }
    return names;
  }
}
