package cn.net.talnelin.ylog.service;

/**
 * 服务提供类.提供服务Class对应接口的实现对象
 *
 * @param <T> 需要提供对象
 */
public interface ServiceCreator<T> {
    /**
     * 根据该方法获取对应实现对象
     *
     * @param constructorParams 构造函数参数
     * @return 返回实例对象
     */
    T create(Object... constructorParams);
}
