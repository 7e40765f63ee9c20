/*
 * Reads colours through the application context and sets up the phone-number field. setNumericMode
 * gives a phone keypad that accepts the spaces setInputMode's watcher writes. That watcher
 * regroups the text into 3-4-4 after every edit. It is built on EditTextWatcher, which passes on
 * only the after-change event.
 */
package com.example.tangs.ftkj.utils;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.widget.EditText;

import com.example.tangs.ftkj.App;

/**
 * Colours from resources, and the input modes of the phone and code fields.
 */
public class ColorUtils {

    /**
     * Digits kept; anything typed or pasted beyond the eleventh is dropped.
     */
    private static final int PHONE_DIGITS = 11;

    public static int getColor(int colorRes) {
        // Resolved through the application context from App, so no activity is needed.
        return ContextCompat.getColor(App.getContext(), colorRes);
    }

    /**
     * A number keypad whose field still takes the spaces setInputMode groups a phone number with.
     */
    public static void setNumericMode(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Groups a phone number as it is typed, "138 0000 0000" (at most 11 digits).
     */
    public static void setInputMode(EditText editText) {
        editText.addTextChangedListener(new EditTextWatcher(new AfterTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Strips the spaces this watcher inserted and any other non-digit, so each pass
                // regroups from the bare digits. A pasted "+86 13800000000" becomes
                // "8613800000000", then is cut to 11 digits and shown as "861 3800 0000".
                String digits = s.toString().replaceAll("[^0-9]", "");
                if (digits.length() > PHONE_DIGITS) {
                    digits = digits.substring(0, PHONE_DIGITS);
                }
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before the 4th and the 8th digit, giving 3-4-4.
                    if (i == 3 || i == 7) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // Replacing the text fires afterTextChanged again. On that second pass the text
                // already equals the grouping, so this check ends the loop instead of rewriting
                // forever.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
            }
        }));
    }
}
