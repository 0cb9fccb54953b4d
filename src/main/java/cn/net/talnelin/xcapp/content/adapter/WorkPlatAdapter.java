/*
 * Builds a sectioned grid for picking work-platform menu entries, with headers and items taken
 * from WorkPlantSection objects. Each item wraps either a PlatformInfo or a HomeTooEntity, and the
 * adapter checks which one it holds before binding. Both kinds are compared against the shared
 * home list in WorkPlantSeriable, which decides whether the add icon shows as enabled, disabled or
 * as a remove icon. The public showEdit flag switches every row between view mode and edit mode,
 * so the list must be re-rendered after it changes.
 */
package cn.net.talnelin.xcapp.content.adapter;

import android.view.View;
import android.widget.ImageView;

import cn.net.talnelin.xcapp.base.utils.GlideEngine;
import cn.net.talnelin.xcapp.content.R;
import cn.net.talnelin.xcapp.content.entity.HomeTooEntity;
import cn.net.talnelin.xcapp.content.entity.PlatformInfo;
import cn.net.talnelin.xcapp.content.entity.WorkPlantSection;
import cn.net.talnelin.xcapp.content.entity.WorkPlantSeriable;
import cn.net.talnelin.xcapp.content.entity.WorkPlatHeader;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WorkPlatAdapter extends BaseSectionQuickAdapter<WorkPlantSection, BaseViewHolder> {
    /**
     * Edit-mode switch read by both convert methods: when true it shows the add icons and the
     * first header's tips, and hides the promotion tags.
     */
    public boolean showEdit;

    public WorkPlatAdapter(int layoutResId, int sectionHeadResId, List<WorkPlantSection> data) {
        // The base class is given the header layout, while the item layout is set separately on
        // the next line.
        super(sectionHeadResId, data);
        this.showEdit = false;
        setNormalLayout(layoutResId);
        // These two child views report taps through the adapter's child-click listener, so tapping
        // the edit button or an add icon does not count as a row click.
        addChildClickViewIds(R.id.btn_edit, R.id.iv_add_icon);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, WorkPlantSection item) {
        // Only the header at adapter position 0 hides the divider and carries the edit button or
        // its tips, and edit mode swaps one for the other. Every later header shows the divider
        // and hides both.
        if (getItemPosition(item) == 0) {
            helper.getView(R.id.line).setVisibility(View.GONE);
            if (showEdit) {
                helper.getView(R.id.btn_edit).setVisibility(View.GONE);
                helper.getView(R.id.btn_edit_tips).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.btn_edit_tips).setVisibility(View.GONE);
                helper.getView(R.id.btn_edit).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_edit).setVisibility(View.GONE);
            helper.getView(R.id.btn_edit_tips).setVisibility(View.GONE);
        }
        // A header's title comes from the platform name or from the header title, depending on
        // what the section wraps.
        if (item.getObject() instanceof PlatformInfo) {
            helper.setText(R.id.cha_tips, ((PlatformInfo) item.getObject()).getName());
        } else if (item.getObject() instanceof WorkPlatHeader) {
            helper.setText(R.id.cha_tips, ((WorkPlatHeader) item.getObject()).getMtitle());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkPlantSection item) {
        int position = getItemPosition(item);
        if (item.getObject() instanceof PlatformInfo) {
            PlatformInfo info = (PlatformInfo) item.getObject();
            GlideEngine.createGlideEngine().loadGridImage(getContext(), info.getIcon(), (ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_name, info.getName());
            // A platform already in the home list is marked not clickable and shows the disabled
            // add icon. Other platforms stay clickable with the enabled icon.
            if (inComm(info)) {
                item.setClickAble(false);
                helper.setImageResource(R.id.iv_add_icon, R.mipmap.icon_add_disable);
            } else {
                item.setClickAble(true);
                helper.setImageResource(R.id.iv_add_icon, R.mipmap.icon_add_enable);
            }
            int recommend = info.getPromotionFlag();
            helper.setVisible(R.id.iv_tag, recommend == 1 && !showEdit);
        } else if (item.getObject() instanceof HomeTooEntity) {
            HomeTooEntity info = (HomeTooEntity) item.getObject();
            GlideEngine.createGlideEngine().loadGridImage(getContext(), info.getMenuIcon(), (ImageView) helper.getView(R.id.iv_img));
            helper.setText(R.id.tv_name, info.getMenuName());
            List<HomeTooEntity> list = WorkPlantSeriable.getInstance().getmHomeToo();
            // The position is the adapter position, which counts headers too. With a home list of
            // 3 entries, positions 0 to 3 get the remove icon. Later rows fall back to a
            // contains() check on the same list.
            if (position <= list.size()) {
                helper.setImageResource(R.id.iv_add_icon, R.mipmap.icon_remove);
            } else if (list.contains(info)) {
                item.setClickAble(false);
                helper.setImageResource(R.id.iv_add_icon, R.mipmap.icon_add_disable);
            } else {
                item.setClickAble(true);
                helper.setImageResource(R.id.iv_add_icon, R.mipmap.icon_add_enable);
            }
            int recommend = info.getPromotionFlag();
            helper.setVisible(R.id.iv_tag, recommend == 1 && !showEdit);
        }
        // In view mode the add icon is removed from layout rather than only hidden.
        if (showEdit) {
            helper.setVisible(R.id.iv_add_icon, true);
        } else {
            helper.setGone(R.id.iv_add_icon, true);
        }
    }

    /**
     * Matches menu codes ignoring case; null entries and null codes are skipped, and a null
     * platform code never matches. Before any home list has come (the platforms answered first),
     * nothing matches.
     */
    private boolean inComm(PlatformInfo info) {
        List<HomeTooEntity> list = WorkPlantSeriable.getInstance().getmHomeToo();
        if (list == null) {
            return false;
        }
        for (HomeTooEntity tooEntity : list) {
            if (tooEntity != null && tooEntity.getMenuCode() != null) {
                if (tooEntity.getMenuCode().equalsIgnoreCase(info.getCode())) {
                    return true;
                }
            }
        }
        return false;
    }
}
