/*
 * Kinds of profile, account, network and sync events; EventExecutorsFactory and
 * IntentActionFactory key their lookups on these constants.
 */
package com.amazon.prism.android.service.event;

public enum EventType {
    CREATE_PROFILE,
    UPDATE_PROFILE,
    ENROLL_PROFILE,
    UPDATE_AND_ENROLL_PROFILE,
    UNENROLL_PROFILE,
    DELETE_PROFILE,
    LIST_ENROLLED_PROFILES,
    NETWORK_CONNECTED,
    DEVICE_ACCOUNT_ADDED,
    DEVICE_ACCOUNT_REMOVED,
    CONTENT_SYNC
}
