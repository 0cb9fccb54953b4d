// Stand-in for JPush's JNotifyActivity (cn.jpush.android.service): the SDK's notification trampoline screen.
package cn.jpush.android.service;

import android.app.Activity;

public class JNotifyActivity extends Activity {
}
