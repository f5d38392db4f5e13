package com.amazon.prismtaskqueue;

/**
 * Supplies a {@link TaskQueue}.
 */
public interface TaskQueueProvider {

    TaskQueue provide();
}
