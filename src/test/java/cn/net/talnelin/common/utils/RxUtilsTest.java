/*
 * This test checks that RxUtils.netTransformer runs the upstream work on a thread other than the
 * main looper's and delivers results on the main looper's thread.
 */
package cn.net.talnelin.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxUtilsTest {

    @Test
    @SuppressWarnings("unchecked")
    public void netTransformerRunsOffTheMainThreadAndDeliversOnIt() throws InterruptedException {
        Thread main = Looper.getMainLooper().getThread();
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        AtomicReference<Thread> deliveredOn = new AtomicReference<>();
        // The observable emits the thread the callable ran on, which is then compared with the
        // main thread.
        Observable<Thread> request = Observable.fromCallable(Thread::currentThread);

        ((Observable<Thread>) request.compose(RxUtils.netTransformer(null)))
                .subscribe(thread -> {
                    ranOn.set(thread);
                    deliveredOn.set(Thread.currentThread());
                });

        // The loop polls up to 500 times, 10 ms apart (about 5 s). It idles the main looper each
        // time so that the delivery posted to it can run under Robolectric.
        for (int i = 0; i < 500 && deliveredOn.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ranOn.get());
        assertNotEquals(main, ranOn.get());
        assertEquals(main, deliveredOn.get());
    }
}
