package com.amazon.prismtaskqueue;

import android.os.Handler;
import android.os.Looper;

/**
 * The main queue is "the queue that can alter UI elements".
 * <p>This implementation simply posts work to the operating system main thread for scheduling.
 */
public final class MainTaskQueue extends TaskQueue {
    private final Handler handler;

    public MainTaskQueue() {
        // Bound to the main looper whatever thread constructs it, so construction may happen off
        // the main thread.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void enqueue(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public final boolean isCurrent() {
        // True only on the main looper's thread; execute then runs the task inline.
        return Thread.currentThread() == handler.getLooper().getThread();
    }
}
