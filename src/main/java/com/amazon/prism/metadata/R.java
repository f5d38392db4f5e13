package com.amazon.prism.metadata;

public final class R {
    /**
     * Prevents instantiation of the R class.
     */
    private R() {
    }
}
