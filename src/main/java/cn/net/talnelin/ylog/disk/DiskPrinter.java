/*
 * Writes log entries to disk without blocking the caller. println checks the write switch, runs
 * the filters on the caller's thread and queues the entry; a background thread named YLog_Write,
 * started on first use, drains the queue. For each entry the writer thread asks the name maker for
 * a file, reuses or creates that file's LogWriter, formats the entry with the style adapter and
 * appends it. An entry carrying an EventExecute closes every writer before the event runs.
 * Listeners hear about each finished item and each newly created file.
 */
package cn.net.talnelin.ylog.disk;

import cn.net.talnelin.ylog.BasePrinter;
import cn.net.talnelin.ylog.Filter;
import cn.net.talnelin.ylog.LogEntity;
import cn.net.talnelin.ylog.StyleAdapter;
import cn.net.talnelin.ylog.YLogConfig;
import cn.net.talnelin.ylog.remote.LogSwitch;
import cn.net.talnelin.ylog.utils.DebugLog;
import cn.net.talnelin.ylog.utils.FilePathManager;
import cn.net.talnelin.ylog.utils.StringUtil;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DiskPrinter extends BasePrinter {

    /**
     * Holds the filters, name maker, adapter and listeners, read by both println and the writer
     * thread.
     */
    private PrinterConfig pConfig;
    /**
     * Keyed by absolute file path. It is only touched from the writer thread, through writingLog
     * and closeAllWrites.
     */
    private ConcurrentHashMap<String, LogWriter> logWriters = new ConcurrentHashMap<>(4);
    private volatile WriterRunnable writerThread;

    public DiskPrinter(PrinterConfig config) {
        super(config);
        pConfig = config;
        writerThread = new WriterRunnable();
    }

    public DiskPrinter() {
        this(PrinterConfig.newDefaultConfig());
    }

    /**
     * 1、查看日志开关
     * 2、进入filter
     * 3、判断文件路径是否为空
     * 4、放入writerThread的队列
     */
    @Override
    public void println(LogEntity logEntity) {
        // The switch is checked before filtering, so a disabled switch drops entries without
        // running any filter.
        if (!LogSwitch.getInstance().logWriteSwitch()) {
            return;
        }

        // Filters run in HashSet iteration order, which is unspecified. Each filter may replace
        // the entry, and a null result drops it.
        for (Filter filter : pConfig.filters) {
            logEntity = filter.filter(logEntity);
            if (logEntity == null) {
                return;
            }
        }

        // This check keeps entries out of the queue when no log folder is set. writingLog checks
        // again because the path is read anew when the entry is written.
        if (StringUtil.isEmpty(FilePathManager.logFilePath())) {
            DebugLog.w("savePath为空！！！！");
            return;
        }

        if (writerThread == null) {
            writerThread = new WriterRunnable();
        }

        // start ignores repeated calls, so two callers that pass this check together still launch
        // only one thread.
        if (!writerThread.isStarted()) {
            writerThread.start();
        }

        writerThread.enqueue(logEntity);
    }

    /**
     * Runs on the writer thread. A missing path, a blank file name or a failed open drops the
     * entry with only a debug message.
     */
    private void writingLog(LogEntity logEntity) {

        if (logEntity == null) {
            DebugLog.w("entity为空！！！！");
            return;
        }
        if (StringUtil.isEmpty(FilePathManager.logFilePath())) {
            DebugLog.w("savePath为空！！！！");
            return;
        }
        File filename = pConfig.nameFactory.obtainPath(logEntity, FilePathManager.logFilePath());
        String filenameStr = filename.getAbsolutePath();
        if (filenameStr == null || filenameStr.trim().length() == 0) {
            DebugLog.w("文件名不能为空！！！！");
            return;
        }
        LogWriter writer;
        // Each new file name, such as the next day's, gets its own writer. Earlier writers stay in
        // the map but are closed, and reopen on their next write.
        if (!logWriters.containsKey(filenameStr)) {
            // Closing every existing writer first releases the files for the previous name before
            // the new writer is created.
            closeAllWrites();
            // 若该文件还没有LogWriter，则新建一个并与该文件绑定。
            writer = new LogWriter() {
                @Override
                public void onNewFileCreated(File file) {
                    super.onNewFileCreated(file);
                    appendLog(YLogConfig.getInstance().getHeader().toString());
                    for (PrinterListener listener : pConfig.printerListeners) {
                        if (listener != null) {
                            listener.onNewFileCreated(file);
                        }
                    }
                }
            };
            logWriters.put(filenameStr, writer);
            DebugLog.d("添加了LogWriter文件保存路径是：" + filenameStr);
        } else {
            writer = logWriters.get(filenameStr);
        }
        String logAbsolutePath = writer.getLogAbsolutePath();
        // A writer is reopened when it was closed, for example by closeAllWrites after an event,
        // or when its path differs from this file.
        if (!writer.isOpened() || !filenameStr.equals(logAbsolutePath)) {
            writer.close();
            if (!writer.open(filename)) {
                DebugLog.e(filename + "  ---> 文件打开失败！");
                return;
            }
            DebugLog.d("文件已经打开！");
        }
        String logInfo = pConfig.adapter.format(logEntity);
        writer.appendLog(logInfo);
    }

    private void closeAllWrites() {
        DebugLog.d("开始关闭所有文件通道");
        for (Iterator<LogWriter> it = logWriters.values().iterator(); it.hasNext(); ) {
            it.next().close();
        }
        DebugLog.d("已全部关闭所有文件通道");
    }


    /**
     * Owns the queue and the started flag. enqueue may be called from any thread, while run
     * consumes entries on the one launched thread.
     */
    private class WriterRunnable implements Runnable {
        private final BlockingQueue<LogEntity> logs = new LoggingLinkedQueue();
        private final AtomicBoolean started = new AtomicBoolean(false);

        void enqueue(LogEntity logEntity) {
            try {
                // LinkedBlockingQueue is unbounded by default, so put waits only at
                // Integer.MAX_VALUE items. If the thread is interrupted while waiting, the entry
                // is dropped.
                logs.put(logEntity);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        boolean isStarted() {
            return started.get();
        }

        void start() {

            if (!started.compareAndSet(false, true)) {
                return;
            }
            // started is claimed atomically before the thread is launched, so only one caller
            // launches it.
            Thread innerWriteThread = new Thread(this);
            innerWriteThread.setName("YLog_Write");
            innerWriteThread.start();
            DebugLog.i("newThread:" + innerWriteThread.getId());
        }

        @Override
        public void run() {
            LogEntity item;
            while (true) {
                try {
                    // take blocks until an entry arrives. An interrupt ends the loop and clears
                    // started, so a later println launches a fresh thread.
                    item = logs.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    started.set(false);
                    return;
                }
                if (item == null) {
                    return;
                }

                writingLog(item);
                // The event runs only after its own entry is written and every writer is closed.
                EventExecute event = null;
                if ((event = item.getEventExecute()) != null) {
                    closeAllWrites();
                    event.onExecute();
                }
                // Listeners are notified for every dequeued item, including one that writingLog
                // dropped, because writingLog reports no status.
                for (PrinterListener listener : pConfig.printerListeners) {
                    if (listener != null) {
                        listener.onWriteItemFinish(item);
                    }
                }
            }
        }

        /**
         * Logs the remaining size before each blocking take. A size of zero means the writer
         * thread is about to wait.
         */
        private class LoggingLinkedQueue extends LinkedBlockingQueue<LogEntity> {
            @Override
            public LogEntity take() throws InterruptedException {
                DebugLog.d("队列剩余大小：" + size());
                if (size() == 0) {
                    DebugLog.i("日志队列剩余0条");
                }
                LogEntity entity = super.take();
                return entity;
            }

        }
    }

    /**
     * Filters and listeners are hash sets, so duplicates are dropped and their order is not kept.
     * Listeners can still be added after construction.
     */
    public static class PrinterConfig implements BaseConfig {
        HashSet<Filter> filters = new HashSet<>(2);
        FileNameMaker nameFactory;
        StyleAdapter<LogEntity, String> adapter;
        HashSet<PrinterListener> printerListeners = new HashSet<>(2);

        /**
         * Filters are copied only from a non-empty array. nameFactory and adapter are taken as
         * they are, so their defaults come from Builder.builder().
         */
        public <T> PrinterConfig(Builder builder) {

            nameFactory = builder.nameFactory;
            adapter = builder.adapter;
            if (builder.filters != null && builder.filters.length > 0) {
                filters.addAll(Arrays.asList(builder.filters));
            }
        }

        public PrinterConfig addPrinterListener(PrinterListener listener) {
            printerListeners.add(listener);
            return this;
        }

        public static class Builder {

            private FileNameMaker nameFactory;
            private StyleAdapter<LogEntity, String> adapter;
            private Filter[] filters;


            private Builder() {
            }

            public Builder setAdapter(StyleAdapter<LogEntity, String> adapter) {
                this.adapter = adapter;
                return this;
            }

            public Builder setNameFactory(FileNameMaker nameFactory) {
                this.nameFactory = nameFactory;
                return this;
            }

            public Builder setFilters(Filter... filters) {
                this.filters = filters;
                return this;
            }

            /**
             * Fills in DateNameMaker and DiskStyleAdapter when they are unset, so writingLog never
             * finds them null.
             */
            public PrinterConfig builder() {
                if (nameFactory == null) {
                    nameFactory = new DateNameMaker();
                }
                if (adapter == null) {
                    adapter = new DiskStyleAdapter();
                }
                return new PrinterConfig(this);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static PrinterConfig newDefaultConfig() {
            return newBuilder()
                    .setNameFactory(new DateNameMaker())
                    .setAdapter(new DiskStyleAdapter())
                    .builder();
        }
    }

    /**
     * Both callbacks run on the writer thread. onWriteItemFinish follows each dequeued item, and
     * onNewFileCreated follows the header written into a new file.
     */
    public interface PrinterListener {

        void onWriteItemFinish(LogEntity logEntity);

        void onNewFileCreated(File file);
    }

}
