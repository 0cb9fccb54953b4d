/*
 * Appends text lines to one file. open binds the writer to a file, creating missing folders and
 * the file first. appendLog writes each line and flushes it at once, and close releases the
 * streams and clears the state. Call open before appendLog; after close, isOpened is false and
 * appendLog only logs an error. onNewFileCreated is a hook that runs only when open had to create
 * the file.
 */
package cn.net.talnelin.ylog.disk;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class LogWriter {

    private FileWriter fileWriter;
    private BufferedWriter bufferedWriter;
    private String logFileName;
    /** log create or update File */
    private File logFile;
    /**
     * close does not clear this, so it still returns the last opened path.
     */
    private String logAbsolutePath;

    /**
     * Opens the log file for appending, creating it and its folders when missing.
     */
    public boolean open(File logFile) {
        logFileName = logFile.getName();
        this.logFile = logFile;
        this.logAbsolutePath = logFile.getAbsolutePath();
        boolean isNewFile = false;
        // log file create
        if (!this.logFile.exists()) {
            try {
                // folder create
                File parentFile = this.logFile.getParentFile();
                if (!parentFile.exists()) {
                    boolean dirs = parentFile.mkdirs();
                    // Returns without calling close, since no stream has been opened yet.
                    if (!dirs) {
                        return false;
                    }
                }
                // file create
                this.logFile.createNewFile();
                isNewFile = true;
            } catch (Exception e) {
                e.printStackTrace();
                close();
                return false;
            }
        }
        // log file out
        try {
            // Append mode keeps existing content, so a file that already exists is continued, not
            // truncated.
            fileWriter = new FileWriter(this.logFile, true);
            bufferedWriter = new BufferedWriter(fileWriter);
            // Runs after the writers exist, so an override can already call appendLog.
            if (isNewFile) {
                // log file create callback
                onNewFileCreated(this.logFile);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            close();
            return false;
        }
    }

    public boolean isOpened() {
        // Also checks that the file still exists, so a file deleted after open reports false.
        return bufferedWriter != null && logFile.exists();
    }

    public void onNewFileCreated(File logFile) {
    }

    public File getOpenedFile() {
        return logFile;
    }

    public String getOpenedFileName() {
        return logFileName;
    }

    public String getLogAbsolutePath() {
        return logAbsolutePath;
    }

    /**
     * Flushes after every line so each entry reaches the file at once; a failure is logged and
     * swallowed.
     */
    public void appendLog(String log) {
        try {
            bufferedWriter.write(log);
            bufferedWriter.newLine();
            bufferedWriter.flush();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), "append log failed: " + e.getMessage());
        }
    }

    /**
     * Each stream is null-checked, so close can run more than once or before open.
     */
    public void close() {

        if (bufferedWriter != null) {
            try {
                bufferedWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (fileWriter != null) {
            try {
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        fileWriter = null;
        bufferedWriter = null;
        logFileName = null;
        logFile = null;
    }
}
