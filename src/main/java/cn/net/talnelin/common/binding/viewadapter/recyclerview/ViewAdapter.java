/*
 * Data binding adapters for RecyclerView. They attach a DataBindingAdapter or
 * DataBindingSecAdapter together with an item-click command that receives the clicked item, apply
 * line and layout managers built by factories, and forward scroll events along with the last known
 * scroll state. Most adapters ignore a null argument and leave the view's current configuration
 * untouched. The attribute names map by position: the first attribute supplies the adapter and the
 * second the command.
 */
package cn.net.talnelin.common.binding.viewadapter.recyclerview;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.talnelin.common.binding.command.BindingCommand;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 对recyclerView的DataBinding封装
 *
 */
public class ViewAdapter {

    /**
     * Because requireAll is false, a layout may set only "itemBinding". The command then arrives
     * as null, and clicks are still intercepted but do nothing.
     */
    @BindingAdapter(value = {"itemBinding", "items"},  requireAll = false)
    public static void bindAdapter(final RecyclerView recyclerView, final DataBindingAdapter adapter, final BindingCommand<Object> bindingCommand) {
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (bindingCommand != null){
                        bindingCommand.execute(adapter.getItem(position));
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Unlike bindAdapter, this registers no click listener when the command is null, so a listener
     * set on the adapter elsewhere survives.
     */
    @BindingAdapter(value = {"itemBindingMonitor", "itemsMonitor"},  requireAll = false)
    public static void bindAdapterMonitor(final RecyclerView recyclerView, final DataBindingAdapter adapter, final BindingCommand<Object> bindingCommand) {
        if (adapter != null) {
            if (bindingCommand != null){
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (bindingCommand != null){
                            bindingCommand.execute(adapter.getItem(position));
                        }
                    }
                });
            }

            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * This has the same behaviour as the first bindAdapter, but for section adapters; the overload
     * is chosen by the "Section" attribute names and the parameter type.
     */
    @BindingAdapter(value = {"itemBindingSection", "itemsSection"},  requireAll = false)
    public static void bindAdapter(final RecyclerView recyclerView, final DataBindingSecAdapter adapter, final BindingCommand<Object> bindingCommand) {
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (bindingCommand != null){
                        bindingCommand.execute(adapter.getItem(position));
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }



    /**
     * 线管理器
     */
    @BindingAdapter(value = {"lineManager"})
    public static void lineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        if (lineManagerFactory != null) {
            // Each time this runs with a factory, one more decoration is added to the view.
            lineManagerFactory.create(recyclerView);
        }
    }

    /**
     * 布局管理器
     */
    @BindingAdapter(value = {"layoutManager"})
    public static void layoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        if (layoutManagerFactory != null) {
            // The factory receives the view itself, so it can read the view's context when
            // building the manager.
            recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
        }
    }

    /**
     * 滚动监听事件
     */
    @BindingAdapter(value = {"onScrollChangeCommand", "onScrollStateChangedCommand"}, requireAll = false)
    public static void onScrollChangeCommand(RecyclerView recyclerView, final BindingCommand<ScrollDataWrapper> onScrollChangeCommand, final BindingCommand<Integer> onScrollStateChangedCommand) {
        // addOnScrollListener adds rather than replaces, so each run of this adapter stacks
        // another listener.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This holds the last state seen by this listener. It starts at 0 (SCROLL_STATE_IDLE),
            // so scrolls reported before any state change carry 0. During a drag, the state first
            // changes to 1 and later onScrolled calls report 1.
            private int state;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (onScrollChangeCommand != null){
                    // dx and dy are the pixel deltas of this single scroll step, not absolute
                    // offsets.
                    onScrollChangeCommand.execute(new ScrollDataWrapper(dx, dy,state));
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The state is stored before the command runs, so any onScrolled that follows
                // already reports the new state.
                state = newState;
                if (onScrollStateChangedCommand != null){
                    onScrollStateChangedCommand.execute(newState);
                }
            }
        });
    }

    /**
     * 设置动画
     */
    @BindingAdapter("itemAnimator")
    public static void setItemAnimator(RecyclerView recyclerView, RecyclerView.ItemAnimator animator) {
        // A null value keeps the current animator instead of clearing it.
        if (animator != null){
            recyclerView.setItemAnimator(animator);
        }
    }

    /**
     * 设置嵌套
     */
    @BindingAdapter("nestedScrollingEnabled")
    public static void setNestedScrollingEnabled(RecyclerView recyclerView, Boolean nestedScrollingEnabled) {
        // The boxed Boolean lets an unset or null binding leave nested scrolling unchanged.
        if (nestedScrollingEnabled != null){
            recyclerView.setNestedScrollingEnabled(nestedScrollingEnabled.booleanValue());
        }
    }





    /**
     * Mutable holder passed to onScrollChangeCommand. scrollX and scrollY receive the integer
     * deltas widened to float, and state receives the last scroll state.
     */
    public static class ScrollDataWrapper {
        public int state;
        public float scrollX;
        public float scrollY;

        public ScrollDataWrapper(float scrollX, float scrollY,int state) {
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            this.state = state;
        }
    }
}
