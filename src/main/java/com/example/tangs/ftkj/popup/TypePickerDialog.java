/*
 * Builds a full-screen list popup from popup_type_picker; the flags list passed in is kept by
 * reference, so a tap rewrites the caller's own list and the callback receives that same object.
 */
package com.example.tangs.ftkj.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.tangs.ftkj.R;

import java.util.ArrayList;

/**
 * 发布作品时选择作品类型的弹窗。items是类型名称，flags与之按下标对应（"1"选中，"0"未选）；
 * 点一个类型即把它标为"1"、其余标为"0"，并把flags交给SelectCallback。点弹窗外关闭。
 */
public class TypePickerDialog extends PopupWindow {

    private ArrayList<String> flags;
    private SelectCallback selectCallback;

    private TypePickerDialog(Context context, ArrayList<String> items, ArrayList<String> flags) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_type_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.flags = flags;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View contentView = getContentView();
        // The content view covers the screen; a tap on it that the ListView doesn't take closes
        // the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listView = contentView.findViewById(R.id.lv_type_picker);
        // Rows show items as plain text through the platform's simple_list_item_1 layout; flags
        // plays no part in what is drawn.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
    }

    public static Builder create(Context context, ArrayList<String> items, ArrayList<String> flags) {
        return new Builder(context, items, flags);
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    /**
     * Rewrites every flag, so exactly one is "1" when position lies within flags. Example: flags
     * 1,0,0 and a tap on row 2 give 0,0,1. If flags is shorter than items, a tap past its end
     * leaves every flag "0"; the popup stays open after the callback.
     */
    private void select(int position) {
        for (int i = 0; i < flags.size(); i++) {
            flags.set(i, i == position ? "1" : "0");
        }
        if (selectCallback != null) {
            selectCallback.onSelect(flags);
        }
    }

    public interface SelectCallback {
        void onSelect(ArrayList<String> flags);
    }

    /**
     * Stores the three arguments and passes them unchanged to the dialog on each build.
     */
    public static class Builder {
        private Context context;
        private ArrayList<String> items;
        private ArrayList<String> flags;

        private Builder(Context context, ArrayList<String> items, ArrayList<String> flags) {
            this.context = context;
            this.items = items;
            this.flags = flags;
        }

        public TypePickerDialog build() {
            return new TypePickerDialog(context, items, flags);
        }
    }
}
