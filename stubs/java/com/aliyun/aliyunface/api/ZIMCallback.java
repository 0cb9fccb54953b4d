// Stand-in for the Aliyun real-person face SDK (com.aliyun.aliyunface.api.ZIMCallback), which is not served here.
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
