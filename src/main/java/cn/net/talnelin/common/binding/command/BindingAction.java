package cn.net.talnelin.common.binding.command;

/**
 * A command's action without an argument.
 */
public interface BindingAction {
    void call();
}
