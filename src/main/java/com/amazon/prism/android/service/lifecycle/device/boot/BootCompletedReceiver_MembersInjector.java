/*
 * Dagger members injector that sets the package-visible bootCompletedManager field on a
 * BootCompletedReceiver. injectMembers pulls a value from the stored provider on each call. The
 * static injectBootCompletedManager takes a value the caller already holds.
 */
package com.amazon.prism.android.service.lifecycle.device.boot;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {
  private final Provider<OnBootCompletedManager> bootCompletedManagerProvider;

  public BootCompletedReceiver_MembersInjector(Provider<OnBootCompletedManager> bootCompletedManagerProvider) {
    this.bootCompletedManagerProvider = bootCompletedManagerProvider;
  }

  public static MembersInjector<BootCompletedReceiver> create(
      Provider<OnBootCompletedManager> bootCompletedManagerProvider) {
    return new BootCompletedReceiver_MembersInjector(bootCompletedManagerProvider);
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    injectBootCompletedManager(instance, bootCompletedManagerProvider.get());
  }

  public static void injectBootCompletedManager(BootCompletedReceiver instance,
      OnBootCompletedManager bootCompletedManager) {
    // This is a plain field write, so the field must stay non-private and in this package for it
    // to compile.
    instance.bootCompletedManager = bootCompletedManager;
  }
}
