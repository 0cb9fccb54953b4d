/*
 * Resolves the implementing class, either the given Class or a name loaded with Class.forName, and
 * leaves building to subclasses through newService. Non-singleton creators build a new object on
 * every call, while singleton ones build once under a lock and cache it in a volatile field. Any
 * failure is printed and rethrown as IllegalStateException.
 */
package cn.net.talnelin.ylog.service;

/**
 * 懒加载的反射构造实现.对应子类实现构造器,和用户传入的参数，没有传就使用空构造器。
 */
public abstract class LazyConstructorServiceCreator<T> implements ServiceCreator<T> {

    protected Class<T> implementClass;
    protected String implementClassString;
    protected final boolean singleton;
    /**
     * Cached singleton; if newService returns null it stays null, so the next call builds again.
     */
    protected volatile T result = null;

    public LazyConstructorServiceCreator(Class<T> implementClass, boolean singleton) {
        this.implementClass = implementClass;
        this.singleton = singleton;
    }

    public LazyConstructorServiceCreator(String implementClassString, boolean singleton) {
        this.implementClassString = implementClassString;
        this.singleton = singleton;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T create(Object... constructorParams) {
        if (!singleton) {
            try {//灵活创建对象
                Class<T> implementCreateClass;
                if (implementClass != null)
                    implementCreateClass = implementClass;
                else
                    implementCreateClass = (Class<T>) Class.forName(implementClassString);
                return newService(implementCreateClass, constructorParams);
            } catch (Throwable e) {
                e.printStackTrace();
                throw new IllegalStateException(e);
            }
        }

        // Read into a local so the common path does one volatile read, and the second read inside
        // the lock stops two threads from both building. Constructor arguments count only on the
        // first build; later calls get the cached object whatever they pass.
        T value = result;
        if (value == null) {
            synchronized (this) {
                value = result;
                if (value == null) {
                    try {//单例创建对象
                        Class<T> implementCreateClass;
                        if (implementClass != null)
                            implementCreateClass = implementClass;
                        else
                            implementCreateClass = (Class<T>) Class.forName(implementClassString);
                        result = newService(implementCreateClass, constructorParams);
                        return result;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return value;
    }

    public abstract T newService(Class<? extends T> implementClass, Object... moduleConstructParams);
}
