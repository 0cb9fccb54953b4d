/*
 * Callback that the disk writer thread runs after writing its entry and closing all files.
 */
package cn.net.talnelin.ylog.disk;

public interface EventExecute {
    void onExecute();
}
