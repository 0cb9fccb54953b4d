package cn.net.talnelin.ynet.nettool;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.Locale;

/**
 * Times TCP connects to the web port of the addresses a caller resolved. Shared instance: the
 * caller writes the addresses into the public fields before exec.
 */
public class YTONetSocket {
    private static final int PORT = 80;
    private static final int CONN_TIMES = 4;
    private static final int TIME_OUT = 6000;

    private static YTONetSocket instance;

    public InetAddress[] _remoteInet;
    public List<String> _remoteIpList;
    private LDNetSocketListener listener;

    private YTONetSocket() {
    }

    public static synchronized YTONetSocket getInstance() {
        if (instance == null) {
            instance = new YTONetSocket();
        }
        return instance;
    }

    public void initListener(LDNetSocketListener listener) {
        this.listener = listener;
    }

    /**
     * Connects CONN_TIMES times to port 80 of each address in _remoteInet. Every attempt gives one
     * OnNetSocketUpdated line (a failed one contains "connect to host failed"); then
     * OnNetSocketAvage gets the average of the connects that succeeded, in ms ("0" when none did),
     * and OnNetSocketFinished the whole log. Everything runs on the calling thread, before exec
     * returns.
     */
    public void exec(String host) {
        StringBuilder log = new StringBuilder();
        double total = 0;
        int connected = 0;
        if (_remoteInet == null || _remoteInet.length == 0) {
            update(log, "connect to host failed: no address for " + host);
        } else {
            for (InetAddress address : _remoteInet) {
                String ip = address.getHostAddress();
                for (int i = 1; i <= CONN_TIMES; i++) {
                    long start = System.nanoTime();
                    try (Socket socket = new Socket()) {
                        socket.connect(new InetSocketAddress(address, PORT), TIME_OUT);
                        double time = (System.nanoTime() - start) / 1e6;
                        total += time;
                        connected++;
                        update(log, String.format(Locale.US, "connect to host %s:%d (%d/%d) time=%.3fms",
                                ip, PORT, i, CONN_TIMES, time));
                    } catch (IOException e) {
                        update(log, String.format(Locale.US, "connect to host failed %s:%d (%d/%d) %s",
                                ip, PORT, i, CONN_TIMES, e.getMessage()));
                    }
                }
            }
        }
        listener.OnNetSocketAvage(connected == 0 ? "0" : String.format(Locale.US, "%.3f", total / connected));
        listener.OnNetSocketFinished(log.toString());
    }

    private void update(StringBuilder log, String line) {
        log.append(line).append('\n');
        listener.OnNetSocketUpdated(line);
    }

    public interface LDNetSocketListener {
        void OnNetSocketFinished(String log);

        void OnNetSocketUpdated(String log);

        void OnNetSocketAvage(String avage);
    }
}
