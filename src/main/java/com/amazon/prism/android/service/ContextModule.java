package com.amazon.prism.android.service;

import android.content.Context;

/**
 * Hands the Context a component is built with to everything in it that needs one.
 */
public final class ContextModule {
    private final Context context;

    public ContextModule(final Context context) {
        this.context = context;
    }

    Context provideContext() {
        return context;
    }
}
