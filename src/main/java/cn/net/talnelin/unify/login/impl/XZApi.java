/*
 * Declares the device calls under /xz/sdk/: checking the device, answered as a string map, then
 * binding it and querying its status.
 */
package cn.net.talnelin.unify.login.impl;

import cn.net.talnelin.unify.login.callback.Callback2;
import cn.net.talnelin.unify.login.entity.result.BaseResult;

import java.util.Map;

/**
 * Device calls (/xz/sdk/...).
 */
public interface XZApi {
    void checkDevice(Callback2<Map<String, String>> callback);

    void bind(Callback2<BaseResult> callback);

    void queryDeviceStatus(Callback2<BaseResult> callback);
}
