/*
 * A check box whose compound drawables get sizes from XML attributes and whose text color follows
 * the checked state. A CustomDrawableHelper stores the two colors in this view's fields, reads
 * them during init, and applies one on each setChecked call.
 */
package cn.net.talnelin.common.widget.adaptive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.net.talnelin.common.R;

public class CustomDrawableCheckBox extends AppCompatCheckBox implements ICustomDrawable {

    CustomDrawableHelper customDrawable;

    public CustomDrawableCheckBox(Context context) {
        this(context, null);
    }

    public CustomDrawableCheckBox(Context context, AttributeSet attrs) {
        // Uses the checkboxStyle theme attribute from this module's R as the default style.
        this(context, attrs, R.attr.checkboxStyle);
    }

    public CustomDrawableCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // The anonymous helper reads and writes the two color fields below, so colors set through
        // init live on the view itself.
        customDrawable = new CustomDrawableHelper() {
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
        };
        customDrawable.init(this,attrs);
    }

    /**
     * These fields have no initializer, so the values init writes into them are not reset once the
     * constructor body finishes.
     */
    private ColorStateList textColorChecked;
    private ColorStateList textColorUnchecked;

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // CompoundButton's constructor can call setChecked before customDrawable is assigned, so
        // the null check keeps that early call from failing.
        if(customDrawable!=null){
            customDrawable.setTextColor(this,checked);
        }
    }

    @Override
    public void setCompoundDrawable(int idRes, int location) {
        customDrawable.setCompoundDrawable(this,idRes,location);
    }

    @Override
    public void setCompoundDrawable(Drawable drawable, int location) {
        customDrawable.setCompoundDrawable(this,drawable,location);
    }

}
