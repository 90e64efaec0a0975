package me.galleto.jpjjr.hzzx.util;

public class StringUtils {
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Removes the line breaks and tabs that would break a JavaScript string literal. */
    public static String filterStr(String str) {
        return str == null ? null : str.replaceAll("[\\r\\n\\t]", "");
    }
}
