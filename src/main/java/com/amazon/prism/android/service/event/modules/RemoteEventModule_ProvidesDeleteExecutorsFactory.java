/*
 * Supplies the delete chain as a Factory. It stores the module and six executor providers, and
 * each get() draws one executor from every provider and passes them to providesDeleteExecutors,
 * which returns a new six-entry list. The result is checked for null, so a null from the module
 * surfaces as a NullPointerException with the given message rather than an injected null. The
 * static create method builds the same object, and the proxy method reaches the module without the
 * providers.
 */
package com.amazon.prism.android.service.event.modules;

import com.amazon.prism.android.service.event.executors.APSDelistProfileExecutor;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.RemoveChildUserFromDeviceExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class RemoteEventModule_ProvidesDeleteExecutorsFactory implements Factory<List<EventExecutor>> {

    /**
     * Module that builds the list on each get(); the factory never caches the result.
     */
    private final RemoteEventModule module;
    /**
     * One provider per parameter of providesDeleteExecutors. Each has its own generic type, so
     * none can be passed in another's slot.
     */
    private final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;
    private final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider;
    private final Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider;
    private final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider;
    private final Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider;
    private final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;

    public RemoteEventModule_ProvidesDeleteExecutorsFactory(final RemoteEventModule module,
                                                            final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
                                                            final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
                                                            final Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider,
                                                            final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
                                                            final Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider,
                                                            final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
        // Stores each provider without calling it, so building this factory creates no executors.
        this.module = module;
        this.syncLocalStoreFromCloudExecutorProvider = syncLocalStoreFromCloudExecutorProvider;
        this.fixActiveProfileExecutorProvider = fixActiveProfileExecutorProvider;
        this.removeChildUserFromDeviceExecutorProvider = removeChildUserFromDeviceExecutorProvider;
        this.apsUpdateCountExecutorProvider = apsUpdateCountExecutorProvider;
        this.apsDelistProfileExecutorProvider = apsDelistProfileExecutorProvider;
        this.eventBroadcastExecutorProvider = eventBroadcastExecutorProvider;
    }

    @Override
    public List<EventExecutor> get() {
        // Java evaluates these arguments left to right, so the providers are called in parameter
        // order: sync, fix active profile, remove child user, count update, delist, broadcast.
        // That differs from the run order the module gives the list, where delist comes second. A
        // provider with side effects therefore sees the parameter order, while the chain runs in
        // the module's order.
        return Preconditions.checkNotNull(
                module.providesDeleteExecutors(syncLocalStoreFromCloudExecutorProvider.get(), fixActiveProfileExecutorProvider.get(),
                        removeChildUserFromDeviceExecutorProvider.get(), apsUpdateCountExecutorProvider.get(),
                        apsDelistProfileExecutorProvider.get(), eventBroadcastExecutorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static equivalent of the constructor. The six provider types are all distinct, so a mix-up
     * in argument order fails to compile instead of wiring the wrong executor.
     */
    public static Factory<List<EventExecutor>> create(final RemoteEventModule module,
                                                      final Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider,
                                                      final Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider,
                                                      final Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider,
                                                      final Provider<APSUpdateCountExecutor> apsUpdateCountExecutorProvider,
                                                      final Provider<APSDelistProfileExecutor> apsDelistProfileExecutorProvider,
                                                      final Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider) {
        return new RemoteEventModule_ProvidesDeleteExecutorsFactory(module, syncLocalStoreFromCloudExecutorProvider, fixActiveProfileExecutorProvider,
                removeChildUserFromDeviceExecutorProvider, apsUpdateCountExecutorProvider, apsDelistProfileExecutorProvider, eventBroadcastExecutorProvider);
    }

    /**
     * Direct call with ready-made executors that bypasses the providers and the null check. The
     * returned list still follows the module's run order, not this parameter order, so callers
     * need not arrange the arguments by run order.
     */
    public static List<EventExecutor> proxyProvidesDeleteExecutors(final RemoteEventModule instance,
                                                                   final SyncLocalStoreFromCloudExecutor syncLocalStore,
                                                                   final FixActiveProfileExecutor fixActiveProfile,
                                                                   final RemoveChildUserFromDeviceExecutor removeChildUserFromDevice,
                                                                   final APSUpdateCountExecutor apsUpdateCount,
                                                                   final APSDelistProfileExecutor apsDelistProfile,
                                                                   final EventBroadcastExecutor eventBroadcast) {
        return instance.providesDeleteExecutors(syncLocalStore, fixActiveProfile, removeChildUserFromDevice, apsUpdateCount, apsDelistProfile, eventBroadcast);
    }
}
