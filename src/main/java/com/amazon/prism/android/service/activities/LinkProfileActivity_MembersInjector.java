/*
 * Dagger members injector that sets LinkProfileActivity's package-visible metricsRecorder field.
 * injectMembers fetches a recorder from the provider on each call, and injectMetricsRecorder
 * assigns a given one directly.
 */
package com.amazon.prism.android.service.activities;

import com.amazon.prism.android.service.metrics.MetricsRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkProfileActivity_MembersInjector
    implements MembersInjector<LinkProfileActivity> {
  private final Provider<MetricsRecorder> metricsRecorderProvider;

  public LinkProfileActivity_MembersInjector(Provider<MetricsRecorder> provider) {
    this.metricsRecorderProvider = provider;
  }

  public static MembersInjector<LinkProfileActivity> create(Provider<MetricsRecorder> provider) {
    return new LinkProfileActivity_MembersInjector(provider);
  }

  public final void injectMembers(LinkProfileActivity linkProfileActivity) {
    injectMetricsRecorder(linkProfileActivity, this.metricsRecorderProvider.get());
  }

  public static void injectMetricsRecorder(LinkProfileActivity linkProfileActivity, MetricsRecorder metricsRecorder) {
    linkProfileActivity.metricsRecorder = metricsRecorder;
  }
}
