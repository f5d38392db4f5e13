package com.amazon.prism.android.service.jobscheduler;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventService;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventService;
import com.amazon.prism.android.service.local.LocalEventAsyncService;
import com.amazon.prism.android.service.s2dm.S2DMEventService;

public class EnqueueJob {

  /**
   * JobIntentService expects the same ID on every enqueue to a given service. IDs shared between
   * services would collide in the job scheduler, so each service keeps one distinct value here.
   */
  public static final int S2DM_REMOTE_EVENT_JOB_ID = 1001;
  public static final int LOCAL_EVENT_JOB_ID = 1002;
  public static final int SYNC_REMOTE_CONFIGURATION_JOB_ID = 1003;
  public static final int NETWORK_CONNECTED_EVENT_JOB_ID = 1004;
  public static final int DEVICE_ACCOUNT_CHANGED_EVENT_JOB_ID = 1005;
  public static final int CONTENT_SYNC_EVENT_JOB_ID = 1006;

  /** enqueuePrismRemoteS2DMEventJob() enqueues the prism remote event from s2dm.
   *
   * @param context of the caller.
   * @param intent  Intent that carries the remote event.
   */
  public void enqueuePrismRemoteS2DMEventJob(final Context context, final Intent intent) {
    // The work runs later on the service's background thread. Repeated calls queue up behind the
    // same job ID, so work is not handed off on a per-intent basis.
    JobIntentService.enqueueWork(context, S2DMEventService.class, S2DM_REMOTE_EVENT_JOB_ID,
        intent);
  }

  /** enqueuePrismLocalEventJob() enqueues the local prism event.
   *
   * @param context Context of the caller
   * @param intent  Intent that denotes the type of Event.
   */
  public void enqueuePrismLocalEventJob(final Context context, final Intent intent) {
    JobIntentService.enqueueWork(context, LocalEventAsyncService.class, LOCAL_EVENT_JOB_ID,
        intent);
  }

  /** enqueueDeviceAccountChangedEventJob() enqueues the local prism event for device account
   * changes.
   *
   * @param context Context of the caller
   * @param intent  Intent that denotes the type of Event.
   */
  public void enqueueDeviceAccountChangedEventJob(final Context context, final Intent intent) {
    JobIntentService.enqueueWork(context, DeviceAccountEventService.class,
        DEVICE_ACCOUNT_CHANGED_EVENT_JOB_ID, intent);
  }

  /** enqueueContentSyncEventJob() enqueues the local prism event for content sync.
   *
   * @param context Context of the caller
   * @param intent  Intent that denotes the type of Event.
   */
  public void enqueueContentSyncEventJob(final Context context, final Intent intent) {
    JobIntentService.enqueueWork(context, ContentSyncEventService.class,
        CONTENT_SYNC_EVENT_JOB_ID, intent);
  }
}
