package cn.net.talnelin.ylog.remote;

import cn.net.talnelin.ylog.FixedPrint;
import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.disk.DiskStyleAdapter;
import cn.net.talnelin.ylog.utils.FilePathManager;
import cn.net.talnelin.ylog.utils.FileUtil;
import cn.net.talnelin.ylog.utils.LogFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * des：日志上传。Every upload is a SendWorker on one upload thread, so uploads run one after the
 * other.
 */
public final class RemoteManager {

    private final ThreadPoolExecutor poolExecutor;

    private static class InstanceHolder {
        private static final RemoteManager instance = new RemoteManager();
    }

    public static RemoteManager getInstance() {
        return InstanceHolder.instance;
    }

    private RemoteManager() {
        poolExecutor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                r -> new Thread(r, "YLog_Upload"));
        poolExecutor.allowCoreThreadTimeOut(true);
    }

    public ExecutorService getPoolExecutor() {
        return poolExecutor;
    }

    /**
     * Uploads one JSON record as it is.
     */
    public void sendLogJson(String json, UploadCallback<String, String> callback) {
        sendLogJson(json, null, callback);
    }

    /**
     * Uploads one JSON record; extra (such as "d" and "type") is sent with the request's params.
     */
    public void sendLogJson(String json, Map<String, String> extra, UploadCallback<String, String> callback) {
        poolExecutor.execute(new SendWorker(extra, new SendWorker.SendEntity(json), callback));
    }

    /**
     * Uploads the record as the JSON line the disk printer writes for it.
     */
    public void sendLogJson(LogEntity logEntity, UploadCallback<String, String> callback) {
        sendLogJson(new DiskStyleAdapter().format(logEntity), callback);
    }

    /**
     * Uploads one file (a log file or a zip of them).
     */
    public void sendLog(File file, UploadCallback<String, String> callback) {
        poolExecutor.execute(new SendWorker(null, new SendWorker.SendEntity(file), callback));
    }

    /**
     * 直接上传日志: on the disk printer's writer thread, once its files are closed, the log files
     * are packed into one zip in backup-zip and removed (the printer starts new ones), then the
     * zip is uploaded. It is deleted after a successful upload; after a failed one it stays for
     * UploadCheckStrategy.runUploadFailure to send again. While the log switch keeps logs off the
     * writer does not run, so this fails at once.
     */
    public void sendLogAll(UploadCallback<String, String> callback) {
        if (!LogSwitch.getInstance().logWriteSwitch()) {
            if (callback != null) {
                callback.onFail("日志开关已关闭");
            }
            return;
        }
        FixedPrint.printEventExecute(() -> {
            File zip;
            try {
                zip = zipLogFiles();
            } catch (IOException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFail("日志压缩失败：" + e.getMessage());
                }
                return;
            }
            if (zip == null) {
                if (callback != null) {
                    callback.onFail("没有日志文件");
                }
                return;
            }
            sendLog(zip, new UploadCallback<String, String>() {
                @Override
                public void onSuccess(String s) {
                    FileUtil.deleteFile(zip);
                    if (callback != null) {
                        callback.onSuccess(s);
                    }
                }

                @Override
                public void onFail(String s) {
                    if (callback != null) {
                        callback.onFail(s);
                    }
                }
            });
        });
    }

    /**
     * The zip of all log files, which are then deleted; null when there is no log file.
     */
    private static File zipLogFiles() throws IOException {
        File[] logs = LogFileUtils.getAllLogFile();
        if (logs.length == 0) {
            return null;
        }
        File dir = new File(FilePathManager.logFileZipPath());
        dir.mkdirs();
        File zip = new File(dir, "ylog_" + System.currentTimeMillis() + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (File log : logs) {
                out.putNextEntry(new ZipEntry(log.getName()));
                try (InputStream in = new FileInputStream(log)) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                out.closeEntry();
            }
        } catch (IOException e) {
            zip.delete();
            throw e;
        }
        for (File log : logs) {
            FileUtil.deleteFile(log);
        }
        return zip;
    }
}
