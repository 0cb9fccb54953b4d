/*
 * Keeps a static, concurrent registry from keys to ServiceCreator objects and builds services on
 * request. Registrations come from add, including two name-based ones made in the static block.
 * Lookups go through get, which turns a Class into its name, tells registered ServiceMatcher
 * objects about String keys, then calls the stored creator's create. Implementation classes named
 * as strings are loaded only when first asked for, so a class absent from the app fails at get
 * time, not at registration.
 */
package cn.net.talnelin.ylog.service;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * SP-Brick Service发现机制 核心类.
 * 对任意工程中暴露的类进行服务的发现,然后采用懒加载的加载方式主动去获取对应接口的实现类.
 * 核心是是通过MAP集合,主动为需要使用服务的接口设置对应的实现类。
 */
public class YTServiceManager {
    /**
     * 服务提供创建类集合
     */
    private static final Map<Object, ServiceCreator> SERVICE_CLASSES;
    /**
     * 服务匹配器集合
     */
    private static final List<ServiceMatcher> sServiceMatcher;

    private static final String TAG = "YTServiceManager";

    static {
        //使用JUC的并发集合保证并发安全
        SERVICE_CLASSES = new ConcurrentHashMap<>();
        // Matchers are read far more often than changed, and iteration works on a snapshot, so a
        // matcher added while keys are being matched is first told about the next key.
        sServiceMatcher = new CopyOnWriteArrayList<>();

        //采用懒加载,非单例模式处理。
        add("cn.net.talnelin.ynet.heartbeat.IHeartBeatService","cn.net.talnelin.ynet.IHeartBeatServiceImp",false);

        /*CrashService检查内置服务,默认提供实例APM端实现*/
        add("cn.net.talnelin.ylog.crash.ICrashCheckService","cn.net.talnelin.apm.crash.ICrashCheckServiceImp",false);
    }

    /**
     * 对需要使用接口服务的类进行类型安全的服务提供实例设置。
     *
     * @param modelNeedInterface 需要使用服务的类
     * @param interfaceServiceProvider 接口服务提供相关的ServiceCreator
     * @param <T> 需要使用服务的类
     */
    public static <T> void add(Object modelNeedInterface, ServiceCreator<T> interfaceServiceProvider) {
        checkNotNull(modelNeedInterface, interfaceServiceProvider);
        // A later add with an equal key replaces the earlier creator. Keys match by equals, so the
        // String name and the Class object of one interface are two different keys.
        SERVICE_CLASSES.put(modelNeedInterface, interfaceServiceProvider);
    }

    /**
     * 对需要使用接口服务的类进行服务实现的设置,使用懒加载方式处理,根据构造器参数进行逻辑复用,并且接口的实现类当需要使用的时候才加载。
     * 外面必须对懒加载的类进行注册才能使用，防止出现服务无人实现的情况，降低空指针的出现，可以在其父类或者父接口进行注册统一实现。
     *
     * @param modelNeedInterface 需要使用服务接口对应的BeanClass
     * @param implementClass 接口实现类对应的BeanClass
     * @param singleton 服务是否使用单例，如果是单例，多次使用都是同一个实例
     * @param <T> 需要使用服务接口的Class类型
     */
    public static <T> void add(String modelNeedInterface, String implementClass, boolean singleton) {
        checkNotNull(modelNeedInterface,implementClass);
        Log.d(TAG, "YTServiceManager.add service key is Class! -> " + modelNeedInterface);
        // The raw creator type keeps the generic signature loose. The key is the interface name,
        // which is the form get(Class) looks up.
        add(modelNeedInterface, new LazyEmptyArgsServiceCreator(implementClass, singleton));
    }

    /**
     * 根据Key获取对应接口的服务实现。
     *
     * @param modelNeedInterface 需要使用服务的类
     * @param <T> 需要使用服务接口的Class类型
     * @return 服务的实现类对应的实例对象
     */
    public static <T> T get(Object modelNeedInterface) {
        // A single argument picks this overload, and load then receives an empty, non-null
        // argument array.
        return load(modelNeedInterface);
    }

    public static <T> T get(Object modelNeedInterface, Object... constructorParams) {
        return load(modelNeedInterface, constructorParams);
    }

    /**
     * 通过需要使用接口服务的Class获取对应的服务实例。
     *
     * @param modelNeedInterface 需要使用服务的类
     * @param <T> 需要使用服务接口的Class类型
     * @return 实现接口服务的实例对象
     */
    public static <T> T get(Class<T> modelNeedInterface) {
        checkNotNull(modelNeedInterface);
        Log.d(TAG, "YTServiceManager.get service key is Class! -> " + modelNeedInterface);
        // The lookup key is getName(), e.g. the heartbeat service class becomes
        // "cn.net.talnelin.ynet.heartbeat.IHeartBeatService". A creator stored with a Class object as
        // its key is never found through this overload.
        return (T) get(transformClassKey(modelNeedInterface));
    }

    public static <T> T get(Class<T> modelNeedInterface, Object... constructorParams) {
        checkNotNull(modelNeedInterface);
        Log.d(TAG, "YTServiceManager.get service key is Class! -> " + modelNeedInterface);
        return (T) get(transformClassKey(modelNeedInterface), constructorParams);
    }

    /**
     * 通过实例服务类完成服务实例获取。
     *
     * @param modelNeedInterface 服务对应的需要使用对象
     * @param <T>                需要使用服务接口的Class类型
     * @return 服务的实例对象
     */
    private static <T> T load(Object modelNeedInterface, Object... constructorParams) {
        checkNotNull(modelNeedInterface);
        // Only String keys reach matchers, and they are told before the lookup, so a key with no
        // creator is still reported.
        if (modelNeedInterface instanceof String) {
            /*外置服务调用通知，注册知道谁要什么服务*/
            matchService(modelNeedInterface.toString());
        }
        try {
            ServiceCreator creator = SERVICE_CLASSES.get(modelNeedInterface);
            // This exception is caught just below along with the rest, so callers always see one
            // IllegalStateException naming the key, whatever the cause.
            if (creator == null) {
                throw new IllegalStateException("Cannot get Service " + modelNeedInterface + ", get serviceCreator failed!");
            }
            return (T) creator.create(constructorParams);
        } catch (Throwable e) {
            e.printStackTrace();
            throw new IllegalStateException("Cannot get Service " + modelNeedInterface);
        }
    }

    private static void checkNotNull(Object... objs){
        // Rejects a missing or empty argument list, any null element and any empty String, all
        // with NullPointerException; a String made only of spaces passes.
        if (objs == null || objs.length <= 0)
            throw new NullPointerException("YTServiceManager.checkNotNull input params cannot be Null!");
        for (Object obj : objs) {
            Objects.requireNonNull(obj,"YTServiceManager.checkNotNull input params cannot be Null!");
            if (obj != null){
                if (String.class.isInstance(obj)){
                    String str = (String) obj;
                    if (TextUtils.isEmpty(str))
                        throw new NullPointerException("YTServiceManager.checkNotNull input params cannot be Null!");
                }
            }
        }
    }
	/**
	 * 将类型转换为其类名,作为服务的Key
	 * @param classType 需要获取类的类型
	 * @return 类名
	 */
    private static Object transformClassKey(Class classType){
        Object result = null;
        // Class.getName gives the binary name, so a nested type becomes Outer$Inner, and that
        // string must match the one given to add.
        result = classType.getName();
        return result;
    }

    private static String safeTransform(String key){
        return key;
    }


    private static void matchService(String key){
        if (key == null)
            return;
        for (ServiceMatcher sMather : sServiceMatcher) {
            if (sMather != null)
                sMather.match(key);
        }
    }

    /**
     * 注册匹配器
     * @param matcher 注册匹配器
     */
    public static void registerMatchService(ServiceMatcher matcher){
        // Null matchers and ones already present by equals are skipped, so registering the same
        // matcher twice still notifies it once per key.
        if (matcher != null)
            if (!sServiceMatcher.contains(matcher))
                sServiceMatcher.add(matcher);
    }

    /**
     * 清除所有的已经注册匹配器
     */
    public static void clearAllMatchers(){
        // Removes matchers only; registered services stay.
        sServiceMatcher.clear();
    }
}
