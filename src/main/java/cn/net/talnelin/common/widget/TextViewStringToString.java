/*
 * A TextView that shows a string from XML or from setTextm, with the optional appends attribute
 * added after it each time.
 */
package cn.net.talnelin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.net.talnelin.common.R;

public class TextViewStringToString extends TextView {
    String textm;
    String appends = null;

    public TextViewStringToString(Context context) {
        super(context);
    }

    public TextViewStringToString(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewStringToString(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }
    /**
     * Joins the textm and appends XML attributes into the initial text; the textm field itself is
     * not set here, so getTextm returns null until setTextm runs.
     */
    private void init(Context context, AttributeSet attrs) {
        appends = null;
        String texts = null;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewStringToString);
            texts = typedArray.getString(R.styleable.TextViewStringToString_textm);
            appends = typedArray.getString(R.styleable.TextViewStringToString_appends);
            typedArray.recycle();
        }
        String text = "";
        if(null != texts){
            text = String.valueOf(texts);
        }
        if (null != appends){
            text = text + appends;
        }
        this.setText(text);
    }

    public String getTextm() {
        return textm;
    }

    public void setTextm(String textm) {
        this.textm = textm;
        // String.valueOf turns a null argument into the text "null", so setTextm(null) displays
        // that word, plus any suffix.
        String text = String.valueOf(textm);
        if (null != appends){
            text = text + appends;
        }
        this.setText(text);
    }

}
