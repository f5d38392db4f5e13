/*
 * Parses optional text into boxed Boolean or Long values, passing null through as null instead of
 * parsing it.
 */
package com.amazon.p11.spy.nuts.and.bolts;

final public class Objects {

    public static Boolean toBoolean(String boolText) {

        Boolean value = null;

        if (boolText != null) {

            value = Boolean.parseBoolean(boolText);
        }

        return value;
    }

    public static Long toLong(String longText) {

        Long value = null;

        if (longText != null) {

            // Non-numeric text throws NumberFormatException.
            value = Long.parseLong(longText);
        }

        return value;
    }

}
