/*
 * Sizes and swaps the compound drawables of a TextView and, for CompoundButton views, switches
 * text color with the checked state. A view creates one subclass in its constructor and calls init
 * once with its XML attributes. init reads sizes and colors, defaults missing colors, fills in
 * missing sizes, sets bounds, then applies the first color. Subclasses decide where the two colors
 * are kept, and may keep none. The public size fields stay readable afterwards, which
 * CustomDrawableRadioButton uses during layout.
 */
package cn.net.talnelin.common.widget.adaptive;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import cn.net.talnelin.common.R;

public abstract class CustomDrawableHelper {

    /**
     * When above 0, init copies this into all four side sizes, overriding the per-side attributes.
     */
    public int drawableSize = 0;

    /**
     * getLayoutDimension also accepts match_parent and wrap_content, read as -1 and -2; a left
     * width of -1 still passes the check before setDrawablesSize.
     */
    public int drawableLeftWidth = 0;
    public int drawableLeftHeight = 0;

    public int drawableRightWidth = 0;
    public int drawableRightHeight = 0;


    /**
     * Steps run in order: colors fall back to the view's current text colors only after the XML is
     * read, and sizes are filled in before any bounds are set.
     */
    public void init(TextView textView, AttributeSet attrs){
        if(attrs!=null){
            TypedArray ta = textView.getContext().obtainStyledAttributes(attrs, R.styleable.ICustomDrawable);
            drawableSize = ta.getLayoutDimension(R.styleable.ICustomDrawable_drawableSize, drawableSize);
            drawableLeftWidth = ta.getLayoutDimension(R.styleable.ICustomDrawable_drawableLeftSizeWidth, drawableLeftWidth);
            drawableLeftHeight= ta.getLayoutDimension(R.styleable.ICustomDrawable_drawableLeftSizeHeight, drawableLeftHeight);
            drawableRightWidth = ta.getLayoutDimension(R.styleable.ICustomDrawable_drawableRightSizeWidth, drawableRightWidth);
            drawableRightHeight= ta.getLayoutDimension(R.styleable.ICustomDrawable_drawableRightSizeHeight, drawableRightHeight);


            setTextColorChecked(ta.getColorStateList(R.styleable.ICustomDrawable_checkedTextColor));
            setTextColorUnchecked(ta.getColorStateList(R.styleable.ICustomDrawable_uncheckedTextColor));
            ta.recycle();
        }
        if(getTextColorChecked()==null){
            setTextColorChecked(textView.getTextColors());
        }
        if(getTextColorUnchecked()==null){
            setTextColorUnchecked(textView.getTextColors());
        }

        if(drawableSize>0){
            drawableLeftWidth = drawableSize;
            drawableLeftHeight= drawableSize;

            drawableRightHeight= drawableSize;
            drawableRightWidth = drawableSize;
        }

        // 只设置了一侧的尺寸时，另一侧沿用该尺寸
        Drawable[] cds = textView.getCompoundDrawables();
        // If one side is unset and the other has width plus height above zero, the unset side
        // copies it. For example, left 24x24 with right unset gives right 24x24.
        // Any other combination throws when the view has a compound drawable. That includes
        // giving no size at all.
        if(drawableRightWidth==0||drawableRightHeight==0||drawableLeftHeight==0||drawableLeftWidth==0){
            if(drawableRightHeight+drawableRightWidth==0&&drawableLeftHeight+drawableLeftWidth>0){
                drawableRightWidth = drawableLeftWidth;
                drawableRightHeight= drawableLeftHeight;
            }else if(drawableRightHeight+drawableRightWidth>0&&drawableLeftHeight+drawableLeftWidth==0){
                drawableLeftWidth = drawableRightWidth;
                drawableLeftHeight= drawableRightHeight;
            }else if(hasDrawable(cds)){
                throw new IllegalStateException("please set drawable size!");
            }
        }

        // The left height must be positive, and the left width positive or -1; with left 24x24 and
        // right copied, every present drawable gets bounds 0,0,24,24.
        if((drawableLeftWidth>0||drawableLeftWidth==-1)&&drawableLeftHeight>0){
            setDrawablesSize(textView,drawableLeftWidth,drawableLeftHeight,drawableRightWidth,drawableRightHeight );
        }
        // Only CompoundButton views get their text color set here, using the checked state the
        // view has at that moment.
        if(textView instanceof CompoundButton){
            CompoundButton cb = (CompoundButton) textView;
            setTextColor(cb,cb.isChecked());
        }
    }


    /**
     * True as soon as any of the four compound slots is non-null.
     */
    private static boolean hasDrawable(Drawable[] cds){
        for(Drawable d : cds){
            if(d!=null){
                return true;
            }
        }
        return false;
    }

    public abstract ColorStateList getTextColorChecked();

    public abstract void setTextColorChecked(ColorStateList value);

    public abstract ColorStateList getTextColorUnchecked();

    public abstract void setTextColorUnchecked(ColorStateList value) ;

    public void setCompoundDrawable( TextView tv,int idRes, int location) {
        // Loads the resource with the view's Context; when it resolves to null, the next method
        // returns without changing anything.
        Drawable drawable = ContextCompat.getDrawable(tv.getContext(), idRes);
        setCompoundDrawable(tv, drawable, location);
    }
    public void setCompoundDrawable(TextView tv,Drawable drawable, int location) {
        if(drawable==null){
            return;
        }
        // 0左1上2右3下
        Drawable[] cds = tv.getCompoundDrawables();
        // The new drawable takes the bounds of the one it replaces, so a swap keeps the size set
        // by init. If the slot was empty, it keeps whatever bounds it had. A location outside 0 to
        // 3 throws ArrayIndexOutOfBoundsException.
        Drawable drawable0 = cds[location];
        if (drawable0 != null) {
            drawable.setBounds(drawable0.getBounds());
        }
        cds[location] = drawable;
        tv.setCompoundDrawables(cds[0], cds[1], cds[2], cds[3]);
    }



    /**
     * Top and bottom drawables use the left size, and the right drawable uses the right size.
     */
    public void setDrawablesSize(TextView tv,int drawableLeftWidth,int drawableLeftHeight,int drawableRightWidth,int drawableRightHeight){

        int count = 0;
        Drawable[] cds = tv.getCompoundDrawables();
        for(int i=0;i<cds.length;i++){
            if(cds[i]!=null){
                Drawable bd = cds[i];
                if(i==0){
                    cds[i].setBounds(0, 0, drawableLeftWidth, drawableLeftHeight);
                }else if(i==2){
                    cds[i].setBounds(0, 0, drawableRightWidth, drawableRightHeight);
                }else{
                    cds[i].setBounds(0, 0, drawableLeftWidth, drawableLeftHeight);
                }
                count ++;
            }
        }
        tv.setCompoundDrawables(cds[0], cds[1], cds[2], cds[3]);

        // For a CompoundButton with a button drawable: when there are no compound drawables, the
        // button drawable moves into the left slot at the left size and a transparent
        // ColorDrawable takes its place. Otherwise the button drawable is removed.
        if(tv instanceof CompoundButton){
            CompoundButton cb = (CompoundButton) tv;
            Drawable d2 =  CompoundButtonCompat.getButtonDrawable(cb);
            if(d2!=null){
                cb.setButtonDrawable(new ColorDrawable(0));
                if(count ==0){
                    d2.setBounds(0, 0, drawableLeftWidth, drawableLeftHeight);
                    cb.setCompoundDrawables(d2, cds[1], cds[2], cds[3]);
                }else{
                    cb.setButtonDrawable(null);
                }
            }
        }

    }

    /**
     * Colors are compared by reference. When both fell back to the same getTextColors object in
     * init, they are equal and the text color never changes with the checked state.
     */
    public void setTextColor(CompoundButton cb , boolean checked){
        if(getTextColorUnchecked()==null){
            setTextColorUnchecked(cb.getTextColors());
        }
        if(getTextColorChecked()!=getTextColorUnchecked()){
            if(checked){
                if(getTextColorChecked()!=null){
                    cb.setTextColor(getTextColorChecked());
                }
            }else{
                if(getTextColorUnchecked()!=null){
                    cb.setTextColor(getTextColorUnchecked());
                }
            }
        }
    }

}
