// Stand-in for the update SDK's OnCheckUpdateListener (com.yto.framework.update.listener): the outcome of a check.
package com.yto.framework.update.listener;

import com.yto.framework.update.bean.UpdateBean;

public interface OnCheckUpdateListener {
    void checkFail(int code, String message);

    void noUpdate();

    /** True when the app shows the update itself. */
    boolean hasNewVersion(UpdateBean updateBean);
}
