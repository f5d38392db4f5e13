/*
 * Dagger module that supplies the CustomerAttributeStore obtained from
 * CustomerAttributeStore.getInstance for the injected Context.
 */
package com.amazon.prism.android.service.metadata;

import android.content.Context;

import com.amazon.identity.auth.device.api.CustomerAttributeStore;

import dagger.Module;
import dagger.Provides;

/**
 *    Dagger module that declares dependencies for the metadata.
 */
@Module
public abstract class MetadataModule {

    @Provides
    static CustomerAttributeStore provideCustomerAttributeStore(Context context) {
        return CustomerAttributeStore.getInstance(context);
    }
}
