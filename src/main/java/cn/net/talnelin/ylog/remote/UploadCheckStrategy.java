/*
 * Decides when stored logs are uploaded and sends them through RemoteManager. checkUploadDelayed
 * queries the log switch, then retries leftover zip files and checks the size and age of the log
 * files. The printer listener runs after each written item and uploads once more than two hours
 * have passed since the last upload. Both paths go through checkTimePeriod, so checks less than
 * two minutes apart are skipped. Both also reset lastUploadTime when an upload attempt finishes,
 * whether it succeeded or failed.
 */
package cn.net.talnelin.ylog.remote;

import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.disk.DiskPrinter;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.FilePathManager;
import cn.net.talnelin.ylog.utils.FileUtil;
import cn.net.talnelin.ylog.utils.LogFileUtils;
import cn.net.talnelin.ylog.utils.StringUtil;
import cn.net.talnelin.ylog.utils.YLogSP;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * des：上传策略
 */
public class UploadCheckStrategy {
    private static final String TAG = "UploadCheckStrategy";
    /**
     * Two hours: 2*60*60*1000 = 7,200,000 ms.
     */
    private static final int UPLOAD_INTERVALS = 2 * 60 * 60 * 1000;
    /**
     * 10*1024*1024 = 10,485,760, the fallback threshold when no valid value is stored.
     */
    public static final long MAX_SIZE_DEFAULT = 10 * 1024 * 1024;
    public static final int SECONDS_DELAYED = 7;
    /**
     * Two minutes, 120,000 ms, the minimum gap between accepted checks.
     */
    private static final int INTERVALS = 2 * 60 * 1000;

    private long lastUploadTime;//最后一次上传的时间
    /**
     * Time of the last accepted check; starting at 0 lets the first check through.
     */
    private long timeLast;
    private DiskPrinter.PrinterListener printerListener = new DiskPrinter.PrinterListener() {
        @Override
        public void onWriteItemFinish(LogEntity logEntity) {
            checkUploadWriting(logEntity.getTime());
        }

        @Override
        public void onNewFileCreated(File file) {
        }
    };

    public UploadCheckStrategy() {
        lastUploadTime = System.currentTimeMillis();
    }

    private void checkUpload(long timeCur) {
        if (checkTimePeriod(timeCur)) {
            return;
        }
        //文件大小超过10m(设置的值)
        long flag = YLogSP.getInstance().getInt("upload_compress_threshold");
        // The stored setting is scaled by 1024, so 500 becomes 512,000; values below 1, such as 0
        // or negatives, use the default.
        if (flag < 1) {
            flag = MAX_SIZE_DEFAULT;
        } else {
            flag = flag * 1024;
        }
        boolean flagStrFile = checkFileSize(flag);
        if (!flagStrFile) {
            //文件大于0.1天
            flagStrFile = fileExceedDate(0.1f);
        }

        if (flagStrFile) {
            RemoteManager.getInstance().sendLogAll(new UploadCallback<String, String>() {
                @Override
                public void onSuccess(String s) {
                    lastUploadTime = System.currentTimeMillis();
                }

                @Override
                public void onFail(String e) {
                    lastUploadTime = System.currentTimeMillis();
                }
            });
        } else {
            //更新上一次正在写上传时间
            lastUploadTime = System.currentTimeMillis();
        }
    }

    /**
     * 对比文件是否超过制定的size
     */
    private boolean checkFileSize(long maxMegabytes) {
        DebugLog.d("文件上传压缩阈值为：" + maxMegabytes);
        String strFile = FilePathManager.logFilePath();
        if (StringUtil.isEmpty(strFile)) {
            return false;
        }
        return FileUtil.getFileOrFilesSize(strFile, 1) > maxMegabytes;
    }

    private synchronized boolean checkTimePeriod(long timeCur) {
        // Returns true to skip when the gap is under two minutes. Only an accepted call moves
        // timeLast, so rejected calls do not push the window forward.
        if ((timeCur - timeLast) < INTERVALS) {
            return true;
        } else {
            timeLast = timeCur;
        }
        return false;
    }

    /**
     * 判断是否超过过期时间
     *
     * @param diffDays 几天过期 如30.5
     */
    private boolean fileExceedDate(float diffDays) {
        File[] fileList = LogFileUtils.getAllLogFile();
        // Returns true at the first file past the limit; an empty list gives false.
        for (File file : fileList) {
            long modifiedTime = file.lastModified();
            long diffTime = System.currentTimeMillis() - modifiedTime;
            if (diffTime > Math.round(diffDays * 24 * 60 * 60 * 1000f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 上传失败执行策略
     */
    public void runUploadFailure() {
        File[] filesZip = LogFileUtils.getDirInternalFile(FilePathManager.logFileZipPath());
        if (filesZip.length < 1) {
            return;
        }
        RemoteManager.getInstance().getPoolExecutor().execute(() -> {
            for (File zipFile : filesZip) {
                RemoteManager.getInstance().sendLog(zipFile, new UploadCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        // A zip is deleted only after a successful send; a failed one stays for
                        // the next retry.
                        zipFile.delete();
                    }

                    @Override
                    public void onFail(String error) {
                    }
                });
            }
        });
    }

    public String getDiagnosis(String detail) {
        if (!StringUtil.isEmpty(detail)) {
            String[] lines = detail.split("\n");
            // Guards input made only of newlines, such as "\n", for which split returns an empty
            // array.
            if (lines.length > 0) {
                return lines[0];
            }
        }
        return "";
    }

    public void checkUploadDelayed() {
        checkUploadDelayed(null);
    }

    public void checkUploadDelayed(DelayedCallback delayedCallback) {
        // Each call builds its own scheduler with zero core threads, and its threads are named
        // upload_check.
        ScheduledExecutorService singleThreadSchedule = new ScheduledThreadPoolExecutor(0, r -> {
            Thread t = new Thread(r);
            t.setName("upload_check");
            return t;
        });
        //信息查询
        singleThreadSchedule.execute(() -> LogSwitch.getInstance().queryStatus());

        // Runs seven seconds later: leftover zips are retried before the size and age check, and
        // the callback fires last.
        singleThreadSchedule.schedule(() -> {
            runUploadFailure();
            checkUpload(System.currentTimeMillis());
            if (delayedCallback != null) {
                delayedCallback.onDone();
            }
        }, SECONDS_DELAYED, TimeUnit.SECONDS);
    }

    public DiskPrinter.PrinterListener getPrinterListener() {
        return printerListener;
    }

    /**
     * 距上次上传超过间隔时开始上传
     */
    private void checkUploadWriting(long timeCur) {
        if (checkTimePeriod(timeCur)) {
            return;
        }

        DebugLog.d(TAG, String.format("上次上传时间：%d, 当前时间：%d", lastUploadTime, timeCur));

        //距上次上传大于2小时
        if (lastUploadTime > 1
                && timeCur - lastUploadTime > UPLOAD_INTERVALS) {
            startUpload();
        }
    }

    private void startUpload() {
        //直接上传日志
        RemoteManager.getInstance().sendLogAll(new UploadCallback<String, String>() {
            @Override
            public void onSuccess(String s) {
                lastUploadTime = System.currentTimeMillis();
            }

            @Override
            public void onFail(String e) {
                lastUploadTime = System.currentTimeMillis();
            }
        });
    }


    public interface DelayedCallback {
        void onDone();
    }
}
