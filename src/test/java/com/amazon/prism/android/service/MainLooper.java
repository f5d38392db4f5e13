package com.amazon.prism.android.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Binder calls from other apps arrive on a worker thread while the main looper runs: this runs a
 * call that way, idling the main looper until it ends.
 */
public final class MainLooper {

    public static <T> T callOffMain(final Callable<T> call) throws Exception {
        final FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        while (!task.isDone()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }
        return task.get();
    }

    private MainLooper() {
    }
}
