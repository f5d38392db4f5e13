package com.amazon.prismtaskqueue;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This queue provides a backing underlying {@link java.util.concurrent.ExecutorService}, configured the same way
 * as Executors.newCachedThreadPool.
 * <p>
 * It defines a lazily scaling thread pool that grows as demand requires, and drops threads that stay idle
 * for longer than the keep-alive time.
 */
public final class CachedTaskQueue extends TaskQueue {
    /**
     * Created once per queue; nothing in this class shuts it down.
     */
    private final ExecutorService executor;

    /**
     * Construct a new cached task queue whose idle threads are dropped after the given keep-alive time.
     */
    public CachedTaskQueue(long keepAliveTime, TimeUnit unit) {

        // This thread factory provides the threads we hand to the executor.
        ThreadFactory threadFactory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                // Every pool thread is built by createThread, so isCurrent can tell it belongs to
                // this queue.
                return createThread(runnable);
            }
        };
        // A SynchronousQueue stores no tasks: each execute either hands off to an idle thread or
        // starts a new one, up to Integer.MAX_VALUE threads.
        SynchronousQueue<Runnable> syncQueue = new SynchronousQueue<>();

        // The core pool size is 0, meaning that threads are spawned and dropped as appropriate.
        // We use an underlying synchronous queue, as this behaves identically to the backing model constructed by
        // Executors.newCachedThreadPool().
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, keepAliveTime, unit, syncQueue,
                threadFactory);
    }

    public CachedTaskQueue() {
        // Idle threads exit after 60 seconds, the same as Executors.newCachedThreadPool.
        this(60, TimeUnit.SECONDS);
    }

    /**
     * Cached task queue implements its enqueue method on its backing {@link #executor}
     */
    @Override
    public final void enqueue(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * Returns true only if the current thread is a {@link CachedThread} created by this queue.
     */
    @Override
    public final boolean isCurrent() {
        Thread currentThread = Thread.currentThread();
        // Exact class check rather than instanceof; CachedThread is final, so both agree. Threads
        // of another CachedTaskQueue pass here and fail the identity test below.
        if (currentThread.getClass() != CachedThread.class) {
            return false;
        }

        CachedThread thread = (CachedThread) currentThread;
        return thread.getQueue() == this;
    }

    /* Creates the pool threads, tagged with this queue */
    private Thread createThread(Runnable runnable) {
        Thread thread = new CachedThread(this, runnable);
        // Priority 4 is one below Thread.NORM_PRIORITY (5).
        thread.setPriority(4);
        return thread;
    }

    /**
     * The intent of {@link CachedThread} is to disambiguate between what is
     * and is not on the thread for a given call.
     */
    static final class CachedThread extends Thread {
        private final CachedTaskQueue queue;

        CachedThread(CachedTaskQueue queue, Runnable r) {
            super(r);
            // The owning queue is fixed at construction and compared by identity in isCurrent.
            this.queue = queue;
        }

        public final CachedTaskQueue getQueue() {
            return queue;
        }
    }
}
