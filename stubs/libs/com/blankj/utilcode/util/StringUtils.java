package com.blankj.utilcode.util;

/** Replacement for the utility library's StringUtils. */
public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
