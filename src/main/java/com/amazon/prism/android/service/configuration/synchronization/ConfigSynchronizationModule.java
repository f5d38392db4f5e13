/*
 * Supplies Android's JobScheduler system service for dependency injection by looking it up from a
 * Context and casting it.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import android.app.job.JobScheduler;
import android.content.Context;

public abstract class ConfigSynchronizationModule {

    static JobScheduler provideJobScheduler(final Context context) {

        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }
}
