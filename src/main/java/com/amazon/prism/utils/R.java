package com.amazon.prism.utils;

public final class R {
    
    /**
     * Prevents instantiation of the R class.
     */
    private R() {
    }
}
