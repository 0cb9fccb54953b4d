/*
 * Started service that sends heartbeats in a self-repeating loop: each WHAT_GET_HEART message
 * calls getHeart and re-posts itself after the configured interval until onDestroy removes pending
 * messages and nulls the handler.
 */
package cn.net.talnelin.ynet.heartbeat;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import cn.net.talnelin.ynet.IHeartBeatServiceImp;

public class SubService extends Service {

    /**
     * 定时请求心跳
     */
    private static final int WHAT_GET_HEART = 1;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_GET_HEART: {
                    new IHeartBeatServiceImp().getHeart();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(WHAT_GET_HEART, HeartServiceManage.getInstance().getHeartbeat_interval());
                    }
                    break;
                }

            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 启动定时器发送心跳
        if (mHandler != null) {
            // Each start command posts another immediate message, so repeated starts run parallel
            // loops.
            mHandler.sendEmptyMessage(WHAT_GET_HEART);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // A null handler stops a message already being handled from posting the next one.
            mHandler = null;
        }
        super.onDestroy();
    }


}
