package com.amazon.prism.android.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

/**
 * Binder calls from other apps arrive on a worker thread while the main looper runs: this runs a
 * call that way, idling the main looper until it ends.
 */
public final class MainLooper {

    public static <T> T callOffMain(final Callable<T> call) throws Exception {
        final FutureTask<T> task = new FutureTask<>(call);
        new Thread(task).start();
        idleUntil(task::isDone, Integer.MAX_VALUE);
        return task.get();
    }

    /**
     * Runs the main looper, 10 ms at a time, until what other threads do makes the condition true
     * or the rounds run out.
     */
    public static void idleUntil(final BooleanSupplier condition, final int rounds) throws InterruptedException {
        for (int i = 0; i < rounds && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    private MainLooper() {
    }
}
