/*
 * Builds and holds the service's object graph on the Dagger library. A Builder collects module
 * instances, and build() either rejects a missing required module or supplies a default for an
 * optional one. The private constructor then runs initialize, which wires the Provider fields
 * once, in dependency order, and wraps many of them in DoubleCheck so one instance is shared for
 * the component's life. The public inject overloads fill Android services, receivers, activities
 * and a permission object through the matching members-injector statics. Event processors, metrics
 * recorders and a few helpers come from private get methods, which build new objects on each call
 * around the cached collaborators.
 */
package com.amazon.prism.android.service;

import android.app.job.JobScheduler;
import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;

import com.amazon.android.amazonprofile.AmazonProfileManager;
import com.amazon.householdclient.HouseholdManager;
import com.amazon.identity.auth.device.api.CustomerAttributeStore;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.identity.auth.device.api.MAPActorManager;
import com.amazon.identity.auth.device.api.TokenManagement;
import org.codehaus.jackson.map.ObjectMapper;
import com.amazon.prism.android.service.access.ChildDataAccessAuthorizer;
import com.amazon.prism.android.service.access.ChildDataAccessAuthorizer_Factory;
import com.amazon.prism.android.service.activities.LinkProfileActivity;
import com.amazon.prism.android.service.activities.LinkProfileActivity_MembersInjector;
import com.amazon.prism.android.service.activities.LinkedAppProfilesActivity;
import com.amazon.prism.android.service.activities.LinkedAppProfilesActivity_MembersInjector;
import com.amazon.prism.android.service.cloudservices.PrismDiscoveryServiceClient;
import com.amazon.prism.android.service.cloudservices.PrismDiscoveryServiceClient_Factory;
import com.amazon.prism.android.service.cloudservices.PrismManagementServiceClient;
import com.amazon.prism.android.service.cloudservices.PrismManagementServiceClient_Factory;
import com.amazon.prism.android.service.configuration.AppConfiguration;
import com.amazon.prism.android.service.configuration.AppConfiguration_Factory;
import com.amazon.prism.android.service.configuration.DefaultConfiguration;
import com.amazon.prism.android.service.configuration.DefaultConfiguration_Factory;
import com.amazon.prism.android.service.configuration.KnobConfiguration;
import com.amazon.prism.android.service.configuration.KnobConfiguration_Factory;
import com.amazon.prism.android.service.configuration.RemoteConfiguration;
import com.amazon.prism.android.service.configuration.RemoteConfiguration_Factory;
import com.amazon.prism.android.service.configuration.synchronization.ConfigSynchronizationModule_ProvideJobSchedulerFactory;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigManagerDecorator;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigManagerDecorator_Factory;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigManagerFactory;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigManagerFactory_Factory;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigSyncKeeper;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigSyncKeeper_Factory;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigSynchronizer;
import com.amazon.prism.android.service.configuration.synchronization.RemoteConfigSynchronizer_Factory;
import com.amazon.prism.android.service.configuration.synchronization.SyncRemoteConfigJobScheduler;
import com.amazon.prism.android.service.configuration.synchronization.SyncRemoteConfigJobScheduler_Factory;
import com.amazon.prism.android.service.configuration.synchronization.SyncRemoteConfigJobService;
import com.amazon.prism.android.service.configuration.synchronization.SyncRemoteConfigJobService_MembersInjector;
import com.amazon.prism.android.service.datafetcher.DataFetcher;
import com.amazon.prism.android.service.datafetcher.DataFetcher_Factory;
import com.amazon.prism.android.service.datafetcher.LocalStorageManager;
import com.amazon.prism.android.service.datafetcher.LocalStorageManager_Factory;
import com.amazon.prism.android.service.event.EventExecutorsFactory;
import com.amazon.prism.android.service.event.EventProcessor;
import com.amazon.prism.android.service.event.EventType;
import com.amazon.prism.android.service.event.IntentActionFactory;
import com.amazon.prism.android.service.event.IntentActionFactory_Factory;
import com.amazon.prism.android.service.event.PrismBroadcastEventCreator;
import com.amazon.prism.android.service.event.PrismBroadcastEventCreator_Factory;
import com.amazon.prism.android.service.event.executors.APSDelistProfileExecutor;
import com.amazon.prism.android.service.event.executors.APSDelistProfileExecutor_Factory;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor;
import com.amazon.prism.android.service.event.executors.APSUpdateCountExecutor_Factory;
import com.amazon.prism.android.service.event.executors.AddChildUserToDeviceExecutor;
import com.amazon.prism.android.service.event.executors.AddChildUserToDeviceExecutor_Factory;
import com.amazon.prism.android.service.event.executors.ClearLocalStoreExecutor;
import com.amazon.prism.android.service.event.executors.ClearLocalStoreExecutor_Factory;
import com.amazon.prism.android.service.event.executors.ClearRemoteConfigExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor;
import com.amazon.prism.android.service.event.executors.EventBroadcastExecutor_Factory;
import com.amazon.prism.android.service.event.executors.EventExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor;
import com.amazon.prism.android.service.event.executors.FixActiveProfileExecutor_Factory;
import com.amazon.prism.android.service.event.executors.LocalEventEnqueueJobExecutor;
import com.amazon.prism.android.service.event.executors.LocalEventEnqueueJobExecutor_Factory;
import com.amazon.prism.android.service.event.executors.PreFetchPrismDirectedIdExecutor;
import com.amazon.prism.android.service.event.executors.PreFetchPrismDirectedIdExecutor_Factory;
import com.amazon.prism.android.service.event.executors.RemoveChildUserFromDeviceExecutor;
import com.amazon.prism.android.service.event.executors.RemoveChildUserFromDeviceExecutor_Factory;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor;
import com.amazon.prism.android.service.event.executors.SyncLocalStoreFromCloudExecutor_Factory;
import com.amazon.prism.android.service.event.executors.SyncRemoteConfigExecutor;
import com.amazon.prism.android.service.event.executors.SyncRemoteConfigExecutor_Factory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesCreateExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesDefaultExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesEnrollExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesExecutorsFactoryFactory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesExecutorsMapFactory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesListEnrolledProfilesExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesProcessorFactory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesUnEnrollExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventAsyncModule_ProvidesUpdateExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesCreateExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesDefaultExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesEnrollExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesExecutorsFactoryFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesExecutorsMapFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesListEnrolledProfilesExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesProcessorFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesUnEnrollExecutorsFactory;
import com.amazon.prism.android.service.event.modules.LocalEventSyncModule_ProvidesUpdateExecutorsFactory;
import com.amazon.prism.android.service.event.modules.RemoteEventModule;
import com.amazon.prism.android.service.event.modules.RemoteEventModule_ProvidesDefaultExecutorsFactory;
import com.amazon.prism.android.service.event.modules.RemoteEventModule_ProvidesDeleteExecutorsFactory;
import com.amazon.prism.android.service.event.modules.RemoteEventModule_ProvidesEnrollExecutorsFactory;
import com.amazon.prism.android.service.event.modules.RemoteEventModule_ProvidesExecutorsFactoryFactory;
import com.amazon.prism.android.service.event.modules.RemoteEventModule_ProvidesExecutorsMapFactory;
import com.amazon.prism.android.service.event.modules.RemoteEventModule_ProvidesProcessorFactory;
import com.amazon.prism.android.service.event.modules.RemoteEventModule_ProvidesUnEnrollExecutorsFactory;
import com.amazon.prism.android.service.event.modules.RemoteEventModule_ProvidesUpdateExecutorsFactory;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob;
import com.amazon.prism.android.service.jobscheduler.EnqueueJob_Factory;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventModule;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventModule_ProvidedAccountAddedExecutorsFactory;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventModule_ProvidedAccountRemovedExecutorsFactory;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventModule_ProvidesDefaultExecutorsFactory;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventModule_ProvidesExecutorsFactoryFactory;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventModule_ProvidesExecutorsMapFactory;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventModule_ProvidesProcessorFactory;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventReceiver;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventReceiver_MembersInjector;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventService;
import com.amazon.prism.android.service.lifecycle.device.account.DeviceAccountEventService_MembersInjector;
import com.amazon.prism.android.service.lifecycle.device.boot.BootCompletedReceiver;
import com.amazon.prism.android.service.lifecycle.device.boot.BootCompletedReceiver_MembersInjector;
import com.amazon.prism.android.service.lifecycle.device.boot.BootModule_ProvideOnBootCompletedListenersFactory;
import com.amazon.prism.android.service.lifecycle.device.boot.OnBootCompletedListener;
import com.amazon.prism.android.service.lifecycle.device.boot.OnBootCompletedManager;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkConnectedJobScheduler;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkConnectedJobScheduler_Factory;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkConnectedJobService;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkConnectedJobService_MembersInjector;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkStateChangedHandler;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkStateChangedHandler_Factory;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkStateChangedModule;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkStateChangedModule_ProvidesBootCompletedExecutorsFactory;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkStateChangedModule_ProvidesDefaultExecutorsFactory;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkStateChangedModule_ProvidesExecutorsFactoryFactory;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkStateChangedModule_ProvidesExecutorsMapFactory;
import com.amazon.prism.android.service.lifecycle.device.network.NetworkStateChangedModule_ProvidesProcessorFactory;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventModule;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventModule_ProvidedContentSyncExecutorsFactory;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventModule_ProvidesDefaultExecutorsFactory;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventModule_ProvidesExecutorsFactoryFactory;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventModule_ProvidesExecutorsMapFactory;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventModule_ProvidesProcessorFactory;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventReceiver;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventReceiver_MembersInjector;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventService;
import com.amazon.prism.android.service.lifecycle.device.sync.ContentSyncEventService_MembersInjector;
import com.amazon.prism.android.service.local.LocalEventAsyncService;
import com.amazon.prism.android.service.local.LocalEventAsyncService_MembersInjector;
import com.amazon.prism.android.service.local.LocalEventSyncHandler;
import com.amazon.prism.android.service.local.LocalEventSyncHandler_Factory;
import com.amazon.prism.android.service.metadata.MetadataModule_ProvideCustomerAttributeStoreFactory;
import com.amazon.prism.android.service.metadata.PrismMetadata;
import com.amazon.prism.android.service.metadata.PrismMetadata_Factory;
import com.amazon.prism.android.service.metrics.DcmMetricRecorder;
import com.amazon.prism.android.service.metrics.DcmMetricRecorder_Factory;
import com.amazon.prism.android.service.metrics.MetricsBlocker;
import com.amazon.prism.android.service.metrics.MetricsBlocker_Factory;
import com.amazon.prism.android.service.metrics.MetricsModule;
import com.amazon.prism.android.service.metrics.MetricsModule_ProvidesSingleThreadedTaskQueueFactory;
import com.amazon.prism.android.service.metrics.MetricsRateLimiter;
import com.amazon.prism.android.service.metrics.MetricsRateLimiter_Factory;
import com.amazon.prism.android.service.metrics.MetricsRecorder;
import com.amazon.prism.android.service.metrics.MetricsRecorder_Factory;
import com.amazon.prism.android.service.metrics.minerva.MinervaMetricRecorder;
import com.amazon.prism.android.service.metrics.minerva.MinervaMetricRecorder_Factory;
import com.amazon.prism.android.service.metrics.minerva.MinervaMetricsModule;
import com.amazon.prism.android.service.metrics.minerva.MinervaMetricsModule_ProvidesSingleThreadedTaskQueueFactory;
import com.amazon.prism.android.service.network.CustomHttpClient;
import com.amazon.prism.android.service.network.CustomHttpClient_Factory;
import com.amazon.prism.android.service.network.NetworkManager;
import com.amazon.prism.android.service.network.NetworkManager_Factory;
import com.amazon.prism.android.service.network.NetworkModule_ProvideConnectivityManagerFactory;
import com.amazon.prism.android.service.providers.AuthProofProvider;
import com.amazon.prism.android.service.providers.AuthProofProvider_Factory;
import com.amazon.prism.android.service.providers.PrismEventContextProvider;
import com.amazon.prism.android.service.providers.PrismEventContextProvider_Factory;
import com.amazon.prism.android.service.route.RegionRouter;
import com.amazon.prism.android.service.route.RegionRouter_Factory;
import com.amazon.prism.android.service.s2dm.S2DMEventReceiver;
import com.amazon.prism.android.service.s2dm.S2DMEventReceiver_MembersInjector;
import com.amazon.prism.android.service.s2dm.S2DMEventService;
import com.amazon.prism.android.service.s2dm.S2DMEventService_MembersInjector;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService;
import com.amazon.prism.android.service.serviceclients.AmazonProfileService_Factory;
import com.amazon.prism.android.service.serviceclients.H2CSService;
import com.amazon.prism.android.service.serviceclients.H2CSService_Factory;
import com.amazon.prism.android.service.serviceclients.MapService;
import com.amazon.prism.android.service.serviceclients.MapService_Factory;
import com.amazon.prism.android.service.serviceclients.ServiceModule;
import com.amazon.prism.android.service.serviceclients.ServiceModule_ProvidesAmazonProfileManagerFactory;
import com.amazon.prism.android.service.serviceclients.ServiceModule_ProvidesHouseholdManagerFactory;
import com.amazon.prism.android.service.serviceclients.ServiceModule_ProvidesMAPActorManagerFactory;
import com.amazon.prism.android.service.serviceclients.ServiceModule_ProvidesMapAccountManagerFactory;
import com.amazon.prism.android.service.serviceclients.ServiceModule_ProvidesTokenManagerFactory;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePermissionKeyValueStoreFactory;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesKeyValueStoreFactory;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStoreModule_ProvidesMultiProcessSharedPreferencesAccessorsFactory;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStores;
import com.amazon.prism.android.service.store.MultiProcessSharedPreferencesKeyValueStores_Factory;
import com.amazon.prism.android.service.store.SharedPreferenceStores;
import com.amazon.prism.android.service.store.SharedPreferenceStores_Factory;
import com.amazon.prism.android.service.store.SharedPreferencesModule_ProvideMetricsStoreFactory;
import com.amazon.prism.android.service.store.SharedPreferencesModule_ProvideSharedPreferencesAccessorFactoryFactory;
import com.amazon.prism.android.service.store.SharedPreferencesModule_ProvideSyncStoreFactory;
import com.amazon.prism.android.service.store.SharedPreferencesModule_ProvidesSharedPreferencesAccessorsFactory;
import com.amazon.prism.android.service.store.permission.PermissionsStore;
import com.amazon.prism.android.service.store.profile.AvatarStore;
import com.amazon.prism.android.service.store.profile.AvatarStore_Factory;
import com.amazon.prism.android.service.store.profile.PrismDirectedIdStore;
import com.amazon.prism.android.service.store.profile.PrismDirectedIdStore_Factory;
import com.amazon.prism.android.service.store.profile.ProfileSuggestionsStore;
import com.amazon.prism.android.service.store.profile.ProfileSuggestionsStore_Factory;
import com.amazon.prism.android.service.store.profile.ProfilesStore;
import com.amazon.prism.android.service.store.profile.ProfilesStore_Factory;
import com.amazon.prism.android.service.utils.HeadersUtil;
import com.amazon.prism.android.service.utils.HeadersUtil_Factory;
import com.amazon.prism.android.service.utils.ObjectMapperModule;
import com.amazon.prism.android.service.utils.ObjectMapperModule_ProvideObjectMapperFactory;
import com.amazon.prism.android.service.vibgyor.PinpointModule;
import com.amazon.prism.android.service.vibgyor.PinpointModule_ProvidePinpointManagerFactory;
import com.amazon.prism.android.service.vibgyor.PinpointRecorder;
import com.amazon.prism.android.service.vibgyor.PinpointRecorder_Factory;
import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.metadata.CustomerMetadata;
import com.amazon.prism.metadata.CustomerMetadata_Factory;
import com.amazon.prism.metadata.CustomerStore;
import com.amazon.prism.metadata.CustomerStore_Factory;
import com.amazon.prism.metadata.DeviceMetadata;
import com.amazon.prism.metadata.DeviceMetadata_Factory;
import com.amazon.prism.metadata.SysProperties_Factory;
import com.amazon.prism.service.utils.SharedPreferencesAccessor;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Implements Deps by overriding its inject methods. It can be created only through
 * Builder.build(), because the constructor is private. No field is assigned outside initialize, so
 * the wiring is fixed once construction returns. What varies between injections is only the
 * objects that the get methods build anew for each caller.
 */
public final class DaggerDeps
  extends Deps
{
  /**
   * The Provider fields follow one rule. A field wrapped with DoubleCheck.provider in initialize
   * returns the same instance from every get() after the first, using synchronized double-checked
   * locking. The other fields add no caching here, so each get() goes straight to the underlying
   * factory. Examples of the uncached kind are customerStoreProvider, dcmMetricRecorderProvider,
   * metricsRecorderProvider, headersUtilProvider and the whole LocalEventSync executor chain.
   */
  private Provider<APSDelistProfileExecutor> aPSDelistProfileExecutorProvider;
  private Provider<APSUpdateCountExecutor> aPSUpdateCountExecutorProvider;
  private Provider<AddChildUserToDeviceExecutor> addChildUserToDeviceExecutorProvider;
  private Provider<AmazonProfileService> amazonProfileServiceProvider;
  private Provider<AppConfiguration> appConfigurationProvider;
  private Provider<AuthProofProvider> authProofProvider;
  private Provider<AvatarStore> avatarStoreProvider;
  private Provider<ChildDataAccessAuthorizer> childDataAccessAuthorizerProvider;
  private Provider<ClearLocalStoreExecutor> clearLocalStoreExecutorProvider;
  /**
   * This module instance is copied from the builder in initialize. The content-sync get methods
   * read it on every call after construction, so it must outlive the builder. That is why it is a
   * field, while most other modules are read only from the builder during initialize.
   */
  private ContentSyncEventModule contentSyncEventModule;
  private Provider<CustomHttpClient> customHttpClientProvider;
  private Provider<CustomerMetadata> customerMetadataProvider;
  private Provider<CustomerStore> customerStoreProvider;
  private Provider<DataFetcher> dataFetcherProvider;
  private Provider<DcmMetricRecorder> dcmMetricRecorderProvider;
  private Provider<DefaultConfiguration> defaultConfigurationProvider;
  /**
   * This field is kept for the device-account get methods, for the same reason as
   * contentSyncEventModule.
   */
  private DeviceAccountEventModule deviceAccountEventModule;
  private Provider<DeviceMetadata> deviceMetadataProvider;
  private Provider<EventBroadcastExecutor> eventBroadcastExecutorProvider;
  private Provider<FixActiveProfileExecutor> fixActiveProfileExecutorProvider;
  private Provider<H2CSService> h2CSServiceProvider;
  private Provider<HeadersUtil> headersUtilProvider;
  private Provider<IntentActionFactory> intentActionFactoryProvider;
  private Provider<KnobConfiguration> knobConfigurationProvider;
  /**
   * This field is kept for the LocalEventAsync get methods. It is a different module from the
   * LocalEventSyncModule that feeds providesProcessorProvider.
   */
  private LocalEventAsyncModule localEventAsyncModule;
  private Provider<LocalEventEnqueueJobExecutor> localEventEnqueueJobExecutorProvider;
  private Provider<LocalEventSyncHandler> localEventSyncHandlerProvider;
  private Provider<LocalStorageManager> localStorageManagerProvider;
  private Provider<MapService> mapServiceProvider;
  private Provider<MetricsBlocker> metricsBlockerProvider;
  private Provider<MetricsRateLimiter> metricsRateLimiterProvider;
  private Provider<MetricsRecorder> metricsRecorderProvider;
  private Provider<MinervaMetricRecorder> minervaMetricRecorderProvider;
  private Provider<MultiProcessSharedPreferencesKeyValueStores> multiProcessSharedPreferencesKeyValueStoresProvider;
  private Provider<NetworkConnectedJobScheduler> networkConnectedJobSchedulerProvider;
  private Provider<NetworkManager> networkManagerProvider;
  private Provider<NetworkStateChangedHandler> networkStateChangedHandlerProvider;
  private Provider<PinpointRecorder> pinpointRecorderProvider;
  private Provider<PreFetchPrismDirectedIdExecutor> preFetchPrismDirectedIdExecutorProvider;
  private Provider<PrismBroadcastEventCreator> prismBroadcastEventCreatorProvider;
  private Provider<PrismDirectedIdStore> prismDirectedIdStoreProvider;
  private Provider<PrismDiscoveryServiceClient> prismDiscoveryServiceClientProvider;
  private Provider<PrismEventContextProvider> prismEventContextProvider;
  private Provider<PrismManagementServiceClient> prismManagementServiceClientProvider;
  private Provider<PrismMetadata> prismMetadataProvider;
  private Provider<ProfileSuggestionsStore> profileSuggestionsStoreProvider;
  private Provider<ProfilesStore> profilesStoreProvider;
  /**
   * The orchestrator is cached, and the Observable in the next field is built from that single
   * instance. ServiceBinder receives the Observable, not the orchestrator itself.
   */
  private Provider<APIOrchestrator> provideApiOrchestratorProvider;
  private Provider<Observable<APIOrchestrator>> provideApiOrchestratorObservableProvider;
  private Provider<KeyValueStore> provideAvatarsKeyValueStoreProvider;
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;
  private Provider<Context> provideContextProvider;
  private Provider<ContentResolver> provideContentResolverProvider;
  private Provider<CustomerAttributeStore> provideCustomerAttributeStoreProvider;
  private Provider<JobScheduler> provideJobSchedulerProvider;
  private Provider<SharedPreferencesAccessor> provideMetricsStoreProvider;
  private Provider<ObjectMapper> provideObjectMapperProvider;
  private Provider<Set<OnBootCompletedListener>> provideOnBootCompletedListenersProvider;
  private Provider<KeyValueStore> providePermissionKeyValueStoreProvider;
  private Provider<PinpointManager> providePinpointManagerProvider;
  private Provider<KeyValueStore> providePrismDirectedIdKeyValueStoreProvider;
  private Provider<KeyValueStore> provideProfileSuggestionsKeyValueStoreProvider;
  private Provider<KeyValueStore> provideProfilesDirtyKeyValueStoreProvider;
  private Provider<KeyValueStore> provideProfilesKeyValueStoreProvider;
  private Provider<SharedPreferencesAccessorFactory> provideSharedPreferencesAccessorFactoryProvider;
  private Provider<SharedPreferencesAccessor> provideSyncStoreProvider;
  private Provider<AmazonProfileManager> providesAmazonProfileManagerProvider;
  private Provider<List<EventExecutor>> providesBootCompletedExecutorsProvider;
  private Provider<List<EventExecutor>> providesCreateExecutorsProvider;
  private Provider<List<EventExecutor>> providesDefaultExecutorsProvider;
  /**
   * The NetworkState-named providers form a chain of their own. They share Provider types with the
   * LocalEventSync chain held in providesDefaultExecutorsProvider,
   * providesExecutorsFactoryProvider, providesExecutorsMapProvider and providesProcessorProvider.
   * Swapping one for the other would compile but wire the wrong executors.
   */
  private Provider<List<EventExecutor>> providesNetworkStateDefaultExecutorsProvider;
  private Provider<List<EventExecutor>> providesEnrollExecutorsProvider;
  private Provider<EventExecutorsFactory> providesExecutorsFactoryProvider;
  private Provider<EventExecutorsFactory> providesNetworkStateExecutorsFactoryProvider;
  private Provider<Map<EventType, List<EventExecutor>>> providesExecutorsMapProvider;
  private Provider<Map<EventType, List<EventExecutor>>> providesNetworkStateExecutorsMapProvider;
  private Provider<HouseholdManager> providesHouseholdManagerProvider;
  private Provider<List<EventExecutor>> providesListEnrolledProfilesExecutorsProvider;
  private Provider<MAPActorManager> providesMAPActorManagerProvider;
  private Provider<MAPAccountManager> providesMapAccountManagerProvider;
  private Provider<Set<KeyValueStore>> providesMultiProcessSharedPreferencesAccessorsProvider;
  private Provider<EventProcessor> providesProcessorProvider;
  private Provider<EventProcessor> providesNetworkStateProcessorProvider;
  private Provider<Set<SharedPreferencesAccessor>> providesSharedPreferencesAccessorsProvider;
  private Provider<TokenManagement> providesTokenManagerProvider;
  private Provider<List<EventExecutor>> providesUnEnrollExecutorsProvider;
  private Provider<List<EventExecutor>> providesUpdateExecutorsProvider;
  private Provider<RegionRouter> regionRouterProvider;
  private Provider<RemoteConfigManagerDecorator> remoteConfigManagerDecoratorProvider;
  private Provider<RemoteConfigManagerFactory> remoteConfigManagerFactoryProvider;
  private Provider<RemoteConfigSyncKeeper> remoteConfigSyncKeeperProvider;
  private Provider<RemoteConfigSynchronizer> remoteConfigSynchronizerProvider;
  private Provider<RemoteConfiguration> remoteConfigurationProvider;
  /**
   * This field is kept for the getRemote methods, which the S2DMEventService injection calls.
   */
  private RemoteEventModule remoteEventModule;
  private Provider<RemoveChildUserFromDeviceExecutor> removeChildUserFromDeviceExecutorProvider;
  private Provider<ServiceBinder> serviceBinderProvider;
  private Provider<SharedPreferenceStores> sharedPreferenceStoresProvider;
  private Provider<SyncLocalStoreFromCloudExecutor> syncLocalStoreFromCloudExecutorProvider;
  private Provider<SyncRemoteConfigExecutor> syncRemoteConfigExecutorProvider;
  private Provider<SyncRemoteConfigJobScheduler> syncRemoteConfigJobSchedulerProvider;
  
  /**
   * All wiring happens in initialize. A DaggerDeps therefore exists only after build() has
   * accepted the required modules and defaulted the optional ones.
   */
  private DaggerDeps(Builder builder)
  {
    initialize(builder);
  }
  
  /**
   * Returns an empty Builder. build() throws IllegalStateException unless contextModule and
   * contentResolverModule have been set first.
   */
  public static Builder builder()
  {
    return new Builder();
  }
  
  /**
   * Builds a new AuthProofProvider on each call around the single cached MapService. The
   * authProofProvider field is a separate, uncached path to the same type, used by
   * PrismEventContextProvider_Factory and PinpointRecorder_Factory. Both paths wrap the same
   * MapService instance.
   */
  private AuthProofProvider getAuthProofProvider()
  {
    return new AuthProofProvider(this.mapServiceProvider.get());
  }
  
  /**
   * ClearRemoteConfigExecutor has no provider field, so each call returns a new executor. That
   * executor holds the cached AppConfiguration and a freshly built MetricsRecorder. Its only
   * caller is getDeviceAccountRemovedExecutors, so each device-account processor that is built
   * gets its own copy.
   */
  private ClearRemoteConfigExecutor getClearRemoteConfigExecutor()
  {
    return new ClearRemoteConfigExecutor(this.appConfigurationProvider.get(), getMetricsRecorder());
  }
  
  /**
   * The list is built from the cached local-store sync executor and the cached remote-config sync
   * executor. Preconditions.checkNotNull throws NullPointerException with the given message if the
   * module method returns null. A broken module therefore fails while the processor is being
   * assembled at injection, not later during event dispatch.
   */
  private List<EventExecutor> getContentSyncExecutors()
  {
    return Preconditions.checkNotNull(ContentSyncEventModule_ProvidedContentSyncExecutorsFactory.proxyProvidedContentSyncExecutors(this.contentSyncEventModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.syncRemoteConfigExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Only the single content-sync list is passed in. Which EventType keys it is decided by the
   * module method, not by this class.
   */
  private Map<EventType, List<EventExecutor>> getContentSyncExecutorsMap()
  {
    return Preconditions.checkNotNull(ContentSyncEventModule_ProvidesExecutorsMapFactory.proxyProvidesExecutorsMap(this.contentSyncEventModule, getContentSyncExecutors()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Pairs the per-type map with a default list. The default list comes from the module alone and
   * receives no executor from this component.
   */
  private EventExecutorsFactory getContentSyncExecutorsFactory()
  {
    return Preconditions.checkNotNull(ContentSyncEventModule_ProvidesExecutorsFactoryFactory.proxyProvidesExecutorsFactory(this.contentSyncEventModule, getContentSyncExecutorsMap(), Preconditions.checkNotNull(ContentSyncEventModule_ProvidesDefaultExecutorsFactory.proxyProvidesDefaultExecutors(this.contentSyncEventModule), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Each call rebuilds the list, the map, the executors factory and a MetricsRecorder. The
   * executors inside are DoubleCheck singletons, so two processors built here share executor
   * instances but not recorders.
   */
  private EventProcessor getContentSyncEventProcessor()
  {
    return Preconditions.checkNotNull(ContentSyncEventModule_ProvidesProcessorFactory.proxyProvidesProcessor(this.contentSyncEventModule, getContentSyncExecutorsFactory(), getMetricsRecorder(), this.amazonProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Builds the DCM recorder directly rather than through dcmMetricRecorderProvider. The task queue
   * comes from a static module method that takes no module instance, which matches
   * Builder.metricsModule dropping its argument. The blocker, rate limiter and AppConfiguration
   * passed in are cached singletons, while the recorder itself is new on each call.
   */
  private DcmMetricRecorder getDcmMetricRecorder()
  {
    return new DcmMetricRecorder(this.provideContextProvider.get(), this.metricsBlockerProvider.get(), this.metricsRateLimiterProvider.get(), Preconditions.checkNotNull(MetricsModule_ProvidesSingleThreadedTaskQueueFactory.proxyProvidesSingleThreadedTaskQueue(), "Cannot return null from a non-@Nullable @Provides method"), this.appConfigurationProvider.get());
  }
  
  /**
   * The account-added list is built from four cached executors: local-store sync, active-profile
   * fix, APS count update and directed-id prefetch.
   */
  private List<EventExecutor> getDeviceAccountAddedExecutors()
  {
    return Preconditions.checkNotNull(DeviceAccountEventModule_ProvidedAccountAddedExecutorsFactory.proxyProvidedAccountAddedExecutors(this.deviceAccountEventModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.fixActiveProfileExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get(), this.preFetchPrismDirectedIdExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Both the added list and the removed list are rebuilt on every call. The removed list brings a
   * new ClearRemoteConfigExecutor with it each time.
   */
  private Map<EventType, List<EventExecutor>> getDeviceAccountExecutorsMap()
  {
    return Preconditions.checkNotNull(DeviceAccountEventModule_ProvidesExecutorsMapFactory.proxyProvidesExecutorsMap(this.deviceAccountEventModule, getDeviceAccountAddedExecutors(), getDeviceAccountRemovedExecutors()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The default executors come from the module with no component input, as in the content-sync
   * chain.
   */
  private EventExecutorsFactory getDeviceAccountExecutorsFactory()
  {
    return Preconditions.checkNotNull(DeviceAccountEventModule_ProvidesExecutorsFactoryFactory.proxyProvidesExecutorsFactory(this.deviceAccountEventModule, getDeviceAccountExecutorsMap(), Preconditions.checkNotNull(DeviceAccountEventModule_ProvidesDefaultExecutorsFactory.proxyProvidesDefaultExecutors(this.deviceAccountEventModule), "Cannot return null from a non-@Nullable @Provides method")), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Each call yields a new processor that has its own MetricsRecorder and shares the cached
   * AmazonProfileService.
   */
  private EventProcessor getDeviceAccountEventProcessor()
  {
    return Preconditions.checkNotNull(DeviceAccountEventModule_ProvidesProcessorFactory.proxyProvidesProcessor(this.deviceAccountEventModule, getDeviceAccountExecutorsFactory(), getMetricsRecorder(), this.amazonProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The removed list combines the cached ClearLocalStoreExecutor with a new
   * ClearRemoteConfigExecutor made for this list.
   */
  private List<EventExecutor> getDeviceAccountRemovedExecutors()
  {
    return Preconditions.checkNotNull(DeviceAccountEventModule_ProvidedAccountRemovedExecutorsFactory.proxyProvidedAccountRemovedExecutors(this.deviceAccountEventModule, this.clearLocalStoreExecutorProvider.get(), getClearRemoteConfigExecutor()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The create list receives the same four executors that the enroll list receives below. Only the
   * module method can make the two lists differ.
   */
  private List<EventExecutor> getLocalCreateExecutors()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesCreateExecutorsFactory.proxyProvidesCreateExecutors(this.localEventAsyncModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.addChildUserToDeviceExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get(), this.preFetchPrismDirectedIdExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The only executor given to the default list is the local-store sync executor.
   */
  private List<EventExecutor> getLocalDefaultExecutors()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesDefaultExecutorsFactory.proxyProvidesDefaultExecutors(this.localEventAsyncModule, this.syncLocalStoreFromCloudExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  private List<EventExecutor> getLocalEnrollExecutors()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesEnrollExecutorsFactory.proxyProvidesEnrollExecutors(this.localEventAsyncModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.addChildUserToDeviceExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get(), this.preFetchPrismDirectedIdExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The map and the default list are evaluated anew on every call. Building one factory therefore
   * invokes all six list methods of this module.
   */
  private EventExecutorsFactory getLocalExecutorsFactory()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesExecutorsFactoryFactory.proxyProvidesExecutorsFactory(this.localEventAsyncModule, getLocalExecutorsMap(), getLocalDefaultExecutors()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The map is built from five lists: create, update, enroll, unenroll and list-enrolled-profiles.
   * These five are the event kinds that this local chain wires explicitly.
   */
  private Map<EventType, List<EventExecutor>> getLocalExecutorsMap()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesExecutorsMapFactory.proxyProvidesExecutorsMap(this.localEventAsyncModule, getLocalCreateExecutors(), getLocalUpdateExecutors(), getLocalEnrollExecutors(), getLocalUnEnrollExecutors(), getLocalListEnrolledProfilesExecutors()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Each call builds a new processor. Its executors factory and MetricsRecorder belong to it
   * alone, while its executors are the shared singletons.
   */
  private EventProcessor getLocalEventProcessor()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesProcessorFactory.proxyProvidesProcessor(this.localEventAsyncModule, getLocalExecutorsFactory(), getMetricsRecorder(), this.amazonProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * This list is built from two executors only, active-profile fix and APS count update. Neither
   * of them is the local-store sync executor.
   */
  private List<EventExecutor> getLocalListEnrolledProfilesExecutors()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesListEnrolledProfilesExecutorsFactory.proxyProvidesListEnrolledProfilesExecutors(this.localEventAsyncModule, this.fixActiveProfileExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The unenroll list takes five executors. Three of them, child-user removal, APS delisting and
   * active-profile fix, appear in no local create or enroll list.
   */
  private List<EventExecutor> getLocalUnEnrollExecutors()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesUnEnrollExecutorsFactory.proxyProvidesUnEnrollExecutors(this.localEventAsyncModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.fixActiveProfileExecutorProvider.get(), this.removeChildUserFromDeviceExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get(), this.aPSDelistProfileExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The update list takes only the local-store sync executor and the APS count update executor.
   */
  private List<EventExecutor> getLocalUpdateExecutors()
  {
    return Preconditions.checkNotNull(LocalEventAsyncModule_ProvidesUpdateExecutorsFactory.proxyProvidesUpdateExecutors(this.localEventAsyncModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Each call builds a new MetricsRecorder and a new DcmMetricRecorder, but reuses the single
   * cached MinervaMetricRecorder and AppConfiguration. For example, injecting ProfileService calls
   * this once and yields one recorder. Injecting S2DMEventService calls it twice, once inside
   * getRemoteEventProcessor and once directly, so the service and its processor hold two distinct
   * recorders that feed the same Minerva recorder.
   */
  private MetricsRecorder getMetricsRecorder()
  {
    return new MetricsRecorder(getDcmMetricRecorder(), this.minervaMetricRecorderProvider.get(), this.appConfigurationProvider.get());
  }
  
  /**
   * The manager is new per call. The listener set is cached and holds the network-connected job
   * scheduler and the remote-config sync job scheduler.
   */
  private OnBootCompletedManager getOnBootCompletedManager()
  {
    return new OnBootCompletedManager(this.provideOnBootCompletedListenersProvider.get(), getMetricsRecorder());
  }
  
  /**
   * Unlike the local default list, the remote default list also includes the event broadcast
   * executor.
   */
  private List<EventExecutor> getRemoteDefaultExecutors()
  {
    return Preconditions.checkNotNull(RemoteEventModule_ProvidesDefaultExecutorsFactory.proxyProvidesDefaultExecutors(this.remoteEventModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.eventBroadcastExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The delete list takes the same six executors as the remote unenroll list. Any difference
   * between the two comes only from the module methods.
   */
  private List<EventExecutor> getRemoteDeleteExecutors()
  {
    return Preconditions.checkNotNull(RemoteEventModule_ProvidesDeleteExecutorsFactory.proxyProvidesDeleteExecutors(this.remoteEventModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.fixActiveProfileExecutorProvider.get(), this.removeChildUserFromDeviceExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get(), this.aPSDelistProfileExecutorProvider.get(), this.eventBroadcastExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * This list differs from the local enroll list: it takes the broadcast executor where the local
   * list takes the directed-id prefetch executor.
   */
  private List<EventExecutor> getRemoteEnrollExecutors()
  {
    return Preconditions.checkNotNull(RemoteEventModule_ProvidesEnrollExecutorsFactory.proxyProvidesEnrollExecutors(this.remoteEventModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.addChildUserToDeviceExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get(), this.eventBroadcastExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The remote chain has no create list. The map gets update, enroll, unenroll and delete lists,
   * and the default list covers the rest.
   */
  private EventExecutorsFactory getRemoteExecutorsFactory()
  {
    return Preconditions.checkNotNull(RemoteEventModule_ProvidesExecutorsFactoryFactory.proxyProvidesExecutorsFactory(this.remoteEventModule, getRemoteExecutorsMap(), getRemoteDefaultExecutors()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * All four remote lists are rebuilt on each call, but the executors in them are shared
   * singletons.
   */
  private Map<EventType, List<EventExecutor>> getRemoteExecutorsMap()
  {
    return Preconditions.checkNotNull(RemoteEventModule_ProvidesExecutorsMapFactory.proxyProvidesExecutorsMap(this.remoteEventModule, getRemoteUpdateExecutors(), getRemoteEnrollExecutors(), getRemoteUnEnrollExecutors(), getRemoteDeleteExecutors()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * This processor is used by the S2DMEventService injection, and a new one is built per injected
   * service.
   */
  private EventProcessor getRemoteEventProcessor()
  {
    return Preconditions.checkNotNull(RemoteEventModule_ProvidesProcessorFactory.proxyProvidesProcessor(this.remoteEventModule, getRemoteExecutorsFactory(), getMetricsRecorder(), this.amazonProfileServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * This list takes six executors, which makes it the largest list of the remote chain together
   * with the delete list.
   */
  private List<EventExecutor> getRemoteUnEnrollExecutors()
  {
    return Preconditions.checkNotNull(RemoteEventModule_ProvidesUnEnrollExecutorsFactory.proxyProvidesUnEnrollExecutors(this.remoteEventModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.fixActiveProfileExecutorProvider.get(), this.removeChildUserFromDeviceExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get(), this.aPSDelistProfileExecutorProvider.get(), this.eventBroadcastExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The update list takes the local-store sync executor, the APS count update executor and the
   * broadcast executor.
   */
  private List<EventExecutor> getRemoteUpdateExecutors()
  {
    return Preconditions.checkNotNull(RemoteEventModule_ProvidesUpdateExecutorsFactory.proxyProvidesUpdateExecutors(this.remoteEventModule, this.syncLocalStoreFromCloudExecutorProvider.get(), this.aPSUpdateCountExecutorProvider.get(), this.eventBroadcastExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Builds a new PermissionsStore per call around the single cached permission key-value store.
   * Separate PrismPermission injections thus get separate store objects over the same underlying
   * storage.
   */
  private PermissionsStore getPermissionsStore()
  {
    return new PermissionsStore(this.providePermissionKeyValueStoreProvider.get());
  }
  
  /**
   * Each call builds a new context provider with a fresh AuthProofProvider, together with the
   * shared AmazonProfileService and MapService.
   */
  private PrismEventContextProvider getPrismEventContextProvider()
  {
    return new PrismEventContextProvider(getAuthProofProvider(), this.amazonProfileServiceProvider.get(), this.mapServiceProvider.get());
  }
  
  /**
   * Each factory create call receives the Provider object currently held in a field, not a later
   * lookup, so a provider must be assigned before any create that names it. For example,
   * fixActiveProfileExecutorProvider is set just before providesUnEnrollExecutorsProvider.
   * Reversing those two lines would hand the unenroll factory null instead of the executor
   * provider. Objects are built only when get() is first called on a provider, not here.
   */
  private void initialize(Builder builder)
  {
    // These two configuration sources and the device metadata have no dependency on the context or
    // the modules, so they head the chain.
    this.defaultConfigurationProvider = DoubleCheck.provider(DefaultConfiguration_Factory.create());
    this.knobConfigurationProvider = DoubleCheck.provider(KnobConfiguration_Factory.create());
    this.deviceMetadataProvider = DoubleCheck.provider(DeviceMetadata_Factory.create(SysProperties_Factory.create()));
    // The context comes from the required contextModule. Most platform-backed providers below
    // depend on this provider.
    this.provideContextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));
    this.providesMapAccountManagerProvider = DoubleCheck.provider(ServiceModule_ProvidesMapAccountManagerFactory.create(builder.serviceModule, this.provideContextProvider));
    // The attribute store and the customer store are not cached. Their only consumer wired here is
    // the cached customerMetadataProvider.
    this.provideCustomerAttributeStoreProvider = MetadataModule_ProvideCustomerAttributeStoreFactory.create(this.provideContextProvider);
    this.customerStoreProvider = CustomerStore_Factory.create(this.provideCustomerAttributeStoreProvider);
    this.customerMetadataProvider = DoubleCheck.provider(CustomerMetadata_Factory.create(this.providesMapAccountManagerProvider, this.customerStoreProvider));
    this.prismMetadataProvider = DoubleCheck.provider(PrismMetadata_Factory.create());
    this.regionRouterProvider = DoubleCheck.provider(RegionRouter_Factory.create());
    // The remote-config decorator combines device, customer and Prism metadata with the region
    // router. The manager factory adds the context, and RemoteConfiguration is built on that
    // factory. The same cached factory is later handed to RemoteConfigSynchronizer, so config
    // syncing and config reads go through one factory instance.
    this.remoteConfigManagerDecoratorProvider = DoubleCheck.provider(RemoteConfigManagerDecorator_Factory.create(this.deviceMetadataProvider, this.customerMetadataProvider, this.prismMetadataProvider, this.regionRouterProvider));
    this.remoteConfigManagerFactoryProvider = DoubleCheck.provider(RemoteConfigManagerFactory_Factory.create(this.remoteConfigManagerDecoratorProvider, this.provideContextProvider));
    this.remoteConfigurationProvider = DoubleCheck.provider(RemoteConfiguration_Factory.create(this.remoteConfigManagerFactoryProvider));
    this.providesTokenManagerProvider = DoubleCheck.provider(ServiceModule_ProvidesTokenManagerFactory.create(builder.serviceModule, this.provideContextProvider));
    this.providesMAPActorManagerProvider = DoubleCheck.provider(ServiceModule_ProvidesMAPActorManagerFactory.create(builder.serviceModule, this.provideContextProvider));
    this.mapServiceProvider = DoubleCheck.provider(MapService_Factory.create(this.providesMapAccountManagerProvider, this.providesTokenManagerProvider, this.providesMAPActorManagerProvider, this.provideContextProvider));
    // AppConfiguration combines the default, knob and remote sources with MapService. It must be
    // assigned after remoteConfigurationProvider and mapServiceProvider. It is the most widely
    // shared singleton, read by the metrics blocker, rate limiter, recorders, service clients,
    // authorizer, schedulers, synchronizer and prefetch executor.
    this.appConfigurationProvider = DoubleCheck.provider(AppConfiguration_Factory.create(this.defaultConfigurationProvider, this.knobConfigurationProvider, this.remoteConfigurationProvider, this.mapServiceProvider));
    this.metricsBlockerProvider = DoubleCheck.provider(MetricsBlocker_Factory.create(this.appConfigurationProvider));
    this.provideSharedPreferencesAccessorFactoryProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSharedPreferencesAccessorFactoryFactory.create(this.provideContextProvider));
    // The metrics store is one cached accessor from the shared-preferences accessor factory. The
    // rate limiter reads it here, and the same instance is later put into the accessor set given
    // to SharedPreferenceStores.
    this.provideMetricsStoreProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideMetricsStoreFactory.create(this.provideSharedPreferencesAccessorFactoryProvider));
    this.metricsRateLimiterProvider = DoubleCheck.provider(MetricsRateLimiter_Factory.create(this.provideMetricsStoreProvider, this.appConfigurationProvider));
    // The DCM recorder provider is left uncached and takes its task queue from a static factory
    // that needs no module instance. This path feeds metricsRecorderProvider, while the get
    // methods build their DCM recorders separately in getDcmMetricRecorder.
    this.dcmMetricRecorderProvider = DcmMetricRecorder_Factory.create(this.provideContextProvider, this.metricsBlockerProvider, this.metricsRateLimiterProvider, MetricsModule_ProvidesSingleThreadedTaskQueueFactory.create(), this.appConfigurationProvider);
    // The Minerva recorder is cached while the DCM recorder is not. Every MetricsRecorder made
    // anywhere in this class therefore shares one MinervaMetricRecorder.
    this.minervaMetricRecorderProvider = DoubleCheck.provider(MinervaMetricRecorder_Factory.create(this.provideContextProvider, this.metricsBlockerProvider, this.metricsRateLimiterProvider, MinervaMetricsModule_ProvidesSingleThreadedTaskQueueFactory.create(), this.appConfigurationProvider));
    // This provider is not cached and is handed to most of the singletons below, each of which
    // pulls its own recorder from it.
    this.metricsRecorderProvider = MetricsRecorder_Factory.create(this.dcmMetricRecorderProvider, this.minervaMetricRecorderProvider, this.appConfigurationProvider);
    this.provideObjectMapperProvider = DoubleCheck.provider(ObjectMapperModule_ProvideObjectMapperFactory.create(builder.objectMapperModule));
    this.provideConnectivityManagerProvider = DoubleCheck.provider(NetworkModule_ProvideConnectivityManagerFactory.create(this.provideContextProvider));
    this.networkManagerProvider = DoubleCheck.provider(NetworkManager_Factory.create(this.provideConnectivityManagerProvider));
    // The HTTP client is cached and shared by both service clients that follow. It receives the
    // metrics recorder, the object mapper and the network manager.
    this.customHttpClientProvider = DoubleCheck.provider(CustomHttpClient_Factory.create(this.metricsRecorderProvider, this.provideObjectMapperProvider, this.networkManagerProvider));
    // The discovery client and the management client share the same region router, HTTP client and
    // AppConfiguration instances. Only their parameter order differs.
    this.prismDiscoveryServiceClientProvider = DoubleCheck.provider(PrismDiscoveryServiceClient_Factory.create(this.appConfigurationProvider, this.regionRouterProvider, this.customHttpClientProvider));
    this.prismManagementServiceClientProvider = DoubleCheck.provider(PrismManagementServiceClient_Factory.create(this.customHttpClientProvider, this.regionRouterProvider, this.appConfigurationProvider));
    // This provider needs contentResolverModule, which build() requires, and every multi-process
    // key-value store below depends on it.
    this.provideContentResolverProvider = DoubleCheck.provider(ContentResolverModule_ProvideContextFactory.create(builder.contentResolverModule));
    this.provideAvatarsKeyValueStoreProvider = DoubleCheck.provider(MultiProcessSharedPreferencesKeyValueStoreModule_ProvideAvatarsKeyValueStoreFactory.create(this.provideContentResolverProvider));
    // The avatar store is cached and is shared by ProfilesStore and ProfileSuggestionsStore, so
    // avatar data written through one is read through the same object by the other.
    this.avatarStoreProvider = DoubleCheck.provider(AvatarStore_Factory.create(this.provideObjectMapperProvider, this.provideAvatarsKeyValueStoreProvider, this.metricsRecorderProvider));
    this.provideProfilesKeyValueStoreProvider = DoubleCheck.provider(MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesKeyValueStoreFactory.create(this.provideContentResolverProvider));
    this.provideProfilesDirtyKeyValueStoreProvider = DoubleCheck.provider(MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfilesDirtyKeyValueStoreFactory.create(this.provideContentResolverProvider));
    // ProfilesStore takes two separate key-value stores, the profiles store and the profiles-dirty
    // store, both backed by the same content resolver.
    this.profilesStoreProvider = DoubleCheck.provider(ProfilesStore_Factory.create(this.avatarStoreProvider, this.provideObjectMapperProvider, this.provideProfilesKeyValueStoreProvider, this.provideProfilesDirtyKeyValueStoreProvider, this.metricsRecorderProvider));
    this.provideProfileSuggestionsKeyValueStoreProvider = DoubleCheck.provider(MultiProcessSharedPreferencesKeyValueStoreModule_ProvideProfileSuggestionsKeyValueStoreFactory.create(this.provideContentResolverProvider));
    this.profileSuggestionsStoreProvider = DoubleCheck.provider(ProfileSuggestionsStore_Factory.create(this.provideProfileSuggestionsKeyValueStoreProvider, this.avatarStoreProvider, this.provideObjectMapperProvider, this.metricsRecorderProvider));
    this.providePrismDirectedIdKeyValueStoreProvider = DoubleCheck.provider(MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePrismDirectedIdKeyValueStoreFactory.create(this.provideContentResolverProvider));
    this.prismDirectedIdStoreProvider = DoubleCheck.provider(PrismDirectedIdStore_Factory.create(this.provideObjectMapperProvider, this.providePrismDirectedIdKeyValueStoreProvider, this.metricsRecorderProvider));
    // The local storage manager gathers the four typed stores. DataFetcher reaches local data
    // through this single object.
    this.localStorageManagerProvider = DoubleCheck.provider(LocalStorageManager_Factory.create(this.avatarStoreProvider, this.profilesStoreProvider, this.profileSuggestionsStoreProvider, this.prismDirectedIdStoreProvider));
    // HeadersUtil is left uncached and built from the three metadata singletons. DataFetcher is
    // its only consumer here.
    this.headersUtilProvider = HeadersUtil_Factory.create(this.deviceMetadataProvider, this.customerMetadataProvider, this.prismMetadataProvider);
    // DataFetcher is the central cached data component. It combines both cloud clients, local
    // storage, the network manager, metrics and headers. Most executors, the API orchestrator, the
    // pinpoint recorder and two inject methods use this one instance.
    this.dataFetcherProvider = DoubleCheck.provider(DataFetcher_Factory.create(this.prismDiscoveryServiceClientProvider, this.prismManagementServiceClientProvider, this.localStorageManagerProvider, this.networkManagerProvider, this.metricsRecorderProvider, this.headersUtilProvider));
    this.providesHouseholdManagerProvider = DoubleCheck.provider(ServiceModule_ProvidesHouseholdManagerFactory.create(builder.serviceModule, this.provideContextProvider));
    this.h2CSServiceProvider = DoubleCheck.provider(H2CSService_Factory.create(this.providesHouseholdManagerProvider));
    this.addChildUserToDeviceExecutorProvider = DoubleCheck.provider(AddChildUserToDeviceExecutor_Factory.create(this.h2CSServiceProvider, this.dataFetcherProvider, this.metricsRecorderProvider));
    this.providesAmazonProfileManagerProvider = DoubleCheck.provider(ServiceModule_ProvidesAmazonProfileManagerFactory.create(builder.serviceModule, this.provideContextProvider));
    this.amazonProfileServiceProvider = DoubleCheck.provider(AmazonProfileService_Factory.create(this.providesAmazonProfileManagerProvider));
    this.intentActionFactoryProvider = DoubleCheck.provider(IntentActionFactory_Factory.create());
    this.prismBroadcastEventCreatorProvider = DoubleCheck.provider(PrismBroadcastEventCreator_Factory.create(this.intentActionFactoryProvider, this.amazonProfileServiceProvider));
    this.eventBroadcastExecutorProvider = DoubleCheck.provider(EventBroadcastExecutor_Factory.create(this.amazonProfileServiceProvider, this.prismBroadcastEventCreatorProvider, this.metricsRecorderProvider));
    // The enqueue executor gets its EnqueueJob through EnqueueJob_Factory. The receivers, by
    // contrast, construct a new EnqueueJob directly in their inject methods.
    this.localEventEnqueueJobExecutorProvider = DoubleCheck.provider(LocalEventEnqueueJobExecutor_Factory.create(EnqueueJob_Factory.create(), this.metricsRecorderProvider));
    // The LocalEventSync chain runs from here to the processor, and none of its providers are
    // cached. Each get() on providesProcessorProvider reassembles the lists, the map and the
    // factory around the cached executors. Every list in this chain includes the enqueue-job
    // executor.
    this.providesCreateExecutorsProvider = LocalEventSyncModule_ProvidesCreateExecutorsFactory.create(builder.localEventSyncModule, this.addChildUserToDeviceExecutorProvider, this.eventBroadcastExecutorProvider, this.localEventEnqueueJobExecutorProvider);
    this.providesUpdateExecutorsProvider = LocalEventSyncModule_ProvidesUpdateExecutorsFactory.create(builder.localEventSyncModule, this.eventBroadcastExecutorProvider, this.localEventEnqueueJobExecutorProvider);
    this.providesEnrollExecutorsProvider = LocalEventSyncModule_ProvidesEnrollExecutorsFactory.create(builder.localEventSyncModule, this.addChildUserToDeviceExecutorProvider, this.eventBroadcastExecutorProvider, this.localEventEnqueueJobExecutorProvider);
    // This provider is assigned here because the unenroll list on the next line needs it.
    // Executors used only by the later chains are assigned further down.
    this.fixActiveProfileExecutorProvider = DoubleCheck.provider(FixActiveProfileExecutor_Factory.create(this.mapServiceProvider, this.amazonProfileServiceProvider, this.metricsRecorderProvider, this.dataFetcherProvider));
    this.providesUnEnrollExecutorsProvider = LocalEventSyncModule_ProvidesUnEnrollExecutorsFactory.create(builder.localEventSyncModule, this.fixActiveProfileExecutorProvider, this.eventBroadcastExecutorProvider, this.localEventEnqueueJobExecutorProvider);
    this.providesListEnrolledProfilesExecutorsProvider = LocalEventSyncModule_ProvidesListEnrolledProfilesExecutorsFactory.create(builder.localEventSyncModule, this.localEventEnqueueJobExecutorProvider);
    this.providesExecutorsMapProvider = LocalEventSyncModule_ProvidesExecutorsMapFactory.create(builder.localEventSyncModule, this.providesCreateExecutorsProvider, this.providesUpdateExecutorsProvider, this.providesEnrollExecutorsProvider, this.providesUnEnrollExecutorsProvider, this.providesListEnrolledProfilesExecutorsProvider);
    this.providesDefaultExecutorsProvider = LocalEventSyncModule_ProvidesDefaultExecutorsFactory.create(builder.localEventSyncModule, this.eventBroadcastExecutorProvider);
    this.providesExecutorsFactoryProvider = LocalEventSyncModule_ProvidesExecutorsFactoryFactory.create(builder.localEventSyncModule, this.providesExecutorsMapProvider, this.providesDefaultExecutorsProvider);
    this.providesProcessorProvider = LocalEventSyncModule_ProvidesProcessorFactory.create(builder.localEventSyncModule, this.providesExecutorsFactoryProvider, this.metricsRecorderProvider, this.amazonProfileServiceProvider);
    // The sync handler is uncached, but its one consumer, the API orchestrator, is a singleton, so
    // in practice it is fetched once.
    this.localEventSyncHandlerProvider = LocalEventSyncHandler_Factory.create(this.provideContextProvider, this.providesProcessorProvider, this.metricsRecorderProvider);
    this.childDataAccessAuthorizerProvider = DoubleCheck.provider(ChildDataAccessAuthorizer_Factory.create(this.appConfigurationProvider));
    this.authProofProvider = AuthProofProvider_Factory.create(this.mapServiceProvider);
    this.prismEventContextProvider = PrismEventContextProvider_Factory.create(this.authProofProvider, this.amazonProfileServiceProvider, this.mapServiceProvider);
    // The orchestrator depends on DataFetcher, metrics, the local sync handler, the child-data
    // authorizer, the event-context provider and AppConfiguration. The Observable and
    // ServiceBinder that follow each wrap this single instance.
    this.provideApiOrchestratorProvider = DoubleCheck.provider(APIOrchestratorModule_ProvideApiOrchestratorFactory.create(this.dataFetcherProvider, this.metricsRecorderProvider, this.localEventSyncHandlerProvider, this.childDataAccessAuthorizerProvider, this.prismEventContextProvider, this.appConfigurationProvider));
    this.provideApiOrchestratorObservableProvider = DoubleCheck.provider(APIOrchestratorModule_ProvideApiOrchestratorObservableFactory.create(this.provideApiOrchestratorProvider));
    this.serviceBinderProvider = DoubleCheck.provider(ServiceBinder_Factory.create(this.provideApiOrchestratorObservableProvider));
    // The remote module is copied only now, since no provider above needs it. The getRemote
    // methods read it after construction.
    this.remoteEventModule = builder.remoteEventModule;
    // These four executors are cached singletons. They come after the LocalEventSync chain because
    // none of its providers take them. Their users are the network-state chain below and the get
    // methods, which run only after initialize has finished.
    this.syncLocalStoreFromCloudExecutorProvider = DoubleCheck.provider(SyncLocalStoreFromCloudExecutor_Factory.create(this.dataFetcherProvider, this.metricsRecorderProvider));
    this.aPSUpdateCountExecutorProvider = DoubleCheck.provider(APSUpdateCountExecutor_Factory.create(this.dataFetcherProvider, this.amazonProfileServiceProvider, this.metricsRecorderProvider));
    this.removeChildUserFromDeviceExecutorProvider = DoubleCheck.provider(RemoveChildUserFromDeviceExecutor_Factory.create(this.h2CSServiceProvider, this.metricsRecorderProvider));
    this.aPSDelistProfileExecutorProvider = DoubleCheck.provider(APSDelistProfileExecutor_Factory.create(this.amazonProfileServiceProvider, this.metricsRecorderProvider));
    // One cached JobScheduler serves both the network-connected scheduler and the remote-config
    // sync scheduler. Those two schedulers are the members of the boot-completed listener set.
    this.provideJobSchedulerProvider = DoubleCheck.provider(ConfigSynchronizationModule_ProvideJobSchedulerFactory.create(this.provideContextProvider));
    this.networkConnectedJobSchedulerProvider = DoubleCheck.provider(NetworkConnectedJobScheduler_Factory.create(this.provideJobSchedulerProvider, this.metricsRecorderProvider));
    this.syncRemoteConfigJobSchedulerProvider = DoubleCheck.provider(SyncRemoteConfigJobScheduler_Factory.create(this.appConfigurationProvider, this.metricsRecorderProvider, this.provideJobSchedulerProvider));
    this.provideOnBootCompletedListenersProvider = DoubleCheck.provider(BootModule_ProvideOnBootCompletedListenersFactory.create(this.networkConnectedJobSchedulerProvider, this.syncRemoteConfigJobSchedulerProvider));
    // The boot-completed list takes the local-store sync, active-profile fix and APS count update
    // executors. It is the only list placed into the network-state map, and the default list comes
    // from the module alone.
    this.providesBootCompletedExecutorsProvider = NetworkStateChangedModule_ProvidesBootCompletedExecutorsFactory.create(builder.networkStateChangedModule, this.syncLocalStoreFromCloudExecutorProvider, this.fixActiveProfileExecutorProvider, this.aPSUpdateCountExecutorProvider);
    this.providesNetworkStateExecutorsMapProvider = NetworkStateChangedModule_ProvidesExecutorsMapFactory.create(builder.networkStateChangedModule, this.providesBootCompletedExecutorsProvider);
    this.providesNetworkStateDefaultExecutorsProvider = NetworkStateChangedModule_ProvidesDefaultExecutorsFactory.create(builder.networkStateChangedModule);
    this.providesNetworkStateExecutorsFactoryProvider = NetworkStateChangedModule_ProvidesExecutorsFactoryFactory.create(builder.networkStateChangedModule, this.providesNetworkStateExecutorsMapProvider, this.providesNetworkStateDefaultExecutorsProvider);
    this.providesNetworkStateProcessorProvider = NetworkStateChangedModule_ProvidesProcessorFactory.create(builder.networkStateChangedModule, this.providesNetworkStateExecutorsFactoryProvider, this.metricsRecorderProvider, this.amazonProfileServiceProvider);
    // The handler is cached but is wired with the uncached network-state processor provider. It
    // also shares the event-context, discovery-client, MapService and customer-metadata providers
    // with the rest of the graph.
    this.networkStateChangedHandlerProvider = DoubleCheck.provider(NetworkStateChangedHandler_Factory.create(this.provideContextProvider, this.providesNetworkStateProcessorProvider, this.mapServiceProvider, this.prismEventContextProvider, this.prismDiscoveryServiceClientProvider, this.customerMetadataProvider));
    this.provideSyncStoreProvider = DoubleCheck.provider(SharedPreferencesModule_ProvideSyncStoreFactory.create(this.provideSharedPreferencesAccessorFactoryProvider));
    // The sync keeper reads AppConfiguration and its own sync-store accessor. The synchronizer
    // then combines the keeper with the network manager, metrics, the remote-config manager
    // factory and AppConfiguration.
    this.remoteConfigSyncKeeperProvider = DoubleCheck.provider(RemoteConfigSyncKeeper_Factory.create(this.appConfigurationProvider, this.provideSyncStoreProvider));
    this.remoteConfigSynchronizerProvider = DoubleCheck.provider(RemoteConfigSynchronizer_Factory.create(this.networkManagerProvider, this.metricsRecorderProvider, this.remoteConfigSyncKeeperProvider, this.remoteConfigManagerFactoryProvider, this.appConfigurationProvider));
    // This module is copied here for the getLocal methods, which read it only after construction.
    this.localEventAsyncModule = builder.localEventAsyncModule;
    this.preFetchPrismDirectedIdExecutorProvider = DoubleCheck.provider(PreFetchPrismDirectedIdExecutor_Factory.create(this.dataFetcherProvider, this.metricsRecorderProvider, this.appConfigurationProvider));
    this.deviceAccountEventModule = builder.deviceAccountEventModule;
    // The accessor set holds the cached metrics store and the cached sync store.
    // SharedPreferenceStores wraps that set and feeds ClearLocalStoreExecutor.
    this.providesSharedPreferencesAccessorsProvider = DoubleCheck.provider(SharedPreferencesModule_ProvidesSharedPreferencesAccessorsFactory.create(this.provideMetricsStoreProvider, this.provideSyncStoreProvider));
    this.sharedPreferenceStoresProvider = SharedPreferenceStores_Factory.create(this.providesSharedPreferencesAccessorsProvider);
    // The set holds five multi-process stores: profiles, profile suggestions, profiles dirty,
    // avatars and directed ids. The permission key-value store assigned further down is not among
    // them.
    this.providesMultiProcessSharedPreferencesAccessorsProvider = DoubleCheck.provider(MultiProcessSharedPreferencesKeyValueStoreModule_ProvidesMultiProcessSharedPreferencesAccessorsFactory.create(this.provideProfilesKeyValueStoreProvider, this.provideProfileSuggestionsKeyValueStoreProvider, this.provideProfilesDirtyKeyValueStoreProvider, this.provideAvatarsKeyValueStoreProvider, this.providePrismDirectedIdKeyValueStoreProvider));
    this.multiProcessSharedPreferencesKeyValueStoresProvider = DoubleCheck.provider(MultiProcessSharedPreferencesKeyValueStores_Factory.create(this.providesMultiProcessSharedPreferencesAccessorsProvider));
    // This executor combines both store groups and is cached. getDeviceAccountRemovedExecutors
    // reuses this single instance each time it is called.
    this.clearLocalStoreExecutorProvider = DoubleCheck.provider(ClearLocalStoreExecutor_Factory.create(this.sharedPreferenceStoresProvider, this.multiProcessSharedPreferencesKeyValueStoresProvider, this.metricsRecorderProvider));
    this.contentSyncEventModule = builder.contentSyncEventModule;
    this.syncRemoteConfigExecutorProvider = DoubleCheck.provider(SyncRemoteConfigExecutor_Factory.create(this.remoteConfigSynchronizerProvider, this.metricsRecorderProvider));
    // This store is assigned late because its only users are getPermissionsStore and the injection
    // of PrismPermission, which both run after construction.
    this.providePermissionKeyValueStoreProvider = DoubleCheck.provider(MultiProcessSharedPreferencesKeyValueStoreModule_ProvidePermissionKeyValueStoreFactory.create(this.provideContentResolverProvider));
    this.providePinpointManagerProvider = DoubleCheck.provider(PinpointModule_ProvidePinpointManagerFactory.create(builder.pinpointModule, this.provideContextProvider));
    // The pinpoint recorder uses the uncached authProofProvider field, not getAuthProofProvider.
    // It is cached, so one recorder instance serves every PrismPermission.
    this.pinpointRecorderProvider = DoubleCheck.provider(PinpointRecorder_Factory.create(this.providePinpointManagerProvider, this.dataFetcherProvider, this.authProofProvider, this.metricsRecorderProvider, this.provideContextProvider, this.mapServiceProvider));
  }
  
  /**
   * The binder is a singleton, so every PrismService gets the same ServiceBinder and through it
   * the same orchestrator Observable. The metrics recorder is new per service.
   */
  private PrismService injectPrismService(PrismService service)
  {
    PrismService_MembersInjector.injectServiceBinder(service, this.serviceBinderProvider.get());
    PrismService_MembersInjector.injectMetricsRecorder(service, getMetricsRecorder());
    return service;
  }
  
  /**
   * A ProfileService gets shared instances of AmazonProfileService, DataFetcher and
   * AppConfiguration, plus its own AuthProofProvider and MetricsRecorder.
   */
  private ProfileService injectProfileService(ProfileService service)
  {
    ProfileService_MembersInjector.injectAmazonProfileService(service, this.amazonProfileServiceProvider.get());
    ProfileService_MembersInjector.injectAuthProofProvider(service, getAuthProofProvider());
    ProfileService_MembersInjector.injectDataFetcher(service, this.dataFetcherProvider.get());
    ProfileService_MembersInjector.injectConfiguration(service, this.appConfigurationProvider.get());
    ProfileService_MembersInjector.injectMetricsRecorder(service, getMetricsRecorder());
    return service;
  }
  
  /**
   * Each receiver gets a new EnqueueJob and its own recorder. The ObjectMapper and
   * AmazonProfileService are shared singletons.
   */
  private S2DMEventReceiver injectS2DMEventReceiver(S2DMEventReceiver receiver)
  {
    S2DMEventReceiver_MembersInjector.injectEnqueueJob(receiver, new EnqueueJob());
    S2DMEventReceiver_MembersInjector.injectObjectMapper(receiver, this.provideObjectMapperProvider.get());
    S2DMEventReceiver_MembersInjector.injectAmazonProfileService(receiver, this.amazonProfileServiceProvider.get());
    S2DMEventReceiver_MembersInjector.injectMetricsRecorder(receiver, getMetricsRecorder());
    return receiver;
  }
  
  /**
   * The service and the processor injected into it hold separate MetricsRecorder instances,
   * because each getMetricsRecorder call builds a new one.
   */
  private S2DMEventService injectS2DMEventService(S2DMEventService service)
  {
    S2DMEventService_MembersInjector.injectEventProcessor(service, getRemoteEventProcessor());
    S2DMEventService_MembersInjector.injectContext(service, this.provideContextProvider.get());
    S2DMEventService_MembersInjector.injectObjectMapper(service, this.provideObjectMapperProvider.get());
    S2DMEventService_MembersInjector.injectMetricsRecorder(service, getMetricsRecorder());
    S2DMEventService_MembersInjector.injectPrismEventContextProvider(service, getPrismEventContextProvider());
    return service;
  }
  
  private BootCompletedReceiver injectBootCompletedReceiver(BootCompletedReceiver receiver)
  {
    BootCompletedReceiver_MembersInjector.injectBootCompletedManager(receiver, getOnBootCompletedManager());
    return receiver;
  }
  
  /**
   * The Lazy wrappers defer building the network-state handler and its dependencies until the
   * service first calls get(). The handler provider is already cached, so its Lazy yields the
   * shared handler. The recorder provider is not cached, so its Lazy keeps the first recorder it
   * gets for this service only.
   */
  private NetworkConnectedJobService injectNetworkConnectedJobService(NetworkConnectedJobService service)
  {
    NetworkConnectedJobService_MembersInjector.injectNetworkStateChangedHandlerLazy(service, DoubleCheck.lazy(this.networkStateChangedHandlerProvider));
    NetworkConnectedJobService_MembersInjector.injectMetricsRecorderLazy(service, DoubleCheck.lazy(this.metricsRecorderProvider));
    return service;
  }
  
  /**
   * All three dependencies are deferred. The synchronizer and MapService resolve to shared
   * singletons, and the recorder is held per service by its Lazy.
   */
  private SyncRemoteConfigJobService injectSyncRemoteConfigJobService(SyncRemoteConfigJobService service)
  {
    SyncRemoteConfigJobService_MembersInjector.injectRemoteConfigSynchronizerLazy(service, DoubleCheck.lazy(this.remoteConfigSynchronizerProvider));
    SyncRemoteConfigJobService_MembersInjector.injectMapServiceLazy(service, DoubleCheck.lazy(this.mapServiceProvider));
    SyncRemoteConfigJobService_MembersInjector.injectMetricsRecorderLazy(service, DoubleCheck.lazy(this.metricsRecorderProvider));
    return service;
  }
  
  /**
   * The processor comes from the LocalEventAsync chain, not from the LocalEventSync chain behind
   * the API orchestrator.
   */
  private LocalEventAsyncService injectLocalEventAsyncService(LocalEventAsyncService service)
  {
    LocalEventAsyncService_MembersInjector.injectContext(service, this.provideContextProvider.get());
    LocalEventAsyncService_MembersInjector.injectEventProcessor(service, getLocalEventProcessor());
    LocalEventAsyncService_MembersInjector.injectMetricsRecorder(service, getMetricsRecorder());
    LocalEventAsyncService_MembersInjector.injectPrismEventContextProvider(service, getPrismEventContextProvider());
    return service;
  }
  
  /**
   * This receiver gets only a new EnqueueJob. All processing objects go to
   * DeviceAccountEventService instead.
   */
  private DeviceAccountEventReceiver injectDeviceAccountEventReceiver(DeviceAccountEventReceiver receiver)
  {
    DeviceAccountEventReceiver_MembersInjector.injectEnqueueJob(receiver, new EnqueueJob());
    return receiver;
  }
  
  /**
   * Each service gets its own processor, whose removed-account list contains a
   * ClearRemoteConfigExecutor built for it alone.
   */
  private DeviceAccountEventService injectDeviceAccountEventService(DeviceAccountEventService service)
  {
    DeviceAccountEventService_MembersInjector.injectEventProcessor(service, getDeviceAccountEventProcessor());
    DeviceAccountEventService_MembersInjector.injectContext(service, this.provideContextProvider.get());
    DeviceAccountEventService_MembersInjector.injectPrismEventContextProvider(service, getPrismEventContextProvider());
    DeviceAccountEventService_MembersInjector.injectMetricsRecorder(service, getMetricsRecorder());
    return service;
  }
  
  /**
   * As with the device-account receiver, only a new EnqueueJob is injected, and the processing
   * objects go to the matching service.
   */
  private ContentSyncEventReceiver injectContentSyncEventReceiver(ContentSyncEventReceiver receiver)
  {
    ContentSyncEventReceiver_MembersInjector.injectEnqueueJob(receiver, new EnqueueJob());
    return receiver;
  }
  
  /**
   * The processor here runs only the content-sync list through the map, plus whatever default list
   * the module supplies.
   */
  private ContentSyncEventService injectContentSyncEventService(ContentSyncEventService service)
  {
    ContentSyncEventService_MembersInjector.injectEventProcessor(service, getContentSyncEventProcessor());
    ContentSyncEventService_MembersInjector.injectContext(service, this.provideContextProvider.get());
    ContentSyncEventService_MembersInjector.injectPrismEventContextProvider(service, getPrismEventContextProvider());
    ContentSyncEventService_MembersInjector.injectMetricsRecorder(service, getMetricsRecorder());
    return service;
  }
  
  /**
   * AppConfiguration is injected as a Lazy, so it is resolved on first use rather than during
   * injection. The pinpoint recorder is the shared singleton, and the permissions store is new per
   * injection over shared storage.
   */
  private PrismPermission injectPrismPermission(PrismPermission permission)
  {
    PrismPermission_MembersInjector.injectMetricsRecorder(permission, getMetricsRecorder());
    PrismPermission_MembersInjector.injectAppConfigurationLazy(permission, DoubleCheck.lazy(this.appConfigurationProvider));
    PrismPermission_MembersInjector.injectPermissionsStore(permission, getPermissionsStore());
    PrismPermission_MembersInjector.injectPinpointRecorder(permission, this.pinpointRecorderProvider.get());
    return permission;
  }
  
  /**
   * The activity gets shared AppConfiguration and DataFetcher instances, plus its own
   * AuthProofProvider and recorder.
   */
  private LinkedAppProfilesActivity injectLinkedAppProfilesActivity(LinkedAppProfilesActivity activity)
  {
    LinkedAppProfilesActivity_MembersInjector.injectConfiguration(activity, this.appConfigurationProvider.get());
    LinkedAppProfilesActivity_MembersInjector.injectAuthProofProvider(activity, getAuthProofProvider());
    LinkedAppProfilesActivity_MembersInjector.injectDataFetcher(activity, this.dataFetcherProvider.get());
    LinkedAppProfilesActivity_MembersInjector.injectMetricsRecorder(activity, getMetricsRecorder());
    return activity;
  }
  
  /**
   * This activity receives only a new MetricsRecorder.
   */
  private LinkProfileActivity injectLinkProfileActivity(LinkProfileActivity activity)
  {
    LinkProfileActivity_MembersInjector.injectMetricsRecorder(activity, getMetricsRecorder());
    return activity;
  }
  
  /**
   * Each override delegates to its private inject method and ignores the returned value. The
   * argument is filled in place, so callers keep using their own reference.
   */
  @Override
  public final void inject(PrismService service)
  {
    injectPrismService(service);
  }
  
  @Override
  public final void inject(ProfileService service)
  {
    injectProfileService(service);
  }
  
  @Override
  public final void inject(S2DMEventReceiver receiver)
  {
    injectS2DMEventReceiver(receiver);
  }
  
  @Override
  public final void inject(S2DMEventService service)
  {
    injectS2DMEventService(service);
  }
  
  @Override
  public final void inject(BootCompletedReceiver receiver)
  {
    injectBootCompletedReceiver(receiver);
  }
  
  @Override
  public final void inject(NetworkConnectedJobService service)
  {
    injectNetworkConnectedJobService(service);
  }
  
  @Override
  public final void inject(SyncRemoteConfigJobService service)
  {
    injectSyncRemoteConfigJobService(service);
  }
  
  @Override
  public final void inject(LocalEventAsyncService service)
  {
    injectLocalEventAsyncService(service);
  }
  
  @Override
  public final void inject(DeviceAccountEventReceiver receiver)
  {
    injectDeviceAccountEventReceiver(receiver);
  }
  
  @Override
  public final void inject(DeviceAccountEventService service)
  {
    injectDeviceAccountEventService(service);
  }
  
  @Override
  public final void inject(ContentSyncEventReceiver receiver)
  {
    injectContentSyncEventReceiver(receiver);
  }
  
  @Override
  public final void inject(ContentSyncEventService service)
  {
    injectContentSyncEventService(service);
  }
  
  @Override
  public final void inject(PrismPermission permission)
  {
    injectPrismPermission(permission);
  }
  
  @Override
  public final void inject(LinkedAppProfilesActivity activity)
  {
    injectLinkedAppProfilesActivity(activity);
  }
  
  @Override
  public final void inject(LinkProfileActivity activity)
  {
    injectLinkProfileActivity(activity);
  }
  
  /**
   * The builder holds one slot per module. Each setter null-checks its module and returns this for
   * chaining, and calling a setter twice keeps the last module.
   */
  public static final class Builder
  {
    private ContentResolverModule contentResolverModule;
    private ContentSyncEventModule contentSyncEventModule;
    private ContextModule contextModule;
    private DeviceAccountEventModule deviceAccountEventModule;
    private LocalEventAsyncModule localEventAsyncModule;
    private LocalEventSyncModule localEventSyncModule;
    private NetworkStateChangedModule networkStateChangedModule;
    private ObjectMapperModule objectMapperModule;
    private PinpointModule pinpointModule;
    private RemoteEventModule remoteEventModule;
    private ServiceModule serviceModule;
    
    private Builder()
    {
    }
    
    /**
     * Requires two modules and defaults nine others. The context check comes first, so a builder
     * missing both required modules reports ContextModule. The defaults are written back into the
     * builder. Calling build() twice therefore hands both components the same default module
     * instances, such as one shared ServiceModule.
     */
    public final Deps build()
    {
      if (this.contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (this.serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (this.objectMapperModule == null) {
        this.objectMapperModule = new ObjectMapperModule();
      }
      if (this.contentResolverModule == null) {
        throw new IllegalStateException(ContentResolverModule.class.getCanonicalName() + " must be set");
      }
      if (this.localEventSyncModule == null) {
        this.localEventSyncModule = new LocalEventSyncModule();
      }
      if (this.remoteEventModule == null) {
        this.remoteEventModule = new RemoteEventModule();
      }
      if (this.networkStateChangedModule == null) {
        this.networkStateChangedModule = new NetworkStateChangedModule();
      }
      if (this.localEventAsyncModule == null) {
        this.localEventAsyncModule = new LocalEventAsyncModule();
      }
      if (this.deviceAccountEventModule == null) {
        this.deviceAccountEventModule = new DeviceAccountEventModule();
      }
      if (this.contentSyncEventModule == null) {
        this.contentSyncEventModule = new ContentSyncEventModule();
      }
      if (this.pinpointModule == null) {
        this.pinpointModule = new PinpointModule();
      }
      return new DaggerDeps(this);
    }
    
    /**
     * Passing null still throws NullPointerException. Otherwise the module is dropped, because its
     * provider methods are reached through static calls that take no module instance.
     */
    @Deprecated
    public final Builder metricsModule(MetricsModule module)
    {
      Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * Behaves like metricsModule: the module is null-checked and then discarded.
     */
    @Deprecated
    public final Builder minervaMetricsModule(MinervaMetricsModule module)
    {
      Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder objectMapperModule(ObjectMapperModule module)
    {
      this.objectMapperModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * Sets one of the two modules that build() requires, because the context provider is built
     * from it.
     */
    public final Builder contextModule(ContextModule module)
    {
      this.contextModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    /**
     * Sets the other required module, from which the ContentResolver behind every multi-process
     * key-value store is built.
     */
    public final Builder contentResolverModule(ContentResolverModule module)
    {
      this.contentResolverModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder serviceModule(ServiceModule module)
    {
      this.serviceModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder localEventSyncModule(LocalEventSyncModule module)
    {
      this.localEventSyncModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder localEventAsyncModule(LocalEventAsyncModule module)
    {
      this.localEventAsyncModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder remoteEventModule(RemoteEventModule module)
    {
      this.remoteEventModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder networkStateChangedModule(NetworkStateChangedModule module)
    {
      this.networkStateChangedModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder deviceAccountEventModule(DeviceAccountEventModule module)
    {
      this.deviceAccountEventModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder contentSyncEventModule(ContentSyncEventModule module)
    {
      this.contentSyncEventModule = Preconditions.checkNotNull(module);
      return this;
    }
    
    public final Builder pinpointModule(PinpointModule module)
    {
      this.pinpointModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
