/*
 * Binds drafts to ListView rows. Each row is inflated once and then reused, with its ViewHolder
 * kept in the view's tag. A bind reads everything from the draft at that position: check state,
 * title or body, formatted save time, video label and first media path as cover. A tap on the box
 * does not change the draft here. It passes the position and the shared list to the listener, and
 * the screen changes the draft and refreshes.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.bean.DraftsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 草稿箱列表：每行一个勾选框、首张图片（视频草稿标“视频”）、标题和保存时间。
 * 勾选框的点击交给OnDraftCheckListener，由页面改选中状态后刷新。
 */
public class DraftsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference: the list passed in, the list handed to the listener and the list
     * getDrafts returns are one object, so changes made through any of them show on the next
     * getView.
     */
    private List<DraftsBean> drafts;
    private OnDraftCheckListener checkListener;
    /**
     * getTime() is read as milliseconds since the epoch, as new Date(long) expects. The formatter
     * uses the device's time zone, and the locale only fixes how the text is written.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public DraftsAdapter(Context context, List<DraftsBean> drafts) {
        this.context = context;
        this.drafts = drafts;
    }

    public interface OnDraftCheckListener {
        void onCheckChanged(int position, List<DraftsBean> drafts);
    }

    public void setOnCheckListener(OnDraftCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public List<DraftsBean> getDrafts() {
        return drafts;
    }

    @Override
    public int getCount() {
        // A null list shows no rows. getItem and getView still need a non-null list.
        return drafts == null ? 0 : drafts.size();
    }

    @Override
    public Object getItem(int position) {
        return drafts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drafts, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DraftsBean draft = drafts.get(position);
        // Set on every bind, so a recycled row never keeps the tick of the draft it showed before.
        holder.check.setChecked(draft.isSelect());
        // A click listener, not a checked-change one, so the setChecked call above does not fire
        // it while binding. With no listener set, the box still flips on screen but the draft's
        // state is unchanged.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkListener != null) {
                    checkListener.onCheckChanged(position, drafts);
                }
            }
        });
        // A draft with no title shows its body instead.
        holder.title.setText(TextUtils.isEmpty(draft.getTitle()) ? draft.getContent() : draft.getTitle());
        holder.time.setText(timeFormat.format(new Date(draft.getTime())));
        // Only type 2 shows the video label. Any other type hides it, which also clears a label
        // left on a recycled row.
        holder.video.setVisibility(draft.getType() == 2 ? View.VISIBLE : View.GONE);
        // With no media the cover is hidden rather than left showing the old row's image.
        // Otherwise the first item's path is loaded and center-cropped.
        if (draft.getMediaList() != null && draft.getMediaList().size() > 0) {
            holder.cover.setVisibility(View.VISIBLE);
            Glide.with(context).load(draft.getMediaList().get(0).getPath())
                    .apply(RequestOptions.centerCropTransform()).into(holder.cover);
        } else {
            holder.cover.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Looked up once per inflated row and stored as its tag, so reused rows skip findViewById.
     */
    class ViewHolder {
        CheckBox check;
        ImageView cover;
        TextView video;
        TextView title;
        TextView time;

        ViewHolder(View itemView) {
            check = itemView.findViewById(R.id.cb_draft);
            cover = itemView.findViewById(R.id.iv_draft_cover);
            video = itemView.findViewById(R.id.tv_draft_video);
            title = itemView.findViewById(R.id.tv_draft_title);
            time = itemView.findViewById(R.id.tv_draft_time);
        }
    }
}
