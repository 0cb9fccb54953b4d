// Stand-in for com.hjq.bar.OnTitleBarListener (the TitleBar library, not served as a Maven artifact); only the members the app calls.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    void onLeftClick(View view);
}
