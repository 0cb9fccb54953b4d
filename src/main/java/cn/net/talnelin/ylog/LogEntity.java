/*
 * A mutable record of one log event: the caller, type, crash type, logcat level, upload level,
 * timestamp, thread name, tag, message, and optional EventExecute. The convenience constructors
 * fill in the time and thread name from the moment and thread of construction. Each delegates to
 * the full constructor, which overwrites the field defaults. Setters other than setEventExecute
 * return this so calls can be chained.
 */
package cn.net.talnelin.ylog;

import android.util.Log;

import cn.net.talnelin.ylog.disk.EventExecute;

public class LogEntity {

    private CallerUser callerUser;
    private String type = "CommonLog";
    private String type_crash = "java_crash";
    /**
     * The upload-oriented constructors pass -1 here instead of an android.util.Log level.
     */
    private int logcatLevel = -1;
    private String uploadLevel;
    private long time;
    private String threadName;
    private String logcatTag;
    private String msg;
    private EventExecute eventExecute;

    /**
     * Stores every argument as given without checks; the field initializers above are always
     * replaced, so passing a null type leaves type null.
     */
    public LogEntity(CallerUser callerUser, String type, String type_crash, int logcatLevel, String uploadLevel, long time, String threadName,
                     String logcatTag, String msg, EventExecute eventExecute) {
        this.callerUser = callerUser;
        this.type = type;
        this.type_crash = type_crash;
        this.logcatLevel = logcatLevel;
        this.uploadLevel = uploadLevel;
        this.time = time;
        this.threadName = threadName;
        this.logcatTag = logcatTag;
        this.msg = msg;
        this.eventExecute = eventExecute;
    }

    /**
     * Entry for an executed event: INFO level, tag "EventExecute", and a message made from the
     * event's class, or the text "null" when eventExecute is null.
     */
    public LogEntity(CallerUser callerUser, EventExecute eventExecute) {
        this(callerUser, "CommonLog", null, Log.INFO,
                "YTODebug", System.currentTimeMillis(),
                Thread.currentThread().getName(),
                "EventExecute", "执行事件：" + (eventExecute == null ? "null" : eventExecute.getClass()), eventExecute);
    }

    /**
     * Logcat-style entry: type "CommonLog", no crash type, upload level "YTODebug", and no event.
     */
    public LogEntity(CallerUser callerUser, int logcatLevel, String logcatTag, String msg) {
        this(callerUser, "CommonLog", null, logcatLevel, "YTODebug",
                System.currentTimeMillis(), Thread.currentThread().getName(), logcatTag, msg, null);
    }

    /**
     * Upload-style entry with level -1; the tag is the configured default tag read at
     * construction, so a later setDefaultTag does not change it.
     */
    public LogEntity(CallerUser callerUser, String type, String uploadLevel, String msg) {
        this(callerUser, type, null, -1, uploadLevel, System.currentTimeMillis(),
                Thread.currentThread().getName(), YLogConfig.getInstance().getDefaultTag(), msg, null);
    }

    /**
     * Same as the upload-style constructor, but also sets the crash type.
     */
    public LogEntity(CallerUser callerUser, String type, String type_crash, String uploadLevel, String msg) {
        this(callerUser, type, type_crash, -1, uploadLevel, System.currentTimeMillis(),
                Thread.currentThread().getName(), YLogConfig.getInstance().getDefaultTag(), msg, null);
    }

    public CallerUser getCallerUser() {
        return callerUser;
    }

    public LogEntity setCallerUser(CallerUser callerUser) {
        this.callerUser = callerUser;
        return this;
    }

    public String getType() {
        return type;
    }

    public LogEntity setType(String type) {
        this.type = type;
        return this;
    }

    public String getType_crash() {
        return type_crash;
    }

    public LogEntity setType_crash(String type_crash) {
        this.type_crash = type_crash;
        return this;
    }

    public String getThreadName() {
        return threadName;
    }

    public LogEntity setThreadName(String threadName) {
        this.threadName = threadName;
        return this;
    }

    public int getLogcatLevel() {
        return logcatLevel;
    }

    public LogEntity setLogcatLevel(int logcatLevel) {
        this.logcatLevel = logcatLevel;
        return this;
    }

    public String getUploadLevel() {
        return uploadLevel;
    }

    public LogEntity setUploadLevel(String uploadLevel) {
        this.uploadLevel = uploadLevel;
        return this;
    }

    public long getTime() {
        return time;
    }

    public LogEntity setTime(long time) {
        this.time = time;
        return this;
    }

    public String getLogcatTag() {
        return logcatTag;
    }

    public LogEntity setLogcatTag(String logcatTag) {
        this.logcatTag = logcatTag;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public LogEntity setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public EventExecute getEventExecute() {
        return eventExecute;
    }

    /**
     * Unlike the other setters this returns void, so it cannot end a chained call.
     */
    public void setEventExecute(EventExecute eventExecute) {
        this.eventExecute = eventExecute;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, and a null field prints as the text null
        // inside them.
        final StringBuilder sb = new StringBuilder("LogEntity{");
        sb.append("callerUser=").append(callerUser);
        sb.append(", type='").append(type).append('\'');
        sb.append(", type_crash='").append(type_crash).append('\'');
        sb.append(", logcatLevel=").append(logcatLevel);
        sb.append(", uploadLevel='").append(uploadLevel).append('\'');
        sb.append(", time=").append(time);
        sb.append(", threadName='").append(threadName).append('\'');
        sb.append(", logcatTag='").append(logcatTag).append('\'');
        sb.append(", msg='").append(msg).append('\'');
        sb.append(", eventExecute=").append(eventExecute);
        sb.append('}');
        return sb.toString();
    }
}
