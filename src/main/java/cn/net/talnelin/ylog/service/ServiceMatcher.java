package cn.net.talnelin.ylog.service;

/**
 * 服务匹配器,当获取服务的时候,观察获取的服务key是否在匹配范围,决定是否进行处理。
 */
public interface ServiceMatcher {

    /**
     * 对获取到服务的Key进行匹配操作
     * @param keyOfService 服务的Key
     */
    void match(String keyOfService);

}
