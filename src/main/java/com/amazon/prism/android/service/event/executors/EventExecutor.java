package com.amazon.prism.android.service.event.executors;

import android.content.Context;

import com.amazon.prism.android.service.event.PrismEventContext;
import com.amazon.prism.android.service.exceptions.PrismException;

/**
 * EventExecutors are responsible for processing the workflow specific to a Prism event.
 */
public interface EventExecutor {
    /**
     * Execution method for EventExecutor.
     * Workflow implemented as part of this method is specific to the Prism Event in question.
     * @param context Application's context which can be used to query system-level services.
     * @param eventContext Wrapper for Prism event related data.
     * @throws PrismException if processing the event fails.
     */
    abstract public void execute(Context context, PrismEventContext eventContext) throws PrismException;
}
