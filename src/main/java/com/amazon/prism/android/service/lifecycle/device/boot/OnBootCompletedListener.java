package com.amazon.prism.android.service.lifecycle.device.boot;

import android.content.Context;

/**
 * Implement this interface when you need to know that the device boot has completed.
 */
public interface OnBootCompletedListener {
    /**
     * Called from OnBootCompletedManager, which catches and records any exception thrown here.
     */
    void onBootCompleted(Context context);
}
