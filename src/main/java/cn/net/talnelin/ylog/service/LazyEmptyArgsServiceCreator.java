/*
 * Builds services through the implementation's no-argument constructor, so the class must have one
 * that can be reached. The arguments passed to create are ignored, and any failure becomes
 * IllegalStateException.
 */
package cn.net.talnelin.ylog.service;

/**
 * 懒加载的空参构造的反射实现.如果构造器有参数在子类实现新构造器传参
 */
public class LazyEmptyArgsServiceCreator<T> extends LazyConstructorServiceCreator<T> {
    public LazyEmptyArgsServiceCreator(String implementClass, boolean singleton) {
        super(implementClass, singleton);
    }

    public LazyEmptyArgsServiceCreator(Class<T> implementClass, boolean singleton) {
        super(implementClass, singleton);
    }

    @Override
    public T newService(Class<? extends T> implementCreateClass, Object... moduleConstructParams) {
        try {
            return implementCreateClass.newInstance();
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
    }
}
