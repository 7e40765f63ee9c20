/*
 * Fills a grid with one image per URL string. item_photo_grid is inflated on first use and reused
 * after that. On each bind the cell's height is set to the grid's column width, the image is
 * center-cropped into it, and a tap starts PhotoViewActivity with the whole list and the tapped
 * index.
 */
package com.example.tangs.ftkj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.tangs.ftkj.R;
import com.example.tangs.ftkj.utils.bigphoto.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片（2、3张或5张以上时的多列网格）：每格一张方形缩略图，点击打开大图并从这一张开始翻看。
 */
public class PhotoThumbAdapter extends BaseAdapter {

    private List<String> images;

    public PhotoThumbAdapter(List<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_photo_grid, parent, false);
        }
        // Cells are square: as tall as the grid's column is wide.
        if (parent instanceof GridView && ((GridView) parent).getColumnWidth() > 0) {
            int size = ((GridView) parent).getColumnWidth();
            // The width fills the column and the height equals the column width: a 320px column
            // gives a 320px-tall cell.
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
        }
        ImageView imageView = convertView.findViewById(R.id.iv_photo);
        Glide.with(context).load(images.get(position)).apply(RequestOptions.centerCropTransform()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoViewActivity.class);
                // Sends a new ArrayList copy of the URLs as a Serializable extra "urls", plus
                // "pos". Tapping the third cell sends pos 2.
                intent.putExtra("urls", new ArrayList<>(images));
                intent.putExtra("pos", position);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
}
