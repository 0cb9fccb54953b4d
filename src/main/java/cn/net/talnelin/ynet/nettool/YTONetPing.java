package cn.net.talnelin.ynet.nettool;

import cn.net.talnelin.ynet.interf.YTONetPingListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Probes one address a given number of times with InetAddress.isReachable: an ICMP echo where the
 * process may send one, else a TCP connect to the echo port (a refused connect is an answer too).
 */
public class YTONetPing {
    private static final int TIME_OUT = 3000;

    private final YTONetPingListener listener;
    private final int count;

    public YTONetPing(YTONetPingListener listener, int count) {
        this.listener = listener;
        this.count = count;
    }

    /**
     * Runs the probes on the calling thread, one line each. When any got an answer the listener
     * gets OnNetPingAvg (ms, answered probes only) and then OnNetPingFinished with the text;
     * otherwise, or when ip is no address, OnNetPingError. The flag is taken for callers; these
     * probes have no setting it could choose.
     */
    public void exec(String ip, boolean flag) {
        InetAddress address;
        try {
            address = InetAddress.getByName(ip);
        } catch (UnknownHostException e) {
            listener.OnNetPingError();
            return;
        }
        StringBuilder result = new StringBuilder("PING " + address.getHostAddress() + ": " + count + " probes\n");
        double total = 0;
        int answered = 0;
        for (int i = 1; i <= count; i++) {
            long start = System.nanoTime();
            boolean reached;
            try {
                reached = address.isReachable(TIME_OUT);
            } catch (IOException e) {
                reached = false;
            }
            double time = (System.nanoTime() - start) / 1e6;
            if (reached) {
                total += time;
                answered++;
                result.append(String.format(Locale.US, "reply from %s: probe=%d time=%.3f ms\n", address.getHostAddress(), i, time));
            } else {
                result.append(String.format(Locale.US, "no reply from %s: probe=%d\n", address.getHostAddress(), i));
            }
        }
        if (answered == 0) {
            listener.OnNetPingError();
            return;
        }
        String avg = String.format(Locale.US, "%.3f", total / answered);
        result.append(String.format(Locale.US, "%d probes, %d answered, avg %s ms\n", count, answered, avg));
        listener.OnNetPingAvg(avg);
        listener.OnNetPingFinished(result.toString());
    }
}
