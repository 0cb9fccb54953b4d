/*
 * Takes a file URL and a file name from the launching Intent and shows the name as the title. It
 * downloads the file on MyThreadPool into an office folder under the cache directory, then loads
 * it in a WebView added to flyt_root at runtime. Download failures are logged and reported with a
 * toast, and onDestroy releases the WebView.
 */
package cn.net.talnelin.xcapp.web.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.net.talnelin.common.io.MyLog;
import cn.net.talnelin.common.utils.MyThreadPool;
import cn.net.talnelin.common.utils.ToastUtils;
import cn.net.talnelin.xcapp.base.router.RouterActivityPath;
import cn.net.talnelin.xcapp.web.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 预览文档：把 OFFICE_DOWNLOAD_URL 下载到缓存目录、以 OFFICE_NAME 命名，再在网页视图里打开
 */
@Route(path = RouterActivityPath.Web.PAGER_WEB_PREVIEWOFFICE)
public class PreviewOfficeActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_office);
        String url = getIntent().getStringExtra("OFFICE_DOWNLOAD_URL");
        String name = getIntent().getStringExtra("OFFICE_NAME");
        ((TextView) findViewById(R.id.tv_title)).setText(name);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        webView = new WebView(this);
        webView.getSettings().setAllowFileAccess(true);
        ((FrameLayout) findViewById(R.id.flyt_root)).addView(webView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // getName keeps only the last path segment of OFFICE_NAME, so a name containing
        // directories still lands directly in cache/office; a null name makes this File
        // constructor throw NullPointerException.
        File file = new File(new File(getCacheDir(), "office"), new File(name).getName());
        // OkHttp's execute blocks, so the download runs off the main thread, and only the WebView
        // call goes back to it.
        MyThreadPool.getInstance().execute(() -> {
            try {
                download(url, file);
                runOnUiThread(() -> {
                    // onDestroy sets webView to null, so a download that finishes after the
                    // activity is gone loads nothing.
                    if (webView != null) {
                        webView.loadUrl(Uri.fromFile(file).toString());
                    }
                });
            } catch (IOException e) {
                MyLog.w(e);
                runOnUiThread(() -> ToastUtils.showLong("文件下载失败"));
            }
        });
    }

    private static void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            // Creates the office folder on first use; an existing file with the same name is
            // overwritten, because FileOutputStream truncates it.
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
