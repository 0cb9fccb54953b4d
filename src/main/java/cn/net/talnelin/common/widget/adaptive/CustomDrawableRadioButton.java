/*
 * A radio button whose compound drawables get sizes from XML, whose text color follows the checked
 * state, and whose text can switch to a larger or smaller size when checked. The helper stores the
 * colors in this view's fields. A left width of match_parent, read as -1, is resolved to the
 * view's measured width after each layout.
 */
package cn.net.talnelin.common.widget.adaptive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatRadioButton;

import cn.net.talnelin.common.R;

public class CustomDrawableRadioButton extends AppCompatRadioButton implements ICustomDrawable {

    CustomDrawableHelper customDrawable;
    private ColorStateList textColorChecked;
    private ColorStateList textColorUnchecked;
    /**
     * The text size in pixels as it is after init, restored whenever the button is unchecked.
     */
    private float textSize;
    /**
     * Pixel size used while checked; 0, the value when the attribute is missing, turns size
     * switching off.
     */
    private float checkedTextSize;

    public CustomDrawableRadioButton(Context context) {
        this(context, null);
    }

    public CustomDrawableRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public CustomDrawableRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        customDrawable = new MyCustomDrawableHelper();
        customDrawable.init(this, attrs);
        textSize = getTextSize();

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomDrawableRadioButton);
            checkedTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomDrawableRadioButton_checkedTextSize, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the measured width for both left and right, with the left height for both; init has
        // already set bounds with width -1, and this replaces them.
        if (-1 == customDrawable.drawableLeftWidth) {
            customDrawable.setDrawablesSize(this, getMeasuredWidth(), customDrawable.drawableLeftHeight, getMeasuredWidth(), customDrawable.drawableLeftHeight);
        }
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (customDrawable != null) {
            customDrawable.setTextColor(this, checked);
        }
        // With checkedTextSize 18px and textSize 14px, checking sets 18px and unchecking sets
        // 14px. During the superclass constructor checkedTextSize is still 0, so no size change
        // happens there.
        if (checkedTextSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, checked ? checkedTextSize : textSize);
        }
    }

    @Override
    public void setCompoundDrawable(int idRes, int location) {
        customDrawable.setCompoundDrawable(this, idRes, location);
    }

    @Override
    public void setCompoundDrawable(Drawable drawable, int location) {
        customDrawable.setCompoundDrawable(this, drawable, location);
    }


    /**
     * Keeps the checked and unchecked colors in the enclosing view's fields, so init's values and
     * later setChecked calls use the same storage.
     */
    class MyCustomDrawableHelper extends CustomDrawableHelper {

        @Override
        public ColorStateList getTextColorChecked() {
            return textColorChecked;
        }

        @Override
        public void setTextColorChecked(ColorStateList value) {
            textColorChecked = value;
        }

        @Override
        public ColorStateList getTextColorUnchecked() {
            return textColorUnchecked;
        }

        @Override
        public void setTextColorUnchecked(ColorStateList value) {
            textColorUnchecked = value;
        }
    }


}
