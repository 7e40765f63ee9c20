// Stand-in for the Analysys analytics SDK (com.analysys), written from the app's callers.
package com.analysys;

/** How uploaded data is encrypted. */
public enum EncryptEnum {
    EMPTY,
    AES
}
