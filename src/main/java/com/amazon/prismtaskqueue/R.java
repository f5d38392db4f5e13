package com.amazon.prismtaskqueue;

/**
 * The default entry point for all prismtaskqueue resources.
 */
public final class R {
    private R() {

    }
}
