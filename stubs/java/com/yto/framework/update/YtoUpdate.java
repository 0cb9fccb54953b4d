// Stand-in for the maker's update SDK (com.yto.framework.update): asks the app server (servers.properties key "app") for the newest version.
package com.yto.framework.update;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yto.framework.update.bean.UpdateBean;
import com.yto.framework.update.bean.UpdateParams;
import com.yto.framework.update.listener.OnCheckUpdateListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ResourceBundle;

import org.json.JSONObject;

public class YtoUpdate {
    public static final String PATH = "/app/update/check";
    private static final YtoUpdate INSTANCE = new YtoUpdate();
    private boolean debug;

    public static YtoUpdate getInstance() {
        return INSTANCE;
    }

    public YtoUpdate setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    // The four colours style the SDK's own update dialog; the app shows its own, so the stand-in has none.
    public YtoUpdate dialogTitleTextColor(int color) {
        return this;
    }

    public YtoUpdate dialogButtonAgreeTextColor(int color) {
        return this;
    }

    public YtoUpdate dialogButtonIgnoreTextColor(int color) {
        return this;
    }

    public YtoUpdate dialogButtonDescriptionTextColor(int color) {
        return this;
    }

    /**
     * Posts the params and this build's version to the server off the main thread, then on the main thread calls
     * hasNewVersion when the server's version is above this build's versionCode, noUpdate when not (or when the
     * server knows none), checkFail(HTTP status or body code, or -1 with the error) otherwise. Every caller passes
     * false for the flag, whose meaning is unknown; the stand-in ignores it.
     */
    public void checkUpdate(Activity activity, UpdateParams params, boolean flag, OnCheckUpdateListener listener) {
        Context app = activity.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                int versionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
                JSONObject body = new JSONObject().put("systemCode", params.getSystemCode()).put("deviceId", params.getDeviceID())
                        .put("accountId", params.getAccountID()).put("packageName", app.getPackageName()).put("versionCode", versionCode);
                String host = ResourceBundle.getBundle("servers").getString("app");
                HttpURLConnection c = (HttpURLConnection) new URL(host + PATH).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = c.getResponseCode();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
                    byte[] b = new byte[4096];
                    for (int n; in != null && (n = in.read(b)) > 0; ) {
                        buf.write(b, 0, n);
                    }
                }
                String text = buf.toString("UTF-8");
                if (debug) {
                    Log.d("YtoUpdate", status + " " + text);
                }
                if (status != 200) {
                    main.post(() -> listener.checkFail(status, text));
                    return;
                }
                JSONObject reply = new JSONObject(text);
                JSONObject data = reply.optJSONObject("data");
                if (reply.optInt("code") != 0) {
                    main.post(() -> listener.checkFail(reply.optInt("code"), reply.optString("message")));
                } else if (data == null || Integer.parseInt(data.getString("version")) <= versionCode) {
                    main.post(listener::noUpdate);
                } else {
                    UpdateBean bean = new UpdateBean(data);
                    main.post(() -> listener.hasNewVersion(bean));
                }
            } catch (Exception e) {
                main.post(() -> listener.checkFail(-1, e.toString()));
            }
        }).start();
    }
}
