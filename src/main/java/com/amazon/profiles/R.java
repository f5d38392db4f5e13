package com.amazon.profiles;

/**
 * The default entry point for all profiles resources.
 */
public final class R {
    /** Disable default constructor */
    private R() {

    }

}
