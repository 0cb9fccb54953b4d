package cn.net.talnelin.ylog;

/**
 * Turns a record into what a printer writes.
 */
public interface StyleAdapter<I, O> {
    O format(I input);
}
