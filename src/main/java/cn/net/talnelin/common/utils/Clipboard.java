package cn.net.talnelin.common.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 文件名称:Clipboard.java
 * <p>
 * 剪切板工具
 */
public class Clipboard {

    public static void setCopy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is always "Label". If the service is null, nothing is copied and no
        // error is raised.
        ClipData clip = ClipData.newPlainText("Label", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

}
