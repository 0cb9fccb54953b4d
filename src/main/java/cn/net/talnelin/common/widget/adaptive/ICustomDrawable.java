/*
 * Contract for replacing one compound drawable of a view by slot index, given either a resource id
 * or a Drawable.
 */
package cn.net.talnelin.common.widget.adaptive;

import android.graphics.drawable.Drawable;

public interface ICustomDrawable {


    void setCompoundDrawable(int idRes, int location);

    void setCompoundDrawable(Drawable drawable, int location);
}
