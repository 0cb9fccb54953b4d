package cn.net.talnelin.ylog;

import cn.net.talnelin.ylog.annotation.UpdateConfigStatus;

/**
 * Told when a YLogConfig setting changes; the value is one of UpdateConfigStatus.
 */
public interface IUpdateConfig {
    void updateConfig(@UpdateConfigStatus int type);
}
