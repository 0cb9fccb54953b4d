/*
 * Holds route path constants, each made by prefixing a shared fragment path to a page name.
 */
package cn.net.talnelin.xcapp.main.util;

public class ContentPageIdentity {
    private static final String FRAGMENT_PATH = "/ytoapp/fragment/";
    /**
     * 原生任务容器
     */
    public static final String NATIVE_TASK_CONTAINER_FRAGMENT = FRAGMENT_PATH + "native_task_fragment";
}
