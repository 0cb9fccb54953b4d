package cn.net.talnelin.ynet.heartbeat;

/**
 * 监听心跳状况
 */
public interface IHeartBeatCallback {

    /**
     * 返回心跳监控状态
     * @param isSuccess
     * @param msg
     */
    public void onHeartResponse(boolean isSuccess, String msg);

}
