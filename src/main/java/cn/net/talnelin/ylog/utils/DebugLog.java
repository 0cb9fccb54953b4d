/*
 * Thin wrapper over android.util.Log whose public methods do nothing and return 0 unless
 * YLogConfig reports debug mode. Methods without a tag use "Y-Log". When isJava is set, the
 * tag-and-message overloads print only the message to standard output and return 0, while the
 * Throwable overloads still go to Log. Otherwise the return value is whatever Log returns.
 */
package cn.net.talnelin.ylog.utils;

import android.util.Log;

import cn.net.talnelin.ylog.YLogConfig;

public final class DebugLog
{
    /**
     * Switches output to System.out for runs without the Android log; it is public, mutable and
     * read on every call.
     */
    public static boolean isJava;
    
    /** verbose log. */
    public static int v(final String msg)
    {
        // String.valueOf turns a null message into the text "null" rather than failing.
        return DebugLog.v("Y-Log", String.valueOf(msg));
    }
    
    /** verbose log. */
    public static int v(final String tag, final String msg)
    {
        // The debug check comes first, so with debug off nothing is written, whatever isJava is.
        if(!YLogConfig.getInstance().isDebug()){return 0;}
        if(isJava)
        {
            DebugLog.print(msg);
            return 0;
        }
        return Log.v(tag, String.valueOf(msg));
    }
    
    /** debug log. */
    public static int d(final Object msg)
    {
        return DebugLog.d("Y-Log", String.valueOf(msg));
    }
    
    /** debug log. */
    public static int d(final String tag, final Object msg)
    {
        if(!YLogConfig.getInstance().isDebug()){return 0;}
        if(isJava)
        {
            DebugLog.print(msg);
            return 0;
        }
        return Log.d(tag, String.valueOf(msg));
    }
    
    /** info log. */
    public static int i(final Object msg)
    {
        return DebugLog.i("Y-Log", String.valueOf(msg));
    }
    
    /** info log. */
    public static int i(final String tag, final Object msg)
    {
        if(!YLogConfig.getInstance().isDebug()){return 0;}
        if(isJava)
        {
            DebugLog.print(msg);
            return 0;
        }
        return Log.i(tag, String.valueOf(msg));
    }
    
    /** warning log. */
    public static int w(final Object msg)
    {
        return DebugLog.w("Y-Log", String.valueOf(msg));
    }
    
    /** warning log. */
    public static int w(final String tag, final Object msg)
    {
        if(!YLogConfig.getInstance().isDebug()){return 0;}
        if(isJava)
        {
            DebugLog.print(msg);
            return 0;
        }
        return Log.w(tag, String.valueOf(msg));
    }
    
    public static int w(final Object msg , final Throwable tr)
    {
        if(!YLogConfig.getInstance().isDebug()){return 0;}
        // Ignores isJava and always writes through Log, with the stack trace of tr appended.
        return Log.w("Y-Log", String.valueOf(msg), tr);
    }
    
    /** warning log. */
    public static int w(final Throwable tr)
    {
        if(!YLogConfig.getInstance().isDebug()){return 0;}
        // The message is empty, so the entry holds only the stack trace.
        return Log.w("Y-Log", "", tr);
    }
    
    /** error log. */
    public static int e(final Object msg)
    {
        return DebugLog.e("Y-Log", String.valueOf(msg));
    }
    
    /** error log. */
    public static int e(final String tag, final Object msg)
    {
        if(!YLogConfig.getInstance().isDebug()){return 0;}
        if(isJava)
        {
            DebugLog.print(msg);
            return 0;
        }
        return Log.e(tag, String.valueOf(msg));
    }
    
    public static int e(final Object msg , final Throwable tr)
    {
        if(!YLogConfig.getInstance().isDebug()){return 0;}
        return Log.e("Y-Log", String.valueOf(msg), tr);
    }

    private static void print(final Object msg)
    {
        // Tag and level are dropped here; only the message text is printed.
        System.out.println(msg);
    }
}
