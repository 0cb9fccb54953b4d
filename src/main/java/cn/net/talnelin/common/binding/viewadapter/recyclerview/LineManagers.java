/*
 * Factories for RecyclerView divider decorations. Each static method captures a color and
 * thickness in a LineManagerFactory, whose create adds a DividerDecoration to the given
 * RecyclerView. Thickness is converted from dp to pixels with that view's context at create time.
 * The variants differ only in the last two decoration arguments: literal 0, converted 0 dp, or
 * converted 15 dp. The no-argument forms default to color #e6e6e6 and 1 dp. Every create call adds
 * another decoration, so applying one factory twice to the same view draws dividers twice.
 */
package cn.net.talnelin.common.binding.viewadapter.recyclerview;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.common.utils.file.DensityUtil;
import cn.net.talnelin.common.widget.DividerDecoration;

public class LineManagers {

    /**
     * The protected constructor keeps callers on the static methods while still allowing
     * subclasses.
     */
    protected LineManagers() {

    }

    /**
     * 创建线管理器
     *
     * @return 线管理器
     */
    public static LineManagerFactory staggeredDivider() {
        return staggeredDivider(Color.parseColor("#e6e6e6"), 1.0f);
    }

    /**
     * 创建横向线管理器
     *
     * @param color     颜色,色值定义{@link Color}或者自定义
     * @param dimension 线高度
     * @return 线管理器
     */
    public static LineManagerFactory commDivider(@ColorInt int color, float dimension){
        return new LineManagerFactory() {
            @Override
            public void create(RecyclerView rv) {
                // The last two arguments go through the dp converter even though they are 0.
                rv.addItemDecoration(new DividerDecoration(
                        color, DensityUtil.dip2px(rv.getContext(), dimension),
                        DensityUtil.dip2px(rv.getContext(), 0),
                        DensityUtil.dip2px(rv.getContext(), 0)));
            }
        };
    }

    /**
     * 创建瀑布流线管理器
     *
     * @param color     颜色,色值定义{@link Color}或者自定义
     * @param dimension 线高度
     * @return 线管理器
     */
    public static LineManagerFactory staggeredDivider(@ColorInt int color, float dimension){
        return new LineManagerFactory() {
            @Override
            public void create(RecyclerView rv) {
                // The last two arguments are 15 dp each, converted with the same context as the
                // thickness.
                rv.addItemDecoration(new DividerDecoration(
                        color, DensityUtil.dip2px(rv.getContext(), dimension),
                        DensityUtil.dip2px(rv.getContext(), 15),
                        DensityUtil.dip2px(rv.getContext(), 15)));
            }
        };
    }


    /**
     * 创建线管理器
     *
     * @return 线管理器
     */
    public static LineManagerFactory divider() {
        return divider(Color.parseColor("#e6e6e6"), 1.0f);
    }

    /**
     * 创建线管理器
     *
     * @param color     颜色,色值定义{@link Color}或者自定义
     * @param dimension 线高度
     * @return 线管理器
     */
    public static LineManagerFactory divider(@ColorInt int color, float dimension) {
        return new LineManagerFactory() {
            @Override
            public void create(RecyclerView rv) {
                // The last two arguments are passed as raw zeros without dp conversion.
                rv.addItemDecoration(new DividerDecoration(color, DensityUtil.dip2px(rv.getContext(), dimension), 0, 0));
            }
        };
    }

    /**
     * 线管理器创建接口
     */
    public interface LineManagerFactory {

        /**
         * 创建线管理器
         *
         * @param rv RecyclerView
         */
        void create(RecyclerView rv);
    }
}
