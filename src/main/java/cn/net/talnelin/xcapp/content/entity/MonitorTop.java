/*
 * Mutable set of nine integer totals for a monitoring summary: servers, application services,
 * monitored services, ES clusters, Redis instances, connection pools, middleware, MQ and alarms.
 * Each total is a private int reached through a getter and setter that keep the field's
 * underscore, e.g. getServer_sum for server_sum. Nothing is derived or checked, so a total that
 * was never set reads as 0 and a negative value is stored as given.
 */
package cn.net.talnelin.xcapp.content.entity;

public class MonitorTop {
    private int server_sum;//服务器总数
    private int app_sum;//应用服务总数
    private int monitor_server_sum;//监控服务总数
    private int es_sum;// es集群总数
    private int redis_sum; //Redis总数
    private int pool_sum; //连接池总数
    private int mid_sum; //中间件总数
    private int mq_sum; //mq总数
    /**
     * alarm_sum is not computed from the other totals; it holds whatever the caller last set.
     */
    private int alarm_sum ; //告警总数

    public int getServer_sum() {
        return server_sum;
    }

    public void setServer_sum(int server_sum) {
        this.server_sum = server_sum;
    }

    public int getEs_sum() {
        return es_sum;
    }

    public void setEs_sum(int es_sum) {
        this.es_sum = es_sum;
    }

    public int getAlarm_sum() {
        return alarm_sum;
    }

    public void setAlarm_sum(int alarm_sum) {
        this.alarm_sum = alarm_sum;
    }

    public int getMq_sum() {
        return mq_sum;
    }

    public void setMq_sum(int mq_sum) {
        this.mq_sum = mq_sum;
    }

    public int getMid_sum() {
        return mid_sum;
    }

    public void setMid_sum(int mid_sum) {
        this.mid_sum = mid_sum;
    }

    public int getPool_sum() {
        return pool_sum;
    }

    public void setPool_sum(int pool_sum) {
        this.pool_sum = pool_sum;
    }

    public int getRedis_sum() {
        return redis_sum;
    }

    public void setRedis_sum(int redis_sum) {
        this.redis_sum = redis_sum;
    }

    public int getMonitor_server_sum() {
        return monitor_server_sum;
    }

    public void setMonitor_server_sum(int monitor_server_sum) {
        this.monitor_server_sum = monitor_server_sum;
    }

    public int getApp_sum() {
        return app_sum;
    }

    public void setApp_sum(int app_sum) {
        this.app_sum = app_sum;
    }
}
