package cn.net.talnelin.ylog;

/**
 * Returns the record to go on with, or null to drop it.
 */
public interface Filter {
    LogEntity filter(LogEntity logEntity);
}
