/*
 * A permission is made by name through get and filled from Deps. It then reads and writes state
 * values and extra key values in the PermissionsStore. Setting a state reads the old state first,
 * then writes the new state's enum name. When the two differ, it records one metric and one
 * Pinpoint event. Reads, key value writes and deletes record nothing.
 */
package com.amazon.prism.android.service;

import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.metrics.MetricEventCreator;
import com.amazon.prism.android.service.metrics.MetricNames;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.store.permission.PermissionsStore;
import com.amazon.prism.android.service.vibgyor.PinpointBuilder;
import com.amazon.prism.android.service.vibgyor.PinpointRecorder;

import javax.inject.Inject;

import dagger.Lazy;

/**
 * A named permission that a profile gives to an app, kept in the PermissionsStore: per profile and
 * package, and per profile for all apps at once (the global state). Each value is stored under the
 * permission name, then the package, then the profile.
 */
public class PrismPermission {
    /**
     * NULL means the profile has not decided yet.
     */
    public enum State {
        /**
         * Setting NULL writes the string NULL, which reads back as NULL, the same as a value that
         * was never set.
         */
        GRANTED, DENIED, NULL
    }

    static final String PINPOINT_EVENT_STATE_CHANGE = "PrismPermissionStateChange";
    /**
     * Package name reported in the Pinpoint event when a global state changes.
     */
    private static final String GLOBAL = "GLOBAL";

    @Inject
    MetricsRecorder metricsRecorder;
    @Inject
    Lazy<AppConfiguration> appConfigurationLazy;
    @Inject
    PermissionsStore permissionsStore;
    @Inject
    PinpointRecorder pinpointRecorder;

    /**
     * First key of every store call this object makes, so two permissions with different names
     * never share stored values.
     */
    private final String name;

    private PrismPermission(final String name) {
        this.name = name;
    }

    /**
     * Returns the permission of the given name, injected from this process's Deps, which the caller
     * has initialized.
     */
    public static PrismPermission get(final String name) {
        final PrismPermission permission = new PrismPermission(name);
        // Deps.get returns null before Deps.initialize has run, so calling get earlier throws
        // NullPointerException here.
        Deps.get().inject(permission);
        return permission;
    }

    public State getState(final String profileId, final String packageName) {
        return toState(permissionsStore.get(name, packageName, profileId));
    }

    public void setState(final String profileId, final String packageName, final State state) {
        // The old state is read before the write so recordChange can compare them. A null state
        // fails at state.name() after this read but before anything is written.
        final State oldState = getState(profileId, packageName);
        permissionsStore.put(name, packageName, profileId, state.name());
        recordChange(profileId, packageName, oldState, state);
    }

    public State getGlobalState(final String profileId) {
        // Global state is stored under the name and profile only, with no package key, so it is
        // separate from every per-package value.
        return toState(permissionsStore.get(name, profileId));
    }

    public void setGlobalState(final String profileId, final State state) {
        final State oldState = getGlobalState(profileId);
        permissionsStore.put(name, profileId, state.name());
        // Global changes are recorded with GLOBAL as the package name, so they can be told apart
        // from per-app changes.
        recordChange(profileId, GLOBAL, oldState, state);
    }

    public String get(final String profileId, final String packageName, final String key) {
        // Reads a free-form value under an extra key beside the state. Nothing is recorded for
        // these values.
        return permissionsStore.get(name, packageName, profileId, key);
    }

    public void set(final String profileId, final String packageName, final String key, final String value) {
        // Unlike setState, this records no metric or event, even when the value changes.
        permissionsStore.put(name, packageName, profileId, key, value);
    }

    public void delete(final String profileId, final String packageName, final String key) {
        permissionsStore.delete(name, packageName, profileId, key);
    }

    private static State toState(final String value) {
        // Missing values map to NULL. Any other stored value must match a constant exactly, so a
        // value such as granted in lower case makes valueOf throw IllegalArgumentException.
        return value == null ? State.NULL : State.valueOf(value);
    }

    private void recordChange(final String profileId, final String packageName, final State oldState,
                              final State newState) {
        // Equal states, such as GRANTED to GRANTED, record nothing, while NULL to DENIED records
        // both a metric and an event.
        if (oldState == newState) {
            return;
        }
        // The metric name is PRISM_PERMISSION_STATE_CHANGE formatted with the old state, then the
        // new one; for example, NULL and GRANTED.
        metricsRecorder.record(MetricEventCreator.create(
                String.format(MetricNames.PRISM_PERMISSION_STATE_CHANGE, oldState, newState)));
        // The event carries the profile id as the actor, the package or GLOBAL, and the name of
        // the new state.
        pinpointRecorder.recordEvent(PinpointBuilder.create(PINPOINT_EVENT_STATE_CHANGE)
                .withDirectedActorId(profileId)
                .withPackageName(packageName)
                .withPermissionState(newState.name()));
    }
}
