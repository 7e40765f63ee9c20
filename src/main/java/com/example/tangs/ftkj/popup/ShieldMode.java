/*
 * Holds int constants 0 to 4; SOURCE retention keeps the annotation out of compiled classes.
 */
package com.example.tangs.ftkj.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ShieldMode {
    int MODE_0 = 0;
    int MODE_1 = 1;
    int MODE_2 = 2;
    int MODE_3 = 3;
    int MODE_4 = 4;

}
