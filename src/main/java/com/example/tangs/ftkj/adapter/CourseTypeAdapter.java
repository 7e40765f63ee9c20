/*
 * Single-choice list of course type names: the row at selectedPosition is drawn white with black
 * text and every other row uses the background colour with grey text. Tapping a row stores its
 * position, redraws all rows so the previous selection loses its highlight, then reports the
 * position to OnTypeSelectListener.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.ColorUtils;

import java.util.List;

public class CourseTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0 so the first type is highlighted before any tap; it is not checked against the
     * list size.
     */
    private int selectedPosition = 0;
    private OnTypeSelectListener typeClickListener;

    public CourseTypeAdapter(@Nullable List<String> data) {
        super(R.layout.item_course_type, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        TextView tv = helper.getView(R.id.tv_course_type);
        helper.setText(R.id.tv_course_type, item);
        // Compared with the adapter position rather than the item text, so two rows with the same
        // name are highlighted independently.
        if (selectedPosition == helper.getAdapterPosition()) {
            tv.setBackgroundColor(ColorUtils.getColor(R.color.white));
            tv.setTextColor(ColorUtils.getColor(R.color.textblack));
        } else {
            tv.setBackgroundColor(ColorUtils.getColor(R.color.bgcolor));
            tv.setTextColor(ColorUtils.getColor(R.color.textgrey));
        }

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = helper.getAdapterPosition();
                // The redraw comes before the callback, so the highlight moves even when no
                // listener is set.
                notifyDataSetChanged();
                if (typeClickListener != null) {
                    typeClickListener.onTypeSelected(selectedPosition);
                }
            }
        });
    }

    public void setOnTypeSelectListener(OnTypeSelectListener typeSelectListener) {
        this.typeClickListener = typeSelectListener;
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(int position);
    }
}
