/*
 * Chrome client that hides a progress view once loading reaches 70 percent and shows it again
 * below that. It also passes each page title it receives to an optional listener. The title view
 * and flag are fixed at construction.
 */
package cn.net.talnelin.xcapp.base.web.webview;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.net.talnelin.xcapp.base.interfaces.WebGetTitleListener;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class ProgressWebChromeClient extends WebChromeClient {
    private final View mProgressBar;
    private WebGetTitleListener mWebGetTitleListener;
    private TextView tvTitle;
    private boolean useWebTitle;

    /**
     * Can be set or replaced at any time; null stops title forwarding.
     */
    public void setWebTitleListener(WebGetTitleListener l) {
        this.mWebGetTitleListener = l;
    }

    public ProgressWebChromeClient(View mProgressBar, TextView tvTitle, boolean useWebTitle) {
        this.mProgressBar = mProgressBar;
        this.tvTitle = tvTitle;
        this.useWebTitle = useWebTitle;
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
        // tvTitle must be non-null, since its current text is read for this log line.
        Log.e("gsnwebview", tvTitle.getText().toString() + "----------------------getTitle()----------------------" + s);
        if (mWebGetTitleListener != null) {
            mWebGetTitleListener.getTitle(s);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Hidden from 70 onward even before loading ends; e.g. 70 hides it, while a later 69 shows
        // it again.
        if (newProgress >= 70) {
            mProgressBar.setVisibility(View.GONE);
        } else {
            // Only a GONE bar is made visible again, so a bar set INVISIBLE elsewhere stays
            // invisible.
            if (mProgressBar.getVisibility() == View.GONE)
                mProgressBar.setVisibility(View.VISIBLE);
        }

        super.onProgressChanged(view, newProgress);
    }
}
