package com.amazon.prismtaskqueue;

/**
 * This is a {@link TaskQueueProvider} that uses the provided model as a source of truth
 * for the queue, but only generates it upon request.  It is used as the provider for all {@link TaskQueue}
 * static instances.
 */
public final class LazyTaskQueueProvider implements TaskQueueProvider {

    /* The intent of the lazy task queue provider is to generate instances upon request */
    private TaskQueue queue;
    /**
     * Asked at most once while it returns non-null; if it returns null, the next provide() asks it
     * again.
     */
    private final TaskQueueProvider provider;

    /**
     * Constructs a new {@link LazyTaskQueueProvider}, generating a new task queue from the corresponding
     * {@link TaskQueueProvider} upon the first call to {@link #provide()}.  All further calls to {@link
     * #provide()} return the queue created by this first generation.
     *
     * @param provider the original provider for the backing queue.
     */
    public LazyTaskQueueProvider(TaskQueueProvider provider) {
        this.provider = provider;
    }

    /**
     * This provider simply manages the lazy initialization of the backing {@link #provider}.  The call is
     * synchronized so that concurrent callers never create more than one queue.
     */
    @Override
    public final synchronized TaskQueue provide() {
        // Null means not yet created; the method lock makes the check and assignment atomic, so
        // racing first callers share one queue.
        if (queue == null) {
            queue = provider.provide();
        }
        return queue;
    }
}
