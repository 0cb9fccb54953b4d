package cn.net.talnelin.ylog;

/**
 * One output of log records; PrinterDispatch hands every record to each registered printer.
 */
public interface Printer {
    void println(LogEntity logEntity);
}
