/*
 * Holds int constants 0 to 4; SOURCE retention keeps this annotation out of compiled class files.
 */
package com.example.tangs.ftkj.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShieldStyle {
    int STYLE_0 = 0;

    int STYLE_1 = 1;

    int STYLE_2 = 2;

    int STYLE_3 = 3;

    int STYLE_4 = 4;

}
