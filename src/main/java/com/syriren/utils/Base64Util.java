/*
 * Encodes bytes as standard Base64 on one line, since NO_WRAP leaves out line breaks.
 */
package com.syriren.utils;

import android.util.Base64;

public class Base64Util {

    public static String encodeByte(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
