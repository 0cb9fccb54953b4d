// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core): a plain FrameLayout for a popup's content.
package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

public class BottomPopupView extends FrameLayout {
    public BottomPopupView(Context context) {
        super(context);
    }
}
