/*
 * Treats a null collection the same as an empty one; isNotNull is its negation.
 */
package cn.lorrenia.android.util;

import java.util.Collection;

/**
 * Null-or-empty checks for lists.
 */
public class ListUtil {

    public static boolean isNull(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotNull(Collection<?> list) {
        return !isNull(list);
    }
}
