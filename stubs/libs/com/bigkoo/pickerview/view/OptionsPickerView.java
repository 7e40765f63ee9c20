// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * One column of options, or two linked columns where the second lists the entries of the item
 * chosen in the first. Items are shown by their toString().
 */
public class OptionsPickerView<T> extends BasePickerView {

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private NumberPicker mPicker1;
    private NumberPicker mPicker2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
    }

    @Override
    protected void initColumns(LinearLayout content) {
        mPicker1 = addColumn(content);
        setLabels(mPicker1, labels(mOptions1Items));
        if (mOptions2Items != null) {
            mPicker2 = addColumn(content);
            setLabels(mPicker2, labels(secondItems(0)));
            mPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    mPicker2.setValue(0);
                    setLabels(mPicker2, labels(secondItems(newVal)));
                }
            });
        }
    }

    private List<T> secondItems(int option1) {
        return option1 < mOptions2Items.size() ? mOptions2Items.get(option1) : null;
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        return labels;
    }

    @Override
    protected void onSubmit(View content) {
        if (mPickerOptions.optionsSelectListener != null) {
            int options2 = mPicker2 == null ? 0 : mPicker2.getValue();
            // The third index is always 0 here, because this stub builds at most two columns,
            // while the library's setPicker can also fill a third linked column.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mPicker1.getValue(), options2, 0, content);
        }
    }
}
