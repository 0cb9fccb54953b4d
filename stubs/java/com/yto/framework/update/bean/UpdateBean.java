// Stand-in for the update SDK's UpdateBean (com.yto.framework.update.bean): the newest version as the server describes it.
package com.yto.framework.update.bean;

import org.json.JSONObject;

public class UpdateBean {
    private final String apk_url, content, title, update_time, version, version_name;
    private final int type;

    /** From the "data" object of the server's reply. */
    public UpdateBean(JSONObject data) {
        apk_url = data.optString("apk_url");
        content = data.optString("content");
        title = data.optString("title");
        type = data.optInt("type");
        update_time = data.optString("update_time");
        version = data.optString("version");
        version_name = data.optString("version_name");
    }

    public String getApk_url() {
        return apk_url;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    /** 2 = forced update. */
    public int getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /** The versionCode as a decimal string. */
    public String getVersion() {
        return version;
    }

    public String getVersion_name() {
        return version_name;
    }
}
