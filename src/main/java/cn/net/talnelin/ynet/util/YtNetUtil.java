package cn.net.talnelin.ynet.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

public class YtNetUtil {

    /**
     * Resolves the domain. "useTime" is the lookup's duration in whole milliseconds, as a decimal
     * string; "remoteInet" is the InetAddress[] found, or null when the lookup failed.
     */
    public static Map<String, Object> getDomainIp(String domain) {
        Map<String, Object> map = new HashMap<>();
        InetAddress[] remoteInet = null;
        long start = System.currentTimeMillis();
        try {
            remoteInet = InetAddress.getAllByName(domain);
        } catch (UnknownHostException | SecurityException e) {
            e.printStackTrace();
        }
        map.put("useTime", String.valueOf(System.currentTimeMillis() - start));
        map.put("remoteInet", remoteInet);
        return map;
    }
}
