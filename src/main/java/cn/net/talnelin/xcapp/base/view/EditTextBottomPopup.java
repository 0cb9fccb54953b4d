/*
 * A bottom-sliding popup built on XPopup's BottomPopupView, created from a context and an
 * input-confirm listener.
 */
package cn.net.talnelin.xcapp.base.view;

import android.content.Context;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class EditTextBottomPopup extends BottomPopupView {

    public EditTextBottomPopup(Context context, OnInputConfirmListener onInputConfirmListener) {
        super(context);

    }
}
