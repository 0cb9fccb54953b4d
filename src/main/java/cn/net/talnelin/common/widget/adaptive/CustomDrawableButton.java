/*
 * A button whose compound drawables get sizes from XML attributes and can be swapped in code, all
 * through a CustomDrawableHelper that every constructor creates. The button keeps no checked or
 * unchecked colors.
 */
package cn.net.talnelin.common.widget.adaptive;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CustomDrawableButton extends AppCompatButton implements ICustomDrawable {

    CustomDrawableHelper customDrawable;

    public CustomDrawableButton(Context context) {
        this(context,null);
    }

    public CustomDrawableButton(Context context, AttributeSet attrs) {
        // Every constructor ends in the three-argument one, so customDrawable is always set before
        // any setCompoundDrawable call.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public CustomDrawableButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        customDrawable = new MyCustomDrawableHelper();
        customDrawable.init(this,attrs);
    }

    @Override
    public void setCompoundDrawable(int idRes, int location) {
        customDrawable.setCompoundDrawable(this,idRes,location);
    }

    @Override
    public void setCompoundDrawable(Drawable drawable, int location) {
        customDrawable.setCompoundDrawable(this,drawable,location);
    }

    /**
     * The getters return null and the setters drop their value, so init's color fallbacks are
     * discarded; AppCompatButton is not a CompoundButton, so init never switches text colors here
     * anyway.
     */
    class MyCustomDrawableHelper extends CustomDrawableHelper{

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
    }

}
