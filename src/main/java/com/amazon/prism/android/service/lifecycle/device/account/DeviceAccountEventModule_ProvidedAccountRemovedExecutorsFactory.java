/*
 * Builds the account-removed executor list. get resolves the local-store and remote-config
 * clearing executors from their providers and hands them to
 * DeviceAccountEventModule.providedAccountRemovedExecutors, which returns a new two-entry list in
 * that order.
 */
package com.amazon.prism.android.service.lifecycle.device.account;

import com.amazon.prism.android.service.event.executors.ClearLocalStoreExecutor;
import com.amazon.prism.android.service.event.executors.ClearRemoteConfigExecutor;
import com.amazon.prism.android.service.event.executors.EventExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class DeviceAccountEventModule_ProvidedAccountRemovedExecutorsFactory implements Factory<List<EventExecutor>> {
  private final DeviceAccountEventModule module;

  /**
   * Providers are resolved only inside get(), one pair per call.
   */
  private final Provider<ClearLocalStoreExecutor> clearLocalStoreExecutorProvider;

  private final Provider<ClearRemoteConfigExecutor> clearRemoteConfigExecutorProvider;

  public DeviceAccountEventModule_ProvidedAccountRemovedExecutorsFactory(
      DeviceAccountEventModule module,
      Provider<ClearLocalStoreExecutor> clearLocalStoreExecutorProvider,
      Provider<ClearRemoteConfigExecutor> clearRemoteConfigExecutorProvider) {
    this.module = module;
    this.clearLocalStoreExecutorProvider = clearLocalStoreExecutorProvider;
    this.clearRemoteConfigExecutorProvider = clearRemoteConfigExecutorProvider;
  }

  /**
   * The local store provider is asked before the remote config provider, matching indexes 0 and 1
   * of the result. A null result would make checkNotNull throw NullPointerException.
   */
  @Override
  public List<EventExecutor> get() {
    return Preconditions.checkNotNull(
        module.providedAccountRemovedExecutors(clearLocalStoreExecutorProvider.get(), clearRemoteConfigExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor only; nothing is resolved until get() is called.
   */
  public static Factory<List<EventExecutor>> create(DeviceAccountEventModule module,
      Provider<ClearLocalStoreExecutor> clearLocalStoreExecutorProvider,
      Provider<ClearRemoteConfigExecutor> clearRemoteConfigExecutorProvider) {
    return new DeviceAccountEventModule_ProvidedAccountRemovedExecutorsFactory(module, clearLocalStoreExecutorProvider, clearRemoteConfigExecutorProvider);
  }

  /**
   * Makes the same call as get(), but takes the executors as arguments and applies no null check.
   */
  public static List<EventExecutor> proxyProvidedAccountRemovedExecutors(
      DeviceAccountEventModule instance, ClearLocalStoreExecutor clearLocalStoreExecutor,
      ClearRemoteConfigExecutor clearRemoteConfigExecutor) {
    return instance.providedAccountRemovedExecutors(clearLocalStoreExecutor, clearRemoteConfigExecutor);
  }
}
