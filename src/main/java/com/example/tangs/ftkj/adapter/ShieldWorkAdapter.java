/*
 * Lists works as selectable rows with cover, title, content and time, built on BaseQuickAdapter
 * with item_shield_work. The works field aliases the base adapter's data list, so the selection
 * flags read in convert and the list handed to the click listener are the same objects the rows
 * show. A row tap reports its adapter position and that list, leaving selection changes and
 * refresh to the listener.
 */
package com.example.tangs.ftkj.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.ShieldWorkBean;
import com.example.tangs.ftkj.utils.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;

public class ShieldWorkAdapter extends BaseQuickAdapter<ShieldWorkBean.DataBean, BaseViewHolder> {

   private OnShieldItemClickListener listener;

   /**
    * Kept pointing at the same list as mData; updateData re-points both together when replacing.
    */
   private List<ShieldWorkBean.DataBean> works;

   private RequestOptions options;

    public ShieldWorkAdapter(@Nullable List<ShieldWorkBean.DataBean> data) {
        super(R.layout.item_shield_work, data);
        // Aliases the list the base adapter stored, so appends made through works also reach the
        // shown rows.
        works = mData;

        RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 8.0F);
        transform.setCorners(true, true, true, true);
        options = new RequestOptions().transform(transform);
    }

    /**
     * Without isAppend, the given list becomes works and the shown rows as the same instance. With
     * isAppend it is appended to both.
     */
    public void updateData(List<ShieldWorkBean.DataBean> datas, boolean isAppend) {

      if (!isAppend) {

          works = datas;
          mData = datas;
      } else {

          // Appending changes the shared list in place, so the base adapter sees the new rows
          // without a new assignment.
          works.addAll(datas);
      }
      notifyDataSetChanged();

   }

   /**
    * Returns the adapter's own works list, the same instance as the shown rows, creating an empty
    * one only if none is held so callers never get null.
    */
   public List<ShieldWorkBean.DataBean> getData() {

       if (works == null) {

           works = new ArrayList<>();
       }
        return works;
   }

    @Override
    protected void convert(final BaseViewHolder holder, ShieldWorkBean.DataBean item) {


        LinearLayout ll = holder.getView(R.id.ll_shield_work);
        ImageView iv = holder.getView(R.id.iv_work);
        ImageView ivCheck = holder.getView(R.id.iv_check);

        Glide.with(mContext).load(item.getImg()).apply(options).into(iv);

        // The check icon comes from isSelect on works at the holder's current position; a listener
        // that toggles that flag must refresh the row for the icon to change.
        ivCheck.setImageResource(works.get(holder.getAdapterPosition()).isSelect ? R.drawable.ic_common_check : R.drawable.ic_common_uncheck);
        holder
                .setText(R.id.tv_work_name, item.getTitle())
                .setText(R.id.tv_work_info, item.getContent())
                .setText(R.id.tv_time, item.getAtime());

        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {

                    listener.onItemClick(holder.getAdapterPosition(), works);
                }
            }
        });
    }

    public void setListener(OnShieldItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnShieldItemClickListener {
       void onItemClick(int position, List<ShieldWorkBean.DataBean> list);
    }
}
