/*
 * A TextView that shows a count, read as text from XML when inflated and later set as an int
 * through setTexts, with the optional append attribute added after it each time.
 */
package cn.net.talnelin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.net.talnelin.common.R;

public class TextViewIntToString extends TextView {
    /**
     * Holds only what setTexts stored; init works with a local String of the same name, so this
     * field stays 0 until setTexts is called.
     */
    int texts;
    String append = null;

    public TextViewIntToString(Context context) {
        super(context);
    }

    public TextViewIntToString(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewIntToString(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Only the three-argument constructor path reaches here, so a view built with just a Context
     * keeps append null and shows no suffix.
     */
    private void init(Context context, AttributeSet attrs) {
        append = null;
        String texts = null;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewIntToString);
            texts = typedArray.getString(R.styleable.TextViewIntToString_texts);
            append = typedArray.getString(R.styleable.TextViewIntToString_append);
            typedArray.recycle();
        }
        String text = "";
        if(null != texts){
            text = String.valueOf(texts);
        }
        if (null != append){
            text = text + append;
        }
        this.setText(text);
    }

    public int getTexts() {
        return texts;
    }

    public void setTexts(int texts) {
        this.texts = texts;

        String text = null;
        // Values above 100000 are shown in units of 10000, rounded down, with a "w+" tail: 123456
        // / 10000 = 12 gives "12w+", while exactly 100000 stays "100000".
        if(texts >100000){
            int n = (int) Math.floor(texts / 10000);
            text = String.valueOf(n) + "w+";
        }else{
            text = String.valueOf(texts);
        }
        if (null != append){
            text = text + append;
        }
        this.setText(text);
    }
}
