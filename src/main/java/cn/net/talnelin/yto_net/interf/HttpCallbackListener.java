/*
 * Callback pair for an HTTP job: a pre-request hook and a result handler.
 */
package cn.net.talnelin.yto_net.interf;

import cn.net.talnelin.yto_net.HttpJobMsg;

public interface HttpCallbackListener {
    boolean onPreRequest(HttpJobMsg job);

    void onResult(HttpJobMsg job, int response_code, String res);
}
