package com.amazon.prism.android.service;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/**
 * The host's JobScheduler keeps the work enqueued for a JobIntentService, so that it can run it
 * when asked (Robolectric's own keeps only the JobInfo).
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class JobQueue extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    static final List<Object[]> WORK = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(final JobInfo job, final JobWorkItem work) {
        synchronized (WORK) {
            WORK.add(new Object[] {job, work});
        }
        return super.enqueue(job, work);
    }
}
