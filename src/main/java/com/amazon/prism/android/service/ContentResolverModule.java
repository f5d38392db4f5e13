package com.amazon.prism.android.service;

import android.content.ContentResolver;

/**
 * Hands the ContentResolver a component is built with to the stores that reach the store provider.
 */
public final class ContentResolverModule {
    private final ContentResolver contentResolver;

    public ContentResolverModule(final ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    ContentResolver provideContext() {
        return contentResolver;
    }
}
