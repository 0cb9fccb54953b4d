package cn.net.talnelin.ynet.nettool;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

/**
 * Trace route by time-to-live: probes the host (InetAddress.isReachable with a ttl) with a ttl of
 * 1, 2, ... until one reaches it. Shared instance.
 */
public class YTONetTraceRoute {
    private static final int MAX_HOPS = 30;
    private static final int TIME_OUT = 3000;

    private static YTONetTraceRoute instance;

    /**
     * Asks for the native tracer, which this build does not have: the trace is the Java one
     * either way.
     */
    public boolean isCTrace;
    private LDNetTraceRouteListener listener;

    private YTONetTraceRoute() {
    }

    public static synchronized YTONetTraceRoute getInstance() {
        if (instance == null) {
            instance = new YTONetTraceRoute();
        }
        return instance;
    }

    public void initListenter(LDNetTraceRouteListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on the calling thread and reports one whole line per hop (flag false). Java does not
     * see the routers' "time exceeded" answers, so a hop short of the host is "*"; the hop that
     * reaches it names the host's address and the time. A loopback or on-link host is reached at
     * hop 1. OnNetTraceFinished ends every trace, also one for an unknown host.
     */
    public void startTraceRoute(String host) {
        InetAddress address;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            listener.OnNetTraceUpdated(false, "traceroute to " + host + ": unknown host");
            listener.OnNetTraceFinished();
            return;
        }
        String ip = address.getHostAddress();
        listener.OnNetTraceUpdated(false, "traceroute to " + host + " (" + ip + "), " + MAX_HOPS + " hops max");
        for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
            long start = System.nanoTime();
            boolean reached;
            try {
                reached = address.isReachable(null, ttl, TIME_OUT);
            } catch (IOException e) {
                reached = false;
            }
            if (reached) {
                listener.OnNetTraceUpdated(false, String.format(Locale.US, "%d  %s  %.3fms", ttl, ip, (System.nanoTime() - start) / 1e6));
                break;
            }
            listener.OnNetTraceUpdated(false, ttl + "  *");
        }
        listener.OnNetTraceFinished();
    }

    public interface LDNetTraceRouteListener {
        void OnNetTraceUpdated(boolean flag, String route);

        void OnNetTraceFinished();
    }
}
