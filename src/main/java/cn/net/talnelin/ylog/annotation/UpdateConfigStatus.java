/*
 * Source-only annotation that holds three int codes. Each code names which logging setting an
 * update changes: the method count, the excluded stack classes, or the thread info display.
 */
package cn.net.talnelin.ylog.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UpdateConfigStatus {
    //更新方法查看数量
    int UPDATE_METHOD_COUNT = 0x0B;

    //更新不显示类
    int UPDATE_STACK_TRACE_EXCLUDE = 0x0C;

    //更新是否显示线程信息
    int UPDATE_SHOW_THREAD_INFO = 0x0D;
}
