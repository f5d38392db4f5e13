package com.amazon.prismtaskqueue;

/**
 * Stands in front of a static queue: given the queue, returns the one callers get instead.
 */
public interface TaskQueuePlugin {

    TaskQueue apply(TaskQueue queue);
}
