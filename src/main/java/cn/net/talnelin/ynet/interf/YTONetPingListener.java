package cn.net.talnelin.ynet.interf;

/**
 * Results of a YTONetPing run, given on the thread that called exec.
 */
public interface YTONetPingListener {

    /**
     * At least one probe got an answer; result is the text of the whole run.
     */
    void OnNetPingFinished(String result);

    /**
     * Average round trip of the answered probes, in milliseconds.
     */
    void OnNetPingAvg(String avg);

    /**
     * No probe got an answer, or the address could not be used.
     */
    void OnNetPingError();
}
