/*
 * A TextView that applies the typeface in the asset fonts/number.ttf after every text change, so
 * text given in XML or in code is drawn in that font.
 */
package cn.net.talnelin.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TtfStyleTextview extends TextView {

    public TtfStyleTextview(Context context) {
        super(context);
    }

    public TtfStyleTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TtfStyleTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void changeStyle(){
        // The font is loaded from assets again on each call, not kept between calls.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/number.ttf");
        setTypeface(typeface);
    }

    /**
     * TextView's other setText overloads route through this two-argument form, so the font is
     * reapplied whichever one a caller uses.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        changeStyle();
    }

}
