/*
 * Builds a per-second countdown stream that emits from the given start down to zero on the Android
 * main thread, then completes.
 */
package cn.net.talnelin.xcapp.base.utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 时间计时器工具类
 */
public class RxCountDown {

    /**
     * 返回 倒计时（按秒） Observable<Integer>
     *
     * @param time
     */
    public static Observable<Integer> countdown(int time) {
        // Negative input is clamped, so countdown(-5) emits a single 0.
        if (time < 0) time = 0;
        final int countTime = time;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long increaseTime) {
                        // With time 3, ticks 0,1,2,3 map to 3,2,1,0, and take(time + 1) stops
                        // after those four values; the first is emitted immediately.
                        return countTime - increaseTime.intValue();
                    }
                })
                .take(time + 1);
    }


}
