package com.amazon.prism.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.ArrayMap;

import com.amazon.prism.backport.java.util.function.Consumer;
import com.amazon.prism.backport.java.util.function.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Represents a concept similar to Future, but which allows for a callback to be registered to handle success or
 * failure.
 * <p>
 * The callback functions (onSuccess and onFailure) can be registered with a {@link android.os.Looper}. Registering
 * with a {@link android.os.Looper} allows you to run multiple callback functions async which does not block this
 * thread. If the calling thread does not have a looper, then a background thread will serve all calls.
 * <p>
 * The implementation methods are thread-safe.
 */
public class NotifyFuture<V> implements Future<V> {

    /**
     * Written only inside the synchronized notify methods, after the result or exception, so a
     * lock-free reader that sees true also sees the outcome.
     */
    private volatile boolean mNotified;
    private volatile V mResult;
    private volatile ExecutionException mException;

    // for pending notification
    private final Map<Consumer<V>, Handler> mSuccessConsumers = Collections.synchronizedMap(new ArrayMap<>());
    /**
     * Keyed by consumer, so registering the same consumer twice keeps one entry and only the
     * latest handler.
     */
    private final Map<Consumer<ExecutionException>, Handler> mFailureConsumers = Collections.synchronizedMap
            (new ArrayMap<>());

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCancelled() {
        // not implemented
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDone() {
        // True after either a success or a failure.
        return mNotified;
    }

    /**
     * Checks if this is done and has a failure result.
     */
    public boolean hasFailed() {
        // mException is set only by notifyFailure, so a true result also means the future is done.
        return mException != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public V get() throws InterruptedException, ExecutionException {
        // The loop handles spurious wakeups. The notify methods call notifyAll while holding this
        // same monitor.
        synchronized (this) {
            while (!mNotified) {
                wait();
            }
            if (hasFailed()) {
                throw mException;
            }
            return mResult;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Lock-free fast path for a finished future. The volatile write order makes the outcome
        // visible here.
        if (mNotified) {
            if (hasFailed()) {
                throw mException;
            }
            return mResult;
        }

        synchronized (this) {
            // Waits until done or the deadline passes, so spurious wakeups do not end the wait
            // early. The recheck below decides between returning the outcome and a TimeoutException.
            long remaining = unit.toNanos(timeout);
            final long deadline = System.nanoTime() + remaining;
            while (!mNotified && remaining > 0) {
                TimeUnit.NANOSECONDS.timedWait(this, remaining);
                remaining = deadline - System.nanoTime();
            }
            if (!mNotified) {
                throw new TimeoutException("Timeout waiting for resource.");
            }
            if (hasFailed()) {
                throw mException;
            }
            return mResult;
        }
    }

    /**
     * Sets the success result. This is ignored if the result was already notified (including an error).
     *
     * @param result the result to set
     * @return <code>true</code> if this was successful
     */
    public synchronized boolean notify(V result) {
        // The first notification wins. Any later notify or notifyFailure returns false and changes
        // nothing.
        if (!isDone()) {
            // The result is set before the flag so readers that skip the lock never see done
            // without a value.
            mResult = result;
            mNotified = true;

            // Wakes threads blocked in get before posting callbacks. Callbacks run later on their
            // handlers, never inline.
            notifyAll();
            notifyResult();
            return true;
        }
        return false;
    }

    /**
     * Sets a failure result. This is ignored if the result was already notified (including a success).
     *
     * @param e the failure to set
     * @return <code>true</code> if this was successful
     */
    public synchronized boolean notifyFailure(Throwable e) {
        if (!isDone()) {
            // Callers of get and failure consumers always see an ExecutionException. One passed in
            // is stored as is, not wrapped twice.
            if (e instanceof ExecutionException) {
                mException = (ExecutionException) e;
            } else {
                mException = new ExecutionException(e);
            }
            mNotified = true;

            notifyAll();
            notifyResult();
            return true;
        }
        return false;
    }

    /**
     * Registers the consumer to handle a success result. If the consumer is already registered, then this is a no-op.
     * <p>
     * If there is no {@link android.os.Looper} on this thread, then the success will be handled by a different
     * thread, so it does not block this thread.
     */
    public synchronized NotifyFuture<V> onSuccess(Consumer<V> consumer) {
        // If the future is already done, the consumer is posted right away and cleared.
        mSuccessConsumers.put(consumer, getHandler());
        notifyResult();
        return this;
    }

    /**
     * Registers the consumer to handle a failure result. If the consumer is already registered, then this is a no-op.
     * <p>
     * If there is no {@link android.os.Looper} on this thread, then the failure will be handled by a different
     * thread, so it does not block this thread.
     * <p>
     * Failure callbacks will always receive an instance of a {@link ExecutionException}, which wraps the
     * original cause. Consider handling a failure by inspecting {@link ExecutionException#getCause()}.
     */
    public synchronized NotifyFuture<V> onFailure(Consumer<ExecutionException> consumer) {
        // A failure consumer registered after a success is dropped without being called.
        mFailureConsumers.put(consumer, getHandler());
        notifyResult();
        return this;
    }

    /**
     * Maps the result to another {@link NotifyFuture}. Future callbacks will be registered against the result of the
     * mapper function.
     */
    public <T> NotifyFuture<T> mapTo(Function<V, T> mapper) {
        // The mapper runs on the handler chosen for the thread that called mapTo.
        final NotifyFuture<T> newFuture = new NotifyFuture<>();
        onSuccess(new Consumer<V>() {
            @Override
            public void accept(V v) {
                try {
                    newFuture.notify(mapper.apply(v));
                } catch (RuntimeException e) {
                    newFuture.notifyFailure(e);
                }
            }
        });
        onFailure(new Consumer<ExecutionException>() {
            @Override
            public void accept(ExecutionException e) {
                // Unwraps the cause because notifyFailure wraps again, so the new future's failure
                // has one ExecutionException layer.
                newFuture.notifyFailure(e.getCause());
            }
        });
        return newFuture;
    }

    /**
     * Runs on every notification and every registration, always under this object's lock. It does
     * nothing until done. Each consumer is posted at most once.
     */
    private void notifyResult() {
        if (!isDone()) {
            return;
        }

        if (hasFailed()) {
            notifyResult(mFailureConsumers, mException);
        } else {
            notifyResult(mSuccessConsumers, mResult);
        }

        // Both maps are cleared, so consumers of the outcome that did not happen are discarded.
        mSuccessConsumers.clear();
        mFailureConsumers.clear();
    }

    /**
     * Callers hold this object's lock, which also guards every put, so the map cannot change
     * during iteration.
     */
    private <T> void notifyResult(Map<Consumer<T>, Handler> consumers, final T result) {
        for (Map.Entry<Consumer<T>, Handler> entry : consumers.entrySet()) {
            final Consumer<T> consumer = entry.getKey();
            Handler handler = entry.getValue();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    consumer.accept(result);
                }
            });
        }
    }

    /**
     * Retrieves an already-notified future.
     */
    public static <V> NotifyFuture<V> success(V result) {
        // Consumers registered on the returned future are posted immediately.
        NotifyFuture<V> future = new NotifyFuture<>();
        future.notify(result);
        return future;
    }

    /**
     * Retrieves an already-notified failure future.
     */
    public static <V> NotifyFuture<V> failure(Exception e) {
        NotifyFuture<V> future = new NotifyFuture<>();
        future.notifyFailure(e);
        return future;
    }

    /**
     * Transforms a list of futures into a aggregated future. The resulting future will only be successful if all
     * of the futures are successful. If any of futures provided failed, the result will be notified with the first
     * failure result.
     * <p>
     * If the list of futures is empty, then this will result with a success.
     */
    public static NotifyFuture<Void> allOf(NotifyFuture<?>... futures) {
        // An empty argument list gives an already-successful future.
        if (futures.length == 0) {
            return success(null);
        }
        final NotifyFuture<Void> result = new NotifyFuture<>();
        // Futures still outstanding. Copying into an ArrayList makes remove supported, which a
        // bare Arrays.asList list is not. The last removal signals success.
        final List<NotifyFuture<?>> mFutures =
                Collections.synchronizedList(new ArrayList<>(Arrays.asList(futures)));
        mFutures.removeAll(Collections.singleton(null));
        if (mFutures.isEmpty()) {
            result.notify(null);
        }
        for (final NotifyFuture<?> future : futures) {
            if (future == null) {
                continue;
            }
            Consumer consumer = new Consumer() {
                @Override
                public void accept(Object o) {
                    mFutures.remove(future);
                    if (mFutures.isEmpty()) {
                        // succeeded only if all futures are done (and didn't fail)
                        result.notify(null);
                    }
                }
            };
            // A finished input is handled inline on this thread instead of through a handler.
            if (future.isDone()) {
                if (future.hasFailed()) {
                    // Only the first failure reaches the result. Later notifyFailure calls return
                    // false.
                    result.notifyFailure(future.mException);
                } else {
                    consumer.accept(null);
                }
            } else {
                future.onSuccess(consumer).onFailure(new Consumer<ExecutionException>() {
                    @Override
                    public void accept(ExecutionException e) {
                        result.notifyFailure(e);
                    }
                });
            }
        }
        return result;
    }

    /**
     * Created lazily on first use, then shared by every registration made from a thread without a
     * looper. It is never quit.
     */
    private static HandlerThread sHandlerThread;

    /**
     * Each registration gets a Handler on the caller's looper, so its callback runs on that
     * thread.
     */
    private static synchronized Handler getHandler() {
        Looper looper = Looper.myLooper();
        if (looper == null) {
            looper = getHandlerThread().getLooper();
        }
        return new Handler(looper);
    }

    private static synchronized HandlerThread getHandlerThread() {
        if (sHandlerThread == null) {
            // The thread must be started before its looper can be fetched.
            sHandlerThread = new HandlerThread("NotifyFuture-Handler");
            sHandlerThread.start();
        }
        return sHandlerThread;
    }
}
