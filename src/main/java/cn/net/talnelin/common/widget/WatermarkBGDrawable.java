/*
 * Fills its bounds with one text string drawn as faint gray rows, turned -30 degrees and tiled
 * across the area. Paint settings are reapplied on every draw, and the canvas is saved before
 * rotating and restored on every exit path.
 */
package cn.net.talnelin.common.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import cn.net.talnelin.common.utils.AppUtils;
import cn.net.talnelin.common.utils.ScreenUtil;

/**
 * 以倾斜平铺的文字作为水印的背景 Drawable
 */

public class WatermarkBGDrawable extends Drawable {
    private final TextPaint mPaint;
    private final String mText;

    public WatermarkBGDrawable(String text) {
        mText = text;
        mPaint = new TextPaint();
    }

    @Override
    public void draw(Canvas canvas) {
        // Takes right and bottom as the width and height, which matches the real size only when
        // the bounds start at 0,0.
        int width = getBounds().right;
        int height = getBounds().bottom;
        canvas.drawColor(Color.TRANSPARENT);
        //定义画笔的颜色
        mPaint.setColor(Color.GRAY);
        mPaint.setAntiAlias(true);
        //定义画笔的字体大小
        mPaint.setTextSize(ScreenUtil.sp2px(AppUtils.getApplicationContext(), 14));
        //绘制透明度
        mPaint.setAlpha(35);
        //保存当前画布
        canvas.save();
        //将画布旋转-30度
        canvas.rotate(-30f);
        //计算文字的长度
        float textWidth = mPaint.measureText(mText);
        //计算文字展示时x,y的坐标
        int index = 0;
        float x;
        // Rows are height/8 apart: with height 800, text sits at y = 100, 200, … 800, eight rows.
        int y = height / 8;
        // With zero text width x would never advance, and with height under 8 the row step is 0,
        // so either loop would never end.
        if (textWidth <= 0 || height / 8 <= 0) {
            canvas.restore();
            return;
        }
        while (y <= height) {
            //奇数行偏移一个文字长度
            x = -width + index % 2 * textWidth;
            while (x < width) {
                //将文字展示在画布上
                canvas.drawText(mText, x, y, mPaint);
                //x坐标加上两个单位的文字长度
                x += 2 * textWidth;
            }
            //y坐标加上height的1/8
            y += height / 8;
            index++;
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
