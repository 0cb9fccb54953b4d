/*
 * Chooses the log file for an entry from the entry's day and its upload level, inside the given
 * folder. It caches one File per absolute path, so repeated calls for the same name return the
 * same instance.
 */
package cn.net.talnelin.ylog.disk;

import cn.net.talnelin.ylog.LogEntity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class DateNameMaker implements FileNameMaker {

    /**
     * SimpleDateFormat is not thread-safe, so each calling thread gets its own formatter.
     */
    private ThreadLocal<SimpleDateFormat> sdf = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        }
    };

    ConcurrentHashMap<String, File> files = new ConcurrentHashMap<>(4);

    @Override
    public File obtainPath(LogEntity logEntity, String floderPath) {
        SimpleDateFormat format = sdf.get();
        if(format == null){
            //如若sdf为空，则新建一个。
            format = new SimpleDateFormat("yyyyMMdd");
        }
        // The name is the eight yyyyMMdd digits followed directly by the upload level, with no
        // separator. Java string concatenation turns a null level into the text null.
        String fileName = format.format(new Date(logEntity.getTime())) + logEntity.getUploadLevel();
        File file = new File(floderPath, fileName);
        String key = file.getAbsolutePath();
        // The lookup is keyed by absolute path, so two File objects naming the same path share one
        // cached entry.
        if (!files.containsKey(key)) {
            files.put(key, file);
        }
        return files.get(key);
    }
}
