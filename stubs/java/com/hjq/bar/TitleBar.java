// Stand-in for TitleBar (com.hjq.bar): a plain centred line of text showing the title.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class TitleBar extends TextView {
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public TitleBar setTitle(CharSequence title) {
        setText(title);
        return this;
    }
}
