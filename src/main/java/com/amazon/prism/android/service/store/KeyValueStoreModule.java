/*
 * Defines how the store layer is built: one SharedPreferencesAccessorFactory from a Context, six
 * SharedPreferencesKeyValueStore instances each tied to its own preferences name, and four
 * Observables that deliver a store asynchronously. All methods are static and cache nothing, so
 * any reuse depends on how callers wrap them.
 */
package com.amazon.prism.android.service.store;

import android.content.Context;

import com.amazon.prism.keyvaluestore.KeyValueStore;
import com.amazon.prism.keyvaluestore.SharedPreferencesKeyValueStore;
import com.amazon.prism.service.utils.SharedPreferencesAccessorFactory;

import dagger.Lazy;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class KeyValueStoreModule {

    /**
     * Each call returns a new accessor factory; the store methods below take it as their only
     * input.
     */
    static SharedPreferencesAccessorFactory provideSharedPreferencesAccessorFactory(final Context context) {
        return new SharedPreferencesAccessorFactory(context);
    }

    /**
     * The preferences name passed to create is the only thing that differs between the six store
     * methods, and all six names are distinct.
     */
    static KeyValueStore providePermissionKeyValueStore(
            final SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
        return new SharedPreferencesKeyValueStore(sharedPreferencesAccessorFactory
                .create("com.amazon.prism.store.Permissions"));
    }

    static KeyValueStore providePrismDirectedIdKeyValueStore (
            final SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
        return new SharedPreferencesKeyValueStore(sharedPreferencesAccessorFactory
                .create("com.amazon.prism.store.PrismDirectedId"));
    }

    static KeyValueStore provideAvatarsKeyValueStore(
            final SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
        return new SharedPreferencesKeyValueStore(sharedPreferencesAccessorFactory
                .create("com.amazon.prism.store.Avatars"));
    }

    static KeyValueStore provideProfilesKeyValueStore (
            final SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
        return new SharedPreferencesKeyValueStore(sharedPreferencesAccessorFactory
                .create("com.amazon.prism.store.Profiles"));
    }

    static KeyValueStore provideProfileSuggestionsKeyValueStore (
            final SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
        return new SharedPreferencesKeyValueStore(sharedPreferencesAccessorFactory
                .create("com.amazon.prism.store.ProfileSuggestions"));
    }

    static KeyValueStore provideProfilesDirtyKeyValueStore (
            final SharedPreferencesAccessorFactory sharedPreferencesAccessorFactory) {
        return new SharedPreferencesKeyValueStore(sharedPreferencesAccessorFactory
                .create("com.amazon.prism.store.ProfilesDirty"));
    }

    /**
     * fromCallable defers storeLazy.get() until subscription and runs it again for each
     * subscriber. With a caching Lazy the store is built once, on the first subscription, on an
     * io() thread, and is delivered on the Android main thread. An exception thrown while building
     * the store reaches subscribers as onError.
     */
    static Observable<KeyValueStore> provideProfilesKeyValueStoreObservable(
            final Lazy<KeyValueStore> storeLazy) {
        return Observable.fromCallable(storeLazy::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same pipeline as the profiles Observable; the four Observable methods differ only in their
     * names and in the Lazy they are handed.
     */
    static Observable<KeyValueStore> provideAvatarKeyValueStoreObservable(
            final Lazy<KeyValueStore> storeLazy) {
        return Observable.fromCallable(storeLazy::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same deferred io-to-main-thread delivery, applied to the profile suggestions store.
     */
    static Observable<KeyValueStore> provideProfileSuggestionsKeyValueStoreObservable(
            final Lazy<KeyValueStore> storeLazy) {
        return Observable.fromCallable(storeLazy::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same deferred io-to-main-thread delivery, applied to the dirty-profiles store.
     */
    static Observable<KeyValueStore> provideProfilesDirtyKeyValueStoreObservable(
            final Lazy<KeyValueStore> storeLazy) {
        return Observable.fromCallable(storeLazy::get)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
