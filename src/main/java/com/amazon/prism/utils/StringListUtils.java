/*
 * Converts between enums, collections and string lists, and joins and splits single CSV lines
 * using Apache Commons Lang escaping. splitCsv undoes the quoting that joinStringListCsv applies
 * to each field.
 */
package com.amazon.prism.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;

public final class StringListUtils {

    private StringListUtils() {
    }

    /**
     * A null list gives an empty set, and duplicate names collapse. Each name must match a
     * constant name exactly, or Enum.valueOf throws IllegalArgumentException.
     */
    public static <T extends Enum<T>> Set<T> toEnumSet(Class<T> enumClass, List<String> enumNames) {
        Set<T> set = new HashSet<T>();
        if (enumNames != null) {
            for (String enumName : enumNames) {
                set.add(Enum.valueOf(enumClass, enumName));
            }
        }
        return set;
    }

    /**
     * Yields a one-element list holding the value's toString, which for an enum is its constant
     * name unless toString is overridden.
     */
    public static <T extends Enum<T>> ArrayList<String> toStringArrayList(T singleValue) {
        return toStringArrayList(Collections.singleton(singleValue));
    }

    /**
     * A null collection gives an empty list; a null element throws NullPointerException on
     * toString.
     */
    public static <T> ArrayList<String> toStringArrayList(Collection<T> collection) {
        ArrayList<String> list = new ArrayList<String>();
        if (collection != null) {
            for (T t : collection) {
                list.add(t.toString());
            }
        }
        return list;
    }

    public static String joinStringArrayCsv(String... strings) {
        return joinStringListCsv(Arrays.asList(strings));
    }

    public static String joinStringListCsv(List<String> strings) {
        if (strings == null) {
            throw new NullPointerException();
        }

        List<String> escapedStrings = new ArrayList<String>(strings.size());
        for (String string : strings) {
            // escapeCsv wraps a field in quotes only when it holds a comma, quote or line break,
            // and doubles its quotes. For example, a, b,c and say "hi" join to a,"b,c","say
            // ""hi""".
            escapedStrings.add(StringEscapeUtils.escapeCsv(string));
        }
        return StringUtils.join(escapedStrings.iterator(), ",");
    }

    public static String[] splitCsv(String csv) {
        if (csv == null) {
            throw new NullPointerException();
        }
        // An empty line gives no fields, so a list holding one empty string joins to "" but splits
        // back to an empty array.
        if (csv.isEmpty()) {
            return new String[] {};
        }

        // For example, a,"b,c" splits into a and "b,c", because the inner comma is followed by an
        // odd number of quotes, and unescaping then gives a and b,c.
        String[] escapedStrings = splitCsvEscapedStrings(csv);
        String[] strings = new String[escapedStrings.length];
        for (int i = 0; i < escapedStrings.length; i++) {
            strings[i] = StringEscapeUtils.unescapeCsv(escapedStrings[i]);
        }
        return strings;
    }

    private static String[] splitCsvEscapedStrings(String csv) {
        // split on commas that are followed by an even number of quotes, i.e. not inside a quoted field
        return csv.split(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
    }
}
