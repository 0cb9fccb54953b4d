package cn.net.talnelin.unify.login.impl;

/**
 * Told when the login can no longer be kept (a refresh answered 401).
 */
public interface SignOutListener {
    void onNeedSignOut(int code, String message);
}
