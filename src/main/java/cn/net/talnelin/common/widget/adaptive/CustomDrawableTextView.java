/*
 * A text view whose compound drawables get sizes from XML attributes at construction and can be
 * replaced in code, with the new drawable keeping the old slot's bounds. All of the work goes
 * through a CustomDrawableHelper.
 */
package cn.net.talnelin.common.widget.adaptive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomDrawableTextView extends AppCompatTextView implements ICustomDrawable {

    CustomDrawableHelper customDrawable;

    public CustomDrawableTextView(Context context) {
        this(context, null);
    }

    public CustomDrawableTextView(Context context, AttributeSet attrs) {
        // Uses the platform textViewStyle as the default style, so the view inflates like a plain
        // TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CustomDrawableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Keeps no colors: the getters return null and the setters drop their value. A TextView is
        // not a CompoundButton, so the color code in init is skipped.
        customDrawable = new CustomDrawableHelper() {
            @Override
            public ColorStateList getTextColorChecked() {
                return null;
            }

            @Override
            public void setTextColorChecked(ColorStateList value) {

            }

            @Override
            public ColorStateList getTextColorUnchecked() {
                return null;
            }

            @Override
            public void setTextColorUnchecked(ColorStateList value) {

            }
        };
        // init throws IllegalStateException when a compound drawable is set but no drawable size
        // is given in XML.
        customDrawable.init(this, attrs);
    }

    @Override
    public void setCompoundDrawable(int idRes, int location) {
        customDrawable.setCompoundDrawable(this, idRes, location);
    }

    @Override
    public void setCompoundDrawable(Drawable drawable, int location) {
        customDrawable.setCompoundDrawable(this, drawable, location);
    }

}
