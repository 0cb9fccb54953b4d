/*
 * Linearly interpolates two packed ARGB colours, one 8-bit channel at a time.
 */
package cn.net.talnelin.common.utils;

/**
 * 文件名称:ArgbEvaluatorHolder.java
 */

public class ArgbEvaluatorHolder {

    public static int eval(float fraction , int startValue , int endValue) {
        int startA = (startValue >> 24) & 0xff;
        int startR = (startValue >> 16) & 0xff;
        int startG = (startValue >>  8) & 0xff;
        int startB = startValue & 0xff;

        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >>  8) & 0xff;
        int endB = endValue & 0xff;

        // Each channel is start plus the truncated fraction of its difference, shifted back into
        // place; for example, fraction 0.5 from alpha 0x00 to 0xFF gives 0 + (int)127.5 = 127, or
        // 0x7F.
        return (startA + (int)(fraction * (endA - startA))) << 24 |
                (startR + (int)(fraction * (endR - startR))) << 16 |
                (startG + (int)(fraction * (endG - startG))) << 8 |
                (startB + (int)(fraction * (endB - startB)));
    }
}
