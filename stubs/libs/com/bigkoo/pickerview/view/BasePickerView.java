// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Shows the picker's columns in a plain dialog with confirm and cancel buttons; confirm reports
 * the chosen values through onSubmit.
 */
public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;

    public BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
    }

    /** Adds the picker columns to the dialog's content row. */
    protected abstract void initColumns(LinearLayout content);

    /** Called when the user confirms; content is the dialog's content view. */
    protected abstract void onSubmit(View content);

    protected NumberPicker addColumn(LinearLayout content) {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Below API 29 this stub leaves the column's text at its default size, while the library
        // sizes its wheel text on every version.
        if (mPickerOptions.textSizeContent > 0 && Build.VERSION.SDK_INT >= 29) {
            picker.setTextSize(mPickerOptions.textSizeContent
                    * mPickerOptions.context.getResources().getDisplayMetrics().scaledDensity);
        }
        content.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Sets the picker's range to the given labels, keeping the value inside it. */
    protected static void setLabels(NumberPicker picker, String[] labels) {
        if (labels.length == 0) {
            labels = new String[]{""};
        }
        int value = Math.min(picker.getValue(), labels.length - 1);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(value);
    }

    public void show() {
        final LinearLayout content = new LinearLayout(mPickerOptions.context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        initColumns(content);
        AlertDialog dialog = new AlertDialog.Builder(mPickerOptions.context)
                .setView(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit(content);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (submit != null && mPickerOptions.textColorConfirm != 0) {
            submit.setTextColor(mPickerOptions.textColorConfirm);
        }
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (cancel != null && mPickerOptions.textColorCancel != 0) {
            cancel.setTextColor(mPickerOptions.textColorCancel);
        }
    }
}
