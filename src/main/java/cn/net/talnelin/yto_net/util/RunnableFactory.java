/*
 * Runnable helpers. SafeRunnable forwards run to an abstract Run and prints any Throwable instead
 * of letting it reach the executing thread. ArgRunnable stores arguments from its constructor or
 * setter and passes the array to run(T[]). RunnableGroup runs its Runnables in insertion order on
 * the calling thread.
 */
package cn.net.talnelin.yto_net.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 异步线程生成类
 *
 */

public class RunnableFactory {

    /**
     * 此类型Runnable用于Callback函数中，里面可以使用并发集合进行线程安全处理。<br/>
     * 比如说：<br/>
     * <br/>
     * 初始化异步执行： <br/>
     * <code>
     * public static void searchText(){ <br/>
     * HandlerUtil.getBusinessHandler().<br/>
     * post(new SafeRunnable(){ <br/>
     * public void Run(){ ... } <br/>
     * }); <br/>
     * } <br/>
     * </code>
     * 耗时操作采用Handler进行post,不会阻碍主线程。
     */
    public abstract static class SafeRunnable implements Runnable {

        @Override
        public void run() {
            try {
                // Errors and runtime exceptions are both caught, so a Handler's looper thread
                // survives a failing task.
                Run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        public abstract void Run();

    }

    /**
     * 形式上是一个可变参数，实际上可以是1个或多个Arg或者一个数组
     */
    public abstract static class ArgRunnable<T> implements Runnable {
        private T[] mArg = null;

        public ArgRunnable(T... arg) {
            // A null array leaves mArg null, so run(T[]) can receive null.
            if (arg != null)
                mArg = arg;
        }

        protected T[] getArgValue() {
            return mArg;
        }

        protected void setArgValue(T... arg) {
            mArg = arg;
        }

        @Override
        public final void run() {
            run(mArg);
        }

        public abstract void run(T[] arg);

    }

    public static class RunnableGroup implements Runnable {
        private List<Runnable> mRunnables = null;

        public RunnableGroup() {
            mRunnables = new ArrayList<Runnable>();
        }

        public RunnableGroup(Runnable... group) {
            mRunnables = new ArrayList<>(Arrays.asList(group));
        }

        public void append(Runnable r) {
            mRunnables.add(r);
        }

        @Override
        public void run() {
            // Nothing is caught here, so a throwing member stops the group and the later members
            // never run.
            for (Runnable r : mRunnables) {
                r.run();
            }
        }
    }
}
