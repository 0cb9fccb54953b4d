// Stand-in for YtoTabLayout (a private FlycoTabLayout fork, com.flyco.tablayout): the served CommonTabLayout as is.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

public class YtoTabLayout extends CommonTabLayout {
    public YtoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
