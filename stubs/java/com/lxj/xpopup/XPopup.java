// Stand-in for XPopup (com.lxj.xpopup): the confirm popup is a plain AlertDialog.
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** A plain dialog leaves the navigation bar alone. */
        public Builder hasNavigationBar(boolean has) {
            return this;
        }

        /** A plain dialog is dropped once dismissed anyway. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            return this;
        }

        /** Title, content, and buttons that call the listeners; the cancel button is left out when hideCancel. */
        public AlertDialog asConfirm(CharSequence title, CharSequence content, CharSequence cancelText, CharSequence confirmText,
                                     OnConfirmListener confirm, OnCancelListener cancel, boolean hideCancel) {
            AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                    .setPositiveButton(confirmText, (d, which) -> {
                        if (confirm != null) {
                            confirm.onConfirm();
                        }
                    });
            if (!hideCancel) {
                b.setNegativeButton(cancelText, (d, which) -> {
                    if (cancel != null) {
                        cancel.onCancel();
                    }
                });
            }
            return b.create();
        }
    }
}
