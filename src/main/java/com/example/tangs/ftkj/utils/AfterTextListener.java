/*
 * Single-method callback receiving the edited text, so it can be written as a lambda.
 */
package com.example.tangs.ftkj.utils;

import android.text.Editable;

/**
 * The one TextWatcher callback the screens use.
 */
public interface AfterTextListener {

    void afterTextChanged(Editable s);
}
