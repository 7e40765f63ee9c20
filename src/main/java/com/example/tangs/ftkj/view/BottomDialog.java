/*
 * A Dialog themed with BottomDialogStyle that is dismissed when the user touches outside it.
 */
package com.example.tangs.ftkj.view;

import android.app.Dialog;
import android.content.Context;

import com.example.tangs.ftkj.R;

public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        setCanceledOnTouchOutside(true);
    }

}
