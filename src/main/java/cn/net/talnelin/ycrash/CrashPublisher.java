/*
 * Turns crash tombstone files into JSON log entries and uploads them through RemoteManager. The
 * Java and native paths share sendToServer and differ only in caller tag and crash type string. A
 * non-null emergency triggers an immediate upload that blocks up to 10 seconds and deletes the
 * file on success. A null emergency appends two sections to the tombstone instead. The ANR path
 * only logs.
 */
package cn.net.talnelin.ycrash;

import android.util.Log;

import cn.net.talnelin.ylog.CallerUser;
import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.remote.RemoteManager;
import cn.net.talnelin.ylog.remote.UploadCallback;
import cn.net.talnelin.ylog.utils.DebugLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class CrashPublisher {

    /**
     * Level string attached to every uploaded entity.
     */
    public static final String LOG_LEVEL = "YTOCrash";
    /**
     * Caller tags that identify the crash kind in an upload; each send method passes its own.
     */
    public static CallerUser CALLER_NATIVE = new CallerUser("nativeCrash");
    public static CallerUser CALLER_JAVA = new CallerUser("javaCrash");
    public static CallerUser CALLER_ANR = new CallerUser("anrCrash");


    public void postJavaCrash(String mLogPath, final String emergency) {

        Log.e("YCrash", "log path: " + (mLogPath != null ? mLogPath : "(null)") + ", " + "emergency: " + (emergency != null ? emergency : "(null)"));

        if (emergency != null) {
            //Java Crash可以展开更新，可以直接删除
            sendJavaCrash(mLogPath, emergency, true, true);
        } else {
            //模拟更新Tombstone文件, 追加 EXPANDED_KEY_1、EXPANDED_KEY_2
            TombstoneManager.appendSection(mLogPath, "expanded_key_1", "expanded_content");
            TombstoneManager.appendSection(mLogPath, "expanded_key_2", "expanded_content_row_1\nexpanded_content_row_2");
        }
    }

    /**
     * isDeleteFile removes the tombstone after a successful upload. isSync makes the caller wait,
     * bounded, for either callback.
     */
    static void sendJavaCrash(String logPath, String emergency, boolean isDeleteFile, boolean isSync) {
        sendToServer(logPath, emergency, CALLER_JAVA, "java_crash", isDeleteFile, isSync);
    }

    /**
     * The tombstone plus emergency text is parsed into a map and sent as JSON under the
     * "CommonCrash" tag. If parsing throws IOException, nothing is sent and the error is only
     * printed. The latch is counted down by both callbacks, so a failure also releases the waiter.
     */
    private static void sendToServer(String logPath, String emergency, CallerUser callerUser, String crashType, boolean isDeleteFile, final boolean isSync) {
        try {
            Map<String, String> map = TombstoneParser.parse(logPath, emergency);
            String json = new JSONObject(map).toString();
            LogEntity logEntity = new LogEntity(callerUser, "CommonCrash", crashType, LOG_LEVEL, json);
            final CountDownLatch latch = new CountDownLatch(1);
            RemoteManager.getInstance().sendLogJson(logEntity, new UploadCallback<String, String>() {
                @Override
                public void onSuccess(String s) {
                    DebugLog.e("sendLogJson", s);
                    // The file is deleted only on success, so a failed upload leaves it on disk.
                    if (isDeleteFile) {
                        TombstoneManager.deleteTombstone(logPath);
                    }

                    latch.countDown();
                }

                @Override
                public void onFail(String s) {
                    DebugLog.e("sendLogJson", s);
                    latch.countDown();
                }
            });
            if (isSync) {
                // await returns false after 10 seconds without a callback; that result is ignored
                // and the method returns while the upload may still be pending.
                latch.await(10, TimeUnit.SECONDS);
            }

        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void postNativeCrash(String mLogPath, final String emergency) {
        Log.e("YCrash", "log path: " + (mLogPath != null ? mLogPath : "(null)") + ", " + "emergency: " + (emergency != null ? emergency : "(null)"));
        // Times the branch that runs and logs the elapsed milliseconds.
        long startTime = System.currentTimeMillis();
        if (emergency != null) {
            sendNativeCrash(mLogPath, emergency, true, true);
        } else {
            //模拟更新Tombstone文件, 追加 EXPANDED_KEY_1、EXPANDED_KEY_2
            TombstoneManager.appendSection(mLogPath, "expanded_key_1", "expanded_content");
            TombstoneManager.appendSection(mLogPath, "expanded_key_2", "expanded_content_row_1\nexpanded_content_row_2");
        }
        long endTime = System.currentTimeMillis();
        Log.i("YCrash", "写文件耗时：" + (endTime - startTime));
    }

    static void sendNativeCrash(String logPath, String emergency, boolean isDeleteFile, boolean isSync) {
        sendToServer(logPath, emergency, CALLER_NATIVE, "native_crash", isDeleteFile, isSync);
    }

    /**
     * Only logs the path and emergency text; nothing is parsed or uploaded.
     */
    public void postAnrCrash(String mLogPath, final String emergency) {
        Log.e("YCrash", "log path: " + (mLogPath == null ? "(null)" : mLogPath) + ", " + "emergency: " + (emergency == null ? "(null)" : emergency));
    }

    /**
     * Overwrites debug.json in the crash log directory with the parsed JSON. Any exception,
     * including one from close, is printed or swallowed.
     */
    private void debugToJson(String mLogPath, String emergency) {
        FileWriter fW = null;
        try {
            File jsonFile = new File(CrashMaster.getLogDir() + "/debug.json");
            jsonFile.createNewFile();
            fW = new FileWriter(jsonFile, false);
            String json = new JSONObject(TombstoneParser.parse(mLogPath, emergency)).toString();
            Log.e("YCrash", "----->" + json);
            fW.write(json);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fW != null) {
                try {
                    fW.close();
                } catch (Exception e) {
                }
            }
        }
    }


}
