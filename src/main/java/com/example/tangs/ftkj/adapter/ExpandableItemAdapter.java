/*
 * Shows a course catalogue as a two-level expandable list: group header rows toggle open and
 * closed, and chapter rows show a purchase or free-viewing badge. The adapter position of the
 * chosen chapter row is kept in selectedPosition and drawn in blue. Clicking a chapter updates
 * that position, posts a SelectCourseCatalo event carrying the chapter's zid and position on the
 * default EventBus, and redraws the list.
 */
package com.example.tangs.ftkj.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.CataloBean;
import com.example.tangs.ftkj.bean.Level1Item;
import com.example.tangs.ftkj.eventbean.SelectCourseCatalo;
import com.example.tangs.ftkj.utils.ColorUtils;
import com.example.tangs.ftkj.utils.LogUtils;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, BaseViewHolder> {

    /**
     * View-type values that each item's getItemType must return; the constructor maps each one to
     * its row layout.
     */
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;
    /**
     * Compared with holder.getAdapterPosition(), so it counts header rows as well as chapter rows
     * in the flattened list.
     */
    private int selectedPosition = 0;//当前选中的位置
    /**
     * A single event object, changed and posted again on every chapter click.
     */
    private SelectCourseCatalo selectCourseCatalo;

    public ExpandableItemAdapter(List<com.chad.library.adapter.base.entity.MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
        addItemType(TYPE_LEVEL_2, R.layout.item_expandable_lv2);
        selectCourseCatalo = new SelectCourseCatalo();

    }

    /**
     * Redraws every row so the old highlight is cleared and the new one is drawn.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder holder, com.chad.library.adapter.base.entity.MultiItemEntity item) {

        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_1:
                final Level1Item lv = (Level1Item) item;
                holder.setText(R.id.tv_title, lv.title)
                        .setImageResource(R.id.iv, lv.isExpanded() ? R.drawable.ic_expand : R.drawable.ic_collapse);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing other groups moves rows after they were bound.
                        int pos = holder.getAdapterPosition();
                        if (lv.isExpanded()) {
                            collapse(pos, false);
                        } else {
                            expand(pos, false);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_2:
                final CataloBean person = (CataloBean) item;
                TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                holder.setText(R.id.tv_title, person.getTitle());
                // A bought chapter hides the badge. Otherwise is_free "1" shows "免费观看" (free
                // viewing); a paid chapter with free_time "0" shows "付费观看" (paid viewing), and any
                // other free_time shows "可试看" (trial viewing available).
                if ("1".equals(person.getIsbuy())) {
                    holder.setGone(R.id.tv_is_free,false);
                } else {
                    if ("1".equals(person.getIs_free())) {
                        //表示免费
                        holder.setGone(R.id.tv_is_free,true);
                        holder.setText(R.id.tv_is_free, "免费观看");
                    } else {
                        //表示需要付费
                        holder.setGone(R.id.tv_is_free,true);
                        if ("0".equals(person.getFree_time())) {
                            holder.setText(R.id.tv_is_free, "付费观看");
                        } else {
                            holder.setText(R.id.tv_is_free, "可试看");
                        }
                    }
                }
                // Both branches are needed because recycled views keep the colour of the row they
                // showed before.
                if (selectedPosition == holder.getAdapterPosition()) {
                    tv_title.setTextColor(ColorUtils.getColor(R.color.textblue));
                } else {
                    tv_title.setTextColor(ColorUtils.getColor(R.color.textgrey));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For example, clicking the chapter at adapter position 3 posts index 3
                        // with that chapter's zid and then rebinds all rows, so only row 3 turns
                        // blue.
                        selectedPosition = holder.getAdapterPosition();
                        selectCourseCatalo.setZid(person.getZid());
                        selectCourseCatalo.setIndex(selectedPosition);
                        org.greenrobot.eventbus.EventBus.getDefault().post(selectCourseCatalo);
                        LogUtils.log("选中课程:" + selectedPosition);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }
}
