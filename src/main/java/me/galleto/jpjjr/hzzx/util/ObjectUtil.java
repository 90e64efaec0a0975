/*
 * Creates an empty HashMap whose key and value types the call site infers.
 */
package me.galleto.jpjjr.hzzx.util;

import java.util.HashMap;

public class ObjectUtil {
    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<K, V>();
    }
}
