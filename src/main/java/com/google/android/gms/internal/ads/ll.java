/*
 * Joins two comma-separated strings after trimming commas from their ends; e.g. a(",x,", "y,,")
 * gives "x,y".
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;

public final class ll extends ml {
    @Override
    public final String a(String value1, String value2) {
        String content1 = b(value1);
        String content2 = b(value2);
        // If one side is null or empty after trimming, the other side's trimmed form is returned
        // unchanged, which may itself be null or empty.
        if (TextUtils.isEmpty(content1)) {
            return content2;
        }
        if (TextUtils.isEmpty(content2)) {
            return content1;
        }
        return content1 + "," + content2;
    }

    public static final String b(String string) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        int start = 0;
        int end = string.length();

        while (start < string.length() && string.charAt(start) == ',') {
            start++;
        }

        while (end > 0 && string.charAt(end - 1) == ',') {
            end--;
        }

        // E.g. ",," leaves start at 2 and end at 0.
        if (end < start) {
            // string is a sequence of commas only
            return null;
        }

        if (start == 0 && end == string.length()) {
            // there was nothing to trim
            return string;
        }

        return string.substring(start, end);
    }
}
