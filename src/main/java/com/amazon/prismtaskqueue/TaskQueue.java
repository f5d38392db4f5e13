package com.amazon.prismtaskqueue;

/**
 * Generic execution environment for the non-expensive {@link java.lang.Runnable}, that can also
 * function as the thread mediator for it.
 */
public abstract class TaskQueue {
    /* Optional plugins applied to the static queues. */
    private static TaskQueuePlugin mainPlugin;
    /**
     * Each plugin may be null, in which case queue() returns the bare queue. All reads and writes
     * happen under the class lock.
     */
    private static TaskQueuePlugin sharedPlugin;
    private static TaskQueuePlugin singleThreadedPlugin;

    /* The shared queue is backed by a cached thread pool, created on demand. */
    private static TaskQueueProvider sharedProvider = new LazyTaskQueueProvider(new TaskQueueProvider() {
        @Override
        public final TaskQueue provide() {
            // Wrapped lazily, so no pool exists until shared() is first called.
            return new CachedTaskQueue();
        }
    });

    /* The main queue posts to the main thread. */
    private static TaskQueueProvider mainProvider = new LazyTaskQueueProvider(new TaskQueueProvider() {
        @Override
        public final TaskQueue provide() {
            // Deferred until main() is first called, so the Handler is only built when needed.
            return new MainTaskQueue();
        }
    });

    /* The single threaded queue runs its work on one background thread. */
    private static TaskQueueProvider singleThreadedProvider = new LazyTaskQueueProvider(new TaskQueueProvider() {
        @Override
        public final TaskQueue provide() {
            // Deferred until singleThreaded() is first called; the worker thread itself starts
            // with the first submitted task.
            return new SingleThreadedTaskQueue();
        }
    });

    /**
     * Returns the main execution environment.
     *
     * @return The main queue, with plugins applied.
     */
    public static synchronized TaskQueue main() {
        /* Locking in static scope to reduce the possibility of multiple instances generating due to race conditions. */
        return queue(mainProvider, mainPlugin);
    }

    /**
     * Returns the shared execution environment.
     *
     * @return The shared queue, with plugins applied.
     */
    public static synchronized TaskQueue shared() {
        /* Locking in static scope to reduce the possibility of multiple instances generating due to race conditions. */
        return queue(sharedProvider, sharedPlugin);
    }

    /**
     * Returns the single-threaded execution environment.
     *
     * @return The single-threaded queue, with plugins applied.
     */
    public static synchronized TaskQueue singleThreaded() {
        /* Locking in static scope to reduce the possibility of multiple instances generating due to race conditions. */
        return queue(singleThreadedProvider, singleThreadedPlugin);
    }

    /**
     * This is the base of all of the requests for task queues.
     *
     * @param provider The task queue provider to request from, in order to get the original queue
     * @param plugin   The backing plugin for the type.
     * @return The queue generated from the backing models.
     */
    private static synchronized TaskQueue queue(TaskQueueProvider provider, TaskQueuePlugin plugin) {
        /* Generate the queue model and return it, applying the plugin if it exists. */
        TaskQueue queue = provider.provide();
        // plugin.apply runs on every call, not once per queue. A plugin set later affects only
        // later calls; queues already handed out are not rewrapped.
        return (plugin != null) ? plugin.apply(queue) : queue;
    }

    /**
     * Sets the plugin applied to the queue returned by {@link #shared()}.
     *
     * @param plugin Plugin to apply to future work passed to shared()
     */
    public static synchronized void setSharedPlugin(TaskQueuePlugin plugin) {
        sharedPlugin = plugin;
    }

    /**
     * Sets the plugin applied to the queue returned by {@link #main()}.
     *
     * @param plugin Plugin to apply to future work passed to main()
     */
    public static synchronized void setMainPlugin(TaskQueuePlugin plugin) {
        mainPlugin = plugin;
    }

    /**
     * Sets the plugin applied to the queue returned by {@link #singleThreaded()}.
     *
     * @param singleThreadedPlugin Plugin to apply to this work passed to {@link #singleThreaded()}.
     */
    public static synchronized void setSingleThreadedPlugin(TaskQueuePlugin singleThreadedPlugin) {
        TaskQueue.singleThreadedPlugin = singleThreadedPlugin;
    }

    /**
     * Clears the shared and main plugins. The single threaded plugin is left in place.
     */
    public static synchronized void reset() {
        sharedPlugin = null;
        mainPlugin = null;
    }

    /**
     * Schedules a runnable on the receiver.  This runs it immediately if
     * the current queue (thread) is valid.
     *
     * @param r the runnable to run on this queue.
     */
    public final void execute(Runnable r) {
        // On this queue's own thread the task runs synchronously on the caller's stack, ahead of
        // anything already waiting in the queue.
        if (isCurrent()) {
            r.run();
            return;
        }
        // Otherwise execute returns at once and the task runs later.
        enqueue(r);
    }

    /**
     * Execute the method asynchronously on the backing queue.
     *
     * @param runnable the runnable to be enqueued onto the backing queue.
     */
    public abstract void enqueue(Runnable runnable);

    /**
     * Check whether the current thread is managed by the receiving queue.
     *
     * @return True if the current queue type is the instance queue, false otherwise.
     **/
    public abstract boolean isCurrent();
}
