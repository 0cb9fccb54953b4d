package cn.net.talnelin.common.binding.command;

/**
 * A command's action that takes the value the view sends.
 */
public interface BindingConsumer<T> {
    void call(T t);
}
