/*
 * Formats an entry into lines for logcat. The message is split into chunks of at most 4000 UTF-8
 * bytes, followed by an optional last line with the thread name and a cropped call chain. Settings
 * come from the Builder and can later be refreshed from YLogConfig through updateConfig. The call
 * chain is read from the current thread's stack when format runs.
 */
package cn.net.talnelin.ylog.logcat;

import cn.net.talnelin.ylog.IUpdateConfig;
import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.StyleAdapter;
import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.annotation.UpdateConfigStatus;
import cn.net.talnelin.ylog.utils.StackTraceUtil;
import cn.net.talnelin.ylog.utils.StringUtil;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LogcatStyleAdapter implements StyleAdapter<LogEntity, List<String>>, IUpdateConfig {

    /**
     * 打印线程信息
     */
    private boolean showThreadInfo;
    /**
     * Number of stack frames to show; zero or less turns the call chain off.
     */
    private int methodCount;
    /**
     *  堆栈信息 追溯屏蔽
     */
    private final HashSet<String> stackTraceExclude;
    /**
     * Counted in bytes, not characters.
     */
    private static final int CHUNK_SIZE = 4000;

    private LogcatStyleAdapter(Builder builder) {
        methodCount = builder.methodCount;
        // This is the Builder's own set, not a copy, so adding excludes to that Builder later also
        // changes this adapter.
        stackTraceExclude = builder.stackTraceExclude;
        showThreadInfo = builder.showThreadInfo;
    }


    /**
     * create a processed log message
     */
    @Override
    public List<String> format(LogEntity logEntity) {
        String methodContent = methodContent();

        // 消息体分块
        List<String> msgs = new ArrayList<>();
        // A null message gives no chunks, and an empty one gives none because the loop never runs;
        // only the extra line can follow.
        if (logEntity.getMsg() != null) {
            byte[] bytes = logEntity.getMsg().getBytes(Charset.forName("UTF-8"));
            int length = bytes.length;
            msgs = new ArrayList<>(2);
            // For example, a 9000-byte message gives chunks of 4000, 4000 and 1000 bytes.
            for (int i = 0; i < length; i += CHUNK_SIZE) {
                int count = Math.min(length - i, CHUNK_SIZE);
                // decode the chunk as UTF-8
                msgs.add(new String(bytes, i, count, Charset.forName("UTF-8")));
            }
        }

        // True when there is no call chain to print.
        boolean noNeedLog = StringUtil.isEmpty(methodContent);

        StringBuilder sb = new StringBuilder();
        if (showThreadInfo || logEntity.getThreadName() == null) {
            sb.append(" [ ThreadName = ");
            sb.append(logEntity.getThreadName());
            sb.append(" ]   ");
        }
        // The prefix is added only when something follows it, so an entry with neither thread info
        // nor a call chain gets no extra line.
        if (!noNeedLog || sb.length() > 0) {
            sb.insert(0, "\t\u2516\u2500\u2500\u2500\u2500 ");
        }
        if (!noNeedLog) {
            sb.append(methodContent);
        }
        String extraData = sb.toString();
        if (!StringUtil.isEmpty(extraData)) {
            // The extra line always comes last, after all message chunks.
            msgs.add(extraData);
        }

        return msgs;
    }

    /**
     * Joins the cropped frames with an arrow separator; returns null when methodCount is zero or
     * less or when cropping leaves no frames.
     */
    private String methodContent() {
        if (methodCount > 0) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            trace = StackTraceUtil.getCroppedRealStackTrack(trace, stackTraceExclude, methodCount);

            StringBuilder builder = new StringBuilder();

            if (trace != null && trace.length != 0) {
                int length = trace.length;
                for (int i = 0; i < length; i++) {
                    builder.append(trace[i].toString());
                    if (i != (length - 1)) {
                        builder.append("  ───> ");
                    }
                }
                return builder.toString();
            }
        }
        return null;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void updateConfig(int type) {
        // Types other than the three UpdateConfigStatus values are ignored.
        switch (type) {
            // method count
            case UpdateConfigStatus.UPDATE_METHOD_COUNT:
                methodCount = YLogConfig.getInstance().getMethodCount();
                break;
            // stack trace excludes
            case UpdateConfigStatus.UPDATE_STACK_TRACE_EXCLUDE:
                if (stackTraceExclude != null) {
                    // Only adds: excludes already in the set are never removed.
                    stackTraceExclude.addAll(YLogConfig.getInstance().getStackTraceExclude());
                }
                break;
            // show thread info
            case UpdateConfigStatus.UPDATE_SHOW_THREAD_INFO:
                showThreadInfo = YLogConfig.getInstance().isShowThreadInfo();
                break;
        }
    }

    public static class Builder {
        /**
         * Defaults: three frames, no excludes, thread info shown.
         */
        private int methodCount = 3;
        private HashSet<String> stackTraceExclude = new HashSet<>(4);
        private boolean showThreadInfo = true;

        private Builder() {

        }

        public Builder methodCount(int val) {
            methodCount = val;
            return this;
        }

        /**
         * 堆栈信息屏蔽
         */
        public Builder addStackTraceExclude(String val) {
            stackTraceExclude.add(val);
            return this;
        }

        /**
         * 堆栈信息屏蔽
         */
        public Builder addStackTraceExcludes(HashSet<String> exclude) {
            stackTraceExclude.addAll(exclude);
            return this;
        }

        /**
         * 是否开启线程信息打印
         */
        public Builder showThreadInfo(boolean val) {
            showThreadInfo = val;
            return this;
        }

        public LogcatStyleAdapter build() {
            return new LogcatStyleAdapter(this);
        }
    }
}
