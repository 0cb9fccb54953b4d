/*
 * Runs network checks on each domain in the heartbeat settings and uploads one JSON report per
 * domain. getHeart reads the domain list from HeartServiceManage. On a ThreadPool task it walks
 * the domains in order: a DNS lookup, a connection test through the YTONetSocket singleton, and a
 * shell ping. When the connection was marked failed, an extra YTONetPing of the first address
 * follows. Last comes a traceroute whose finish callback passes the collected map to sndLogJson.
 * Each domain's results live in a LinkedHashMap that these listeners fill, while the resolved
 * addresses, the address list and the result code sit in instance fields that each domain
 * overwrites in turn.
 */
package cn.net.talnelin.ynet;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.disk.DeviceInfoUtils;
import cn.net.talnelin.ylog.remote.RemoteManager;
import cn.net.talnelin.ylog.remote.UploadCallback;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.StringUtil;
import cn.net.talnelin.ylog.utils.ThreadPool;
import cn.net.talnelin.ynet.heartbeat.HeartInfo;
import cn.net.talnelin.ynet.heartbeat.HeartServiceManage;
import cn.net.talnelin.ynet.heartbeat.IHeartBeatCallback;
import cn.net.talnelin.ynet.interf.YTONetPingListener;
import cn.net.talnelin.ynet.nettool.YTONetPing;
import cn.net.talnelin.ynet.nettool.YTONetSocket;
import cn.net.talnelin.ynet.nettool.YTONetTraceRoute;
import cn.net.talnelin.ynet.util.YtNetUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class IHeartBeatServiceImp {
    /**
     * Addresses of the domain being checked; replaced on each lookup and handed to the socket
     * singleton.
     */
    private InetAddress[] _remoteInet;
    private YTONetSocket _netSocker;
    private YTONetPing _netPinger;
    private YTONetTraceRoute _traceRouter;
    /**
     * Host-address strings of the current domain; the same list object is assigned to the socket
     * singleton, so clearing it for the next domain also empties what the singleton holds.
     */
    private List<String> _remoteIpList = new ArrayList<>();
    /**
     * dnsTime holds the "useTime" value of the latest lookup as a string, and it must parse as an
     * int when a lookup returns no addresses.
     */
    String dnsTime;
    String hostTime;
    String requestTime;
    /**
     * Single-thread executor whose threads are named "yto_heart_beat" plus a counter starting at
     * 1.
     */
    private static final ExecutorService sHeartThreadPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "yto_heart_beat" + mCount.getAndIncrement());
        }
    });
    private final Map<String, IHeartBeatCallback> mHeartBeatCallbackMap = new ConcurrentHashMap<>();

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Does nothing when HeartServiceManage has no HeartInfo or its domain list is null; otherwise
     * it queues one task that checks the domains one after another, so a slow lookup, ping or
     * trace delays every later domain, and results appear only as uploads.
     */
    public void getHeart() {
        HeartInfo heartInfo = HeartServiceManage.getInstance().getmHeartInfo();
        Log.d(YNetInitializer.TAG, "getHeart()  ----> " + (heartInfo != null));

        if (heartInfo != null) {
            List<String> domainList = heartInfo.getDomainList();
            Log.d(YNetInitializer.TAG, "getHeart()  ----> " + domainList);
            if (domainList != null) {
                ThreadPool.getInstance().execute(() -> {
                    Log.d(YNetInitializer.TAG, "getHeart()  ----> " + domainList);
                    for (String domain : domainList) {
                        // The list object is recreated only when null; reusing it keeps the
                        // reference held by the socket singleton in step.
                        if (_remoteIpList==null){
                            _remoteIpList = new ArrayList<>();
                        }
                                _remoteIpList.clear(); // 清空历史 ip 寻址数据
                                code = 200; // each domain starts from the default result code
                                // Every listener below captures upParams and writes its own keys,
                                // and a later write to a key such as "code" replaces the earlier
                                // one.
                                Map<String, String> upParams = new LinkedHashMap<>(4);

                                Log.e(YNetInitializer.TAG, "解析开始┄┄┄┄" + domain);
                                // 远程访问的ip地址
                                Map<String, Object> map = YtNetUtil.getDomainIp(domain);
                                dnsTime = (String) map.get("useTime");
                                upParams.put("dormain", domain);//目标域名
                                upParams.put("device_model", Build.BRAND + " " + Build.MODEL);//用户设备机型
                                upParams.put("operator", DeviceInfoUtils.getNetworkOperatorName(YLogConfig.getInstance().getContext()));//运营商名称
                                upParams.put("country_code", DeviceInfoUtils.getCountryCode(YLogConfig.getInstance().getContext()));//国家代码（ISO Country Code）
                                _remoteInet = (InetAddress[]) map.get("remoteInet");
                                String ips = "";
                                if (_remoteInet != null) {
                                    for (int i = 0, len = _remoteInet.length; i < len; i++) {
                                        _remoteIpList.add(_remoteInet[i].getHostAddress());
                                        ips += _remoteInet[i].getHostAddress() + ",";
                                    }
                                    upParams.put("host", ips.substring(0, ips.length() - 1));//请求的IP地址
                                    upParams.put("dnsTime", dnsTime);
                                } else {
                                    // A failed lookup is retried once only when its useTime
                                    // exceeds 10000: "12000" triggers a second lookup, while "300"
                                    // goes straight to code 300; either way a failure leaves no
                                    // "host" or "dnsTime" entry.
                                    if (Integer.parseInt(dnsTime) > 10 * 1000) {
                                        Map<String, Object> map1 = YtNetUtil.getDomainIp(domain);
                                        dnsTime = (String) map1.get("useTime");
                                        _remoteInet = (InetAddress[]) map1.get("remoteInet");
                                        if (_remoteInet != null) {
                                            for (int i = 0, len = _remoteInet.length; i < len; i++) {
                                                _remoteIpList.add(_remoteInet[i].getHostAddress());
                                                // ips is still empty here because the first lookup
                                                // added nothing, so the joined string covers the
                                                // retry only.
                                                ips += _remoteInet[i].getHostAddress() + ",";
                                            }
                                            upParams.put("host", ips.substring(0, ips.length() - 1));//请求的IP地址
                                            upParams.put("dnsTime", dnsTime);
                                        } else {
                                            code = 300;
                                        }
                                    } else {
                                        code = 300;
                                    }

                                }
                                // code is written now as 200 or 300; the socket and ping listeners
                                // may overwrite this entry later.
                                upParams.put("code", code + "");//处理结果
                                _netSocker = YTONetSocket.getInstance();
                                // Set before exec, so the singleton holds this domain's addresses
                                // and list when the test runs.
                                _netSocker._remoteInet = _remoteInet;
                                _netSocker._remoteIpList = _remoteIpList;
                                final StringBuilder sbIpConnectTrace = new StringBuilder();

                                // The listener is replaced for each domain; sbIpConnectTrace
                                // collects every update line for the hostProcess entry.
                                _netSocker.initListener(new YTONetSocket.LDNetSocketListener() {
                                    @Override
                                    public void OnNetSocketFinished(String log) {
                                    }

                                    @Override
                                    public void OnNetSocketUpdated(String log) {
                                        Log.d(YNetInitializer.TAG, "OnNetSocketUpdated:" + log);
                                        // Only the map entry changes; the code field keeps its
                                        // value, and a domain already at 300 keeps "300".
                                        if (log.contains("connect to host failed")) {
                                            // DNS 解析成功但连接失败时标记为 400
                                            if (code != 300) {
                                                upParams.put("code", "400");
                                            }

                                        }
                                        sbIpConnectTrace.append(log + "\n");
                                    }

                                    @Override
                                    public void OnNetSocketAvage(String avage) {
                                        // Stores the connection trace and average, then pings the
                                        // domain five times through /system/bin/ping, blocking
                                        // this thread until the process ends before reading its
                                        // output.
                                        Log.e(YNetInitializer.TAG, "avage:" + avage);
                                        upParams.put("hostProcess", sbIpConnectTrace.toString());//IP执行过程
                                        upParams.put("hostTime", avage);//IP执行消耗的时间

                                        String pingUrl = "/system/bin/ping -c 5 " + domain;
                                        Runtime pingRuntime = Runtime.getRuntime();

                                        try {
                                            String pingOutprint = "";
                                            String asd = "0";
                                            Process p = pingRuntime.exec(pingUrl);
                                            try {
                                                p.waitFor();
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                            BufferedReader bf = new BufferedReader(new InputStreamReader(p.getInputStream()));
                                            StringBuilder sb = new StringBuilder();
                                            // Lines after the first are checked for the summary;
                                            // in "rtt min/avg/max/mdev = 10.1/20.2/30.3/1.0 ms",
                                            // splitting on "/" puts the average "20.2" at index 4,
                                            // and without such a line pingTime stays "0".
                                            String readedPingOutprint = bf.readLine();
                                            while (readedPingOutprint != null) {
                                                sb.append(readedPingOutprint + "\n");
                                                readedPingOutprint = bf.readLine();
                                                if (readedPingOutprint != null) {
                                                    if (readedPingOutprint.contains("min/avg/max/mdev")) {
                                                        String[] pingOutprintSplit = readedPingOutprint.split("/");
                                                        if (pingOutprintSplit.length > 4) {
                                                            asd = pingOutprintSplit[4];
                                                        }
                                                    }
                                                }

                                            }
                                            pingOutprint = sb.toString();
                                            bf.close();
                                            p.destroy();
                                            upParams.put("pingProcess", pingOutprint);//ping域名的输出内容
                                            upParams.put("pingTime", asd);//ping域名时间
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                _netSocker.exec(domain);

                                // Reads whatever the socket listener has put into "code" by the
                                // time exec returns; only "400" with at least one resolved address
                                // leads to the extra ping.
                                if (upParams.get("code").equalsIgnoreCase("400")) {
                                    if (_remoteIpList.size() > 0) {
                                        // YTONetPing is built with the argument 4 and pings the
                                        // first resolved address; its callbacks rewrite entries in
                                        // the same upParams.
                                        _netPinger = new YTONetPing(new YTONetPingListener() {
                                            @Override
                                            public void OnNetPingFinished(String result) {
                                                // Writes back the field value, which is 200 here
                                                // because 400 is only marked in the map, so a
                                                // finished ping replaces the earlier "400";
                                                // hostProcess becomes the ping result and the shell
                                                // ping of the domain runs again.
                                                upParams.put("code", code + "");
                                                upParams.put("hostProcess", result);
                                                String asd = "0";
                                                String pingUrl = "/system/bin/ping -c 5 " + domain;
                                                Runtime pingRuntime = Runtime.getRuntime();

                                                try {
                                                    String pingOutprint = "";
                                                    Process p = pingRuntime.exec(pingUrl);
                                                    try {
                                                        p.waitFor();
                                                    } catch (InterruptedException e) {
                                                        e.printStackTrace();
                                                    }
                                                    BufferedReader bf = new BufferedReader(new InputStreamReader(p.getInputStream()));
                                                    StringBuilder sb = new StringBuilder();
                                                    String readedPingOutprint = bf.readLine();
                                                    while (readedPingOutprint != null) {
                                                        sb.append(readedPingOutprint + "\n");
                                                        readedPingOutprint = bf.readLine();
                                                        if (readedPingOutprint != null) {
                                                            if (readedPingOutprint.contains("min/avg/max/mdev")) {
                                                                String[] pingOutprintSplit = readedPingOutprint.split("/");
                                                                if (pingOutprintSplit.length > 4) {
                                                                    asd = pingOutprintSplit[4];
                                                                }
                                                            }
                                                        }

                                                    }
                                                    pingOutprint = sb.toString();
                                                    bf.close();
                                                    p.destroy();
                                                    upParams.put("pingProcess", pingOutprint);//ping域名的输出内容
                                                    upParams.put("pingTime", asd);//ping域名时间
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void OnNetPingAvg(String avg) {
                                                upParams.put("hostTime", avg);//host消耗的时间
                                            }

                                            @Override
                                            public void OnNetPingError() {
                                                // Sets "400" again, so whichever callback writes
                                                // last decides the uploaded code.
                                                upParams.put("code", "400");
                                            }
                                        }, 4);
                                        _netPinger.exec(_remoteIpList.get(0), false);
                                    }
                                }

                                _traceRouter = YTONetTraceRoute.getInstance();
                                // isCTrace is switched on before each trace; the finish callback
                                // is the only place that uploads, so a domain whose traceroute
                                // never finishes is never reported.
                                _traceRouter.isCTrace = true;
                                final StringBuilder sbtraceRouter = new StringBuilder();


                                _traceRouter.initListenter(new YTONetTraceRoute.LDNetTraceRouteListener() {

                                    @Override
                                    public void OnNetTraceUpdated(boolean flag, String route) {
                                        // With flag set, a route containing the asterisk marker
                                        // ends its line and other fragments are joined without a
                                        // newline; with flag clear every route gets its own line.
                                        if (flag) {
                                            if (route.contains("**********")) {
                                                sbtraceRouter.append(route + "\n");
                                            } else {
                                                sbtraceRouter.append(route);
                                            }

                                        } else {
                                            sbtraceRouter.append(route + "\n");
                                        }
                                    }

                                    @Override
                                    public void OnNetTraceFinished() {
                                        // Stores the full trace output, then sends the whole map
                                        // for this domain from inside the traceroute callback.
                                        upParams.put("traceRouteProcess", sbtraceRouter.toString());//路由追踪的执行输出情况
                                        if (StringUtil.isEmpty(upParams.get("traceRouteProcess"))) {
                                            upParams.put("traceRouteProcess", sbtraceRouter.toString());//路由追踪的执行输出情况
                                        }
                                        sndLogJson(upParams);
                                    }
                                });
                                // The loop moves on to the next domain once this call returns.
                                _traceRouter.startTraceRoute(domain);
                    }
                });
            }
        }
    }


    public void destroy() {
    }

    /**
     * Serializes the map to JSON and sends it through RemoteManager; logMap only wraps the body
     * for the debug line, and success or failure is only logged, with no retry.
     */
    private void sndLogJson(Map<String, String> map) {
        Map<String, String> logMap = new LinkedHashMap<>(4);
        String json = new JSONObject(map).toString();
        logMap.put("body", json);
        DebugLog.d(YNetInitializer.TAG, "\n uploadnet  ----> " + logMap.toString());
        RemoteManager.getInstance().sendLogJson(json, new UploadCallback<String, String>() {
            @Override
            public void onSuccess(String result) {
                DebugLog.d(YNetInitializer.TAG, "appUseTime------>" + result);
            }

            @Override
            public void onFail(String result) {
                DebugLog.d(YNetInitializer.TAG, "appUseTime------>" + result);
            }
        });
    }

    /**
     * Result code shared by the per-domain checks: reset to 200 for each domain, set to 300 when
     * no addresses resolve, and read by the socket and ping callbacks; "400" is written only into
     * the map, never into this field.
     */
    int code = 200;
}
