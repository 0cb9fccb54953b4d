/*
 * Fetches named switch configurations as JSON from one of two hosts, keeps them in an in-memory
 * concurrent map and saves the fetched object under "sp_ab_config" as a fallback. load sends an
 * HTTP GET. On success the response is parsed on the business handler and each object-valued entry
 * of "result" is merged into the map; on failure the saved copy is read instead. The lookup
 * methods fill an empty map from the saved copy, then read the "switch" and "data" fields of the
 * named entry.
 */
package cn.net.talnelin.yto_abconfig;

import android.content.Context;
import android.text.TextUtils;

import cn.net.talnelin.yto_net.HttpLite;
import cn.net.talnelin.yto_net.util.FactoryUtils;
import cn.net.talnelin.yto_net.util.HandlerUtil;
import cn.net.talnelin.yto_net.util.StringUtils;
import cn.net.talnelin.yto_net.util.UniBundle;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class ABConfigManager {

    /**
     * Keyed by config name, each value being a JSON object with "switch" and optionally "data";
     * concurrent because load writes it on the business handler while getters run on whatever
     * thread calls them.
     */
    private ConcurrentHashMap<String, JSONObject> configMap = new ConcurrentHashMap<>();
    private static volatile ABConfigManager sInstance;
    /**
     * Read once at class initialisation; a missing key makes getString throw, so the class fails
     * to initialise.
     */
    private static final java.util.ResourceBundle SERVERS = java.util.ResourceBundle.getBundle("servers");
    public static final String HOST_UAt = SERVERS.getString("abconfig.uat");
    public static final String HOST = SERVERS.getString("abconfig.prod");
    /**
     * Defaults to true, so load targets HOST unless setProd(false) is called before it.
     */
    private boolean isProd = true;

    public boolean isProd() {
        return this.isProd;
    }

    public void setProd(boolean prod) {
        this.isProd = prod;
    }

    private String getUrl(){
        return isProd ? HOST : HOST_UAt;
    }

    public void load(Context context,String system){
        Map params = new FactoryUtils.MapFactory().append("function","7").append("system",system).getMap();
        HttpLite.get().doGet(getUrl(),params,new HttpLite.HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Parsing and map updates run on the business handler thread rather than the
                // network callback thread.
                HandlerUtil.getBusinessHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if(!TextUtils.isEmpty(result)){
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // optInt returns 0 when "code" is absent or not numeric, so such
                                // responses change nothing.
                                if(jsonObject.optInt("code")==200){
                                    JSONObject object = jsonObject.optJSONObject("result");
                                    if(object!=null){
                                        Iterator<String> iterators = object.keys();
                                        while(iterators.hasNext()){
                                            String key = iterators.next();
                                            if(object.has(key)){
                                                JSONObject value = object.optJSONObject(key);
                                                // Non-object values such as "x": 1 are skipped;
                                                // existing keys are overwritten and keys missing
                                                // from this response stay in the map.
                                                if(value != null){
                                                    configMap.put(key,value);
                                                }
                                            }
                                        }
                                        // The whole result is saved, including non-object entries,
                                        // which loadCacheMap skips by the same test.
                                        UniBundle.asyncPutString("sp_ab_config", object.toString());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
                // Does nothing if the map already holds entries from an earlier load or cache
                // read.
                loadCacheMap();
            }
        });
    }

    public static ABConfigManager getInstance() {
        // Double-checked locking; the volatile field makes the constructed instance visible to
        // threads that skip the lock.
        if (sInstance == null) {
            synchronized (ABConfigManager.class) {
                if (sInstance == null) {
                    sInstance = new ABConfigManager();
                }
            }
        }
        return sInstance;
    }

    public Object getConfigWithName(String name){
        if(StringUtils.isEmpty(name)){
            return null;
        }
        if(configMap.isEmpty()){
            loadCacheMap();
        }
        Set<String> keySet = configMap.keySet();
        for (String key : keySet){
            System.out.println(key +" = "+ configMap.get(key)+"");
        }
        JSONObject jsonObject = configMap.get(name);
        // optInt gives 0 for a missing or non-numeric switch, so {"switch":1,"data":{"a":2}}
        // returns {"a":2}, while {"switch":0} or an unknown name returns null.
        if(jsonObject==null || jsonObject.optInt("switch")==0) {
            return null;
        }else{
            return jsonObject.opt("data");
        }
    }

    public boolean getEnableWithName(String name){
        if(StringUtils.isEmpty(name)){
            return false;
        }
        return getEnableWithName(name,false);
    }


    public boolean getEnableWithName(String name,boolean defaultValue){
        if(configMap.isEmpty()){
            loadCacheMap();
        }
        boolean enable = false;
        try {
            JSONObject jsonObject = configMap.get(name);
            if(jsonObject == null){
                // Only an unknown name falls back to defaultValue.
                return defaultValue;
            }
            // Compared as text, so switch 1 or "1" enables, while true, "true" or a missing switch
            // gives false rather than defaultValue.
            String value = jsonObject.optString("switch");
            enable = TextUtils.equals(value,"1") ? true : false;
        }catch (Exception e){
            enable = defaultValue;
        }
        return enable;
    }

    private void loadCacheMap() {
        try {
            // Keeps the saved copy from overwriting entries already taken from the network.
            if (configMap.isEmpty() == false) {
                return;
            }
            String configMapJson = UniBundle.getString("sp_ab_config", "");
            if (!TextUtils.isEmpty(configMapJson)) {
                JSONObject object = new JSONObject(configMapJson);
                Iterator<String> iterators = object.keys();
                while (iterators.hasNext()) {
                    String key = iterators.next();
                    if (object.has(key)) {
                        JSONObject value = object.optJSONObject(key);
                        if (value != null) {
                            configMap.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

}
