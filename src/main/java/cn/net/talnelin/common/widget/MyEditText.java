/*
 * An AppCompat edit text that adds no behaviour and offers only the constructor taking XML
 * attributes.
 */
package cn.net.talnelin.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field.
 */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
