/*
 * Prints log entries to logcat, but only while the global config is in debug mode. The configured
 * StyleAdapter turns each entry into a list of lines; without an adapter the message is printed as
 * one line. Each line goes to Log.println at the entry's level, or to standard output for any
 * other level value. updateConfig passes config changes on to the adapter when it supports them.
 */
package cn.net.talnelin.ylog.logcat;

import android.util.Log;

import cn.net.talnelin.ylog.BasePrinter;
import cn.net.talnelin.ylog.IUpdateConfig;
import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.StyleAdapter;
import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class LogcatPrinter extends BasePrinter implements IUpdateConfig {

    /**
     * Singleton fetched once; isDebug is checked on every println call.
     */
    private final YLogConfig yLogConfig;
    private final PrinterConfig pConfig;

    @Override
    public void println(LogEntity entity) {
        if (!yLogConfig.isDebug()) {
            return;
        }
        // The default body is the message alone; a null message becomes "null".
        List<String> formatBody = new ArrayList<>(1);
        formatBody.add(String.valueOf(entity.getMsg()));
        // The adapter's lines replace this default list completely.
        if (pConfig != null && pConfig.adapter != null) {
            formatBody = pConfig.adapter.format(entity);
        }
        // java运行时修正logs
        if (DebugLog.isJava) {
            // This changes the entity itself; -1 matches no case below, so every line goes to
            // System.out.
            entity.setLogcatLevel(-1);
        }
        for (String bodyContent : formatBody) {
            switch (entity.getLogcatLevel()) {
                case Log.VERBOSE:
                case Log.DEBUG:
                case Log.INFO:
                case Log.WARN:
                case Log.ERROR:
                case Log.ASSERT:
                    Log.println(entity.getLogcatLevel(), String.valueOf(entity.getLogcatTag()), bodyContent);
                    break;
                default:
                    // The tag is joined as text, so a null tag prints as "null".
                    System.out.println(entity.getLogcatTag() + "/ " + bodyContent);
                    break;
            }
        }
    }

    public LogcatPrinter() {
        // The default config copies the current YLogConfig values at construction time.
        this(PrinterConfig.getDefaultConfig());
    }

    public LogcatPrinter(PrinterConfig pConfig) {
        super(pConfig);
        this.pConfig = pConfig;
        yLogConfig = YLogConfig.getInstance();
    }

    @Override
    public void updateConfig(int type) {
        // Adapters that don't implement IUpdateConfig keep their settings unchanged.
        if (pConfig.adapter instanceof IUpdateConfig) {
            ((IUpdateConfig) pConfig.adapter).updateConfig(type);
        }
    }

    public static class PrinterConfig implements BaseConfig {

        StyleAdapter<LogEntity, List<String>> adapter;

        public PrinterConfig(StyleAdapter<LogEntity, List<String>> adapter) {
            this.adapter = adapter;
        }

        public static PrinterConfig getDefaultConfig() {
            return new PrinterConfig(LogcatStyleAdapter.newBuilder()
                    // 方法内线程信息打印数量
                    .methodCount(YLogConfig.getInstance().getMethodCount())
                    // 打印线程信息
                    .showThreadInfo(YLogConfig.getInstance().isShowThreadInfo())
                    // 追溯堆栈屏蔽信息
                    .addStackTraceExcludes(YLogConfig.getInstance().getStackTraceExclude())
                    .build());
        }
    }
}
