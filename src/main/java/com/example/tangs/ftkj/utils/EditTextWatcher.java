/*
 * Adapts the three-method TextWatcher interface to the single-method AfterTextListener, leaving
 * the before and during callbacks empty.
 */
package com.example.tangs.ftkj.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that hands only afterTextChanged on.
 */
public class EditTextWatcher implements TextWatcher {

    /**
     * Must not be null: every edit calls it, so a null listener fails with a NullPointerException
     * on the first change.
     */
    private final AfterTextListener listener;

    public EditTextWatcher(AfterTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Hands over the Editable itself, so the listener may change the text in place, as
        // ColorUtils' grouping watcher does.
        listener.afterTextChanged(s);
    }
}
