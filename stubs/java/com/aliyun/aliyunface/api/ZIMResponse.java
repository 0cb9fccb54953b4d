// Stand-in for the Aliyun real-person face SDK (com.aliyun.aliyunface.api.ZIMResponse), which is not served here.
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
