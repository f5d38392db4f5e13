/*
 * Dagger factory that produces a JobScheduler on demand. Each get() pulls a Context from the
 * provider, delegates to the module's static lookup and rejects a null result, while the static
 * proxy calls the same lookup without that check.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import android.app.job.JobScheduler;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigSynchronizationModule_ProvideJobSchedulerFactory implements Factory<JobScheduler> {
  private final Provider<Context> contextProvider;

  public ConfigSynchronizationModule_ProvideJobSchedulerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public JobScheduler get() {
    // If getSystemService yields null, checkNotNull throws a NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(ConfigSynchronizationModule.provideJobScheduler(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JobScheduler> create(Provider<Context> contextProvider) {
    return new ConfigSynchronizationModule_ProvideJobSchedulerFactory(contextProvider);
  }

  /**
   * Proxies {@link ConfigSynchronizationModule#provideJobScheduler(Context)}.
   */
  public static JobScheduler proxyProvideJobScheduler(Context context) {
    // Unlike get(), a null service passes through unchanged.
    return ConfigSynchronizationModule.provideJobScheduler(context);
  }
}
