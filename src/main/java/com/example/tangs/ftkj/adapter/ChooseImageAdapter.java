/*
 * Shows a grid of chosen local pictures followed by one add cell, capped at maxCount cells.
 * setMedia replaces the list and refreshes the grid, and getItemCount and getItemViewType together
 * decide whether the last cell is the add cell. Picture cells load the media path with Glide and
 * report taps on the picture and on its delete icon to separate listeners. The add cell reports to
 * addListener. Listeners are passed to holders when the holders are created, so setAddListener and
 * setDeleteListener must be called before the grid creates its cells.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.tangs.ftkj.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ChooseImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 0;
    private int maxCount;
    private LayoutInflater inflater;
    private Context context;
    private ChooseImageListener addListener;
    private ChooseImageListener deleteListener;
    private ChooseImageListener itemListener;
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    public interface ChooseImageListener {
        void onItemClick(View view, int position);
    }

    public ChooseImageAdapter(Context context, int maxCount, ChooseImageListener itemListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        this.itemListener = itemListener;
    }

    public void setAddListener(ChooseImageListener listener) {
        this.addListener = listener;
    }

    public void setDeleteListener(ChooseImageListener listener) {
        this.deleteListener = listener;
    }

    public void setMedia(List<LocalMedia> media) {
        // The given list itself is stored, so later changes to it appear on the next refresh.
        this.selectedMedia = media;
        super.notifyDataSetChanged();
    }

    // the slot after the last picture is the add button, unless the limit is reached
    @Override
    public int getItemViewType(int position) {
        // Example with maxCount 9: three pictures make positions 0 to 2 pictures and position 3
        // the add cell. Nine pictures make nine picture cells and no add cell.
        if (selectedMedia.size() == maxCount) {
            return TYPE_PICTURE;
        } else {
            if (position <= selectedMedia.size() - 1) {
                return TYPE_PICTURE;
            } else {
                return TYPE_ADD;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate nine_img. The add cell is never passed to bindMedia, so its delete
        // icon is not switched on here.
        if (viewType != TYPE_PICTURE) {
            return new AddViewHolder(inflater.inflate(R.layout.nine_img, parent, false), addListener);
        } else {
            return new PictureViewHolder(inflater.inflate(R.layout.nine_img, parent, false), itemListener, deleteListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only picture cells are bound, so the add cell keeps the look it had at creation.
        if (getItemViewType(position) == TYPE_PICTURE) {
            PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
            pictureViewHolder.bindMedia(selectedMedia.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell is counted for the add slot, and the total is capped at maxCount. With
        // maxCount 9, zero pictures give 1 cell, eight give 9 (the ninth is the add cell) and nine
        // give 9. A null list gives 1.
        int size = selectedMedia == null ? 0 : selectedMedia.size();
        size += 1;
        return size >= maxCount ? maxCount : size;
    }

    private class PictureViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPicture;
        private ImageView ivDelete;
        private final ChooseImageListener deleteListener;
        private final ChooseImageListener itemListener;

        PictureViewHolder(View itemView, ChooseImageListener itemListener, ChooseImageListener deleteListener) {
            super(itemView);
            this.itemListener = itemListener;
            this.deleteListener = deleteListener;
            ivPicture = (ImageView) itemView.findViewById(R.id.iv_pic);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }

        public void bindMedia(LocalMedia media) {
            Glide.with(context)
                    .load(media.getPath())
                    .into(ivPicture);
            // Every picture cell shows its delete icon.
            ivDelete.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // getAdapterPosition is read at click time, so a tap after removals
                        // reports the cell's current index.
                        itemListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Uses no adapter state. It receives its listener once at creation and handles its own clicks.
     */
    private static class AddViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ChooseImageListener listener;

        AddViewHolder(View itemView, ChooseImageListener listener) {
            super(itemView);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
