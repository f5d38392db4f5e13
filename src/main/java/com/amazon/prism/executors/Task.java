package com.amazon.prism.executors;

/**
 * Both a false return and a thrown exception count as failure and may trigger a retry.
 */
public interface Task {

    /**
     * Executes this task.
     *
     * @return <code>true</code> if the task was executed successfully
     *
     * @throws Exception if the task was executed unsuccessfully
     */
    boolean execute() throws Exception;

    /**
     * Gets the friendly name of this task. This is used for logging.
     *
     * @return the name for this task
     */
    String name();
}
