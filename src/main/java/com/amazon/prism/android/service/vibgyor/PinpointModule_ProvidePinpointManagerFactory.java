/*
 * Adapts PinpointModule.providePinpointManager to Dagger's Factory interface. Each get() takes a
 * Context from the provider, asks the module for a PinpointManager and rejects a null result.
 */
package com.amazon.prism.android.service.vibgyor;

import android.content.Context;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PinpointModule_ProvidePinpointManagerFactory implements Factory<PinpointManager> {
  private final PinpointModule module;

  private final Provider<Context> contextProvider;

  public PinpointModule_ProvidePinpointManagerFactory(
      PinpointModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PinpointManager get() {
    // providePinpointManager builds a new manager on every call, so each get() yields a separate
    // instance; a null return fails here with this message instead of reaching consumers.
    return Preconditions.checkNotNull(
        module.providePinpointManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PinpointManager> create(
      PinpointModule module, Provider<Context> contextProvider) {
    return new PinpointModule_ProvidePinpointManagerFactory(module, contextProvider);
  }
}
