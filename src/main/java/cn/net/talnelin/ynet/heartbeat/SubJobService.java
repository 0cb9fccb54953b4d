/*
 * Job that sends one heartbeat and then chains itself. onStartJob posts WHAT_GET_HEART; the
 * handler calls getHeart and, after the configured interval, posts WHAT_NEXT_JOB, which schedules
 * a fresh job and finishes the current one. The handler runs on the looper of the thread that
 * created the service, and onDestroy clears it to end the chain.
 */
package cn.net.talnelin.ynet.heartbeat;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.net.talnelin.ynet.IHeartBeatServiceImp;

public class SubJobService extends JobService {

    /**
     * 请求心跳
     */
    private static final int WHAT_GET_HEART = 1;
    /**
     * 下次心跳任务
     */
    private static final int WHAT_NEXT_JOB = 2;

    private JobParameters mParams;

    private static int job_id_sub_dot = 1010;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_GET_HEART: {
                    new IHeartBeatServiceImp().getHeart();
                    if (mHandler != null) {
                        mHandler.sendEmptyMessageDelayed(WHAT_NEXT_JOB, HeartServiceManage.getInstance().getHeartbeat_interval());
                    }
                    break;
                }
                case WHAT_NEXT_JOB: {
                    // 执行下一次任务
                    SubJobService.scheduleJob(SubJobService.this);
                    // false means the finished job is not retried; continuation rests on the job
                    // just scheduled.
                    jobFinished(mParams, false);
                    break;
                }

            }
        }
    };

    @Override
    public boolean onStartJob(JobParameters params) {
        mParams = params;
        // 启动定时器发送心跳
        if (mHandler != null) {
            mHandler.sendEmptyMessage(WHAT_GET_HEART);
        }
        // Returning true keeps the job open until jobFinished is called from WHAT_NEXT_JOB.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            // Nulling the handler makes the checks in handleMessage and onStartJob skip further
            // posts.
            mHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // false means a job stopped by the system is not rescheduled for that stop.
        return false;
    }


    // 调度一个job，立即执行
    public static void scheduleJob(Context context) {
        if (context == null) {
            return;
        }
        JobScheduler js = (JobScheduler) context.getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(job_id_sub_dot, new ComponentName(context, SubJobService.class));
        // A zero override deadline lets the job run at once; the fixed id 1010 keeps one such job
        // registered at a time.
        builder.setOverrideDeadline(0);
        if (js != null) {
            js.schedule(builder.build());
        }
    }
}
