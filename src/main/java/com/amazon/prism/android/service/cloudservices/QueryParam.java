/*
 * Holds the query parameter names shared by the service clients; the private constructor throws,
 * so the class is never instantiated.
 */
package com.amazon.prism.android.service.cloudservices;

public final class QueryParam {

    public static final String PROGRAM_NAME = "programName";

    public static final String SUGGESION_TYPES = "subType";

    public static final String GROUP = "group";

    public static final String THEME = "theme";

    private QueryParam() {
        throw new RuntimeException("No Instancee...");
    }

}
