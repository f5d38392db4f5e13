/*
 * Drives the key-value store provider through the application's ContentResolver, as a client in
 * another process would, using MultiProcessSharedPreferencesKeyValueStore as the client. Before
 * each test, newProcess resets the provider's deps and registers a new provider under the
 * authority. Each test then makes all its store calls and assertions inside callOffMain.
 */
package com.amazon.prism.android.service.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.amazon.prism.android.service.MainLooper.callOffMain;

import android.content.ContentResolver;

import com.amazon.prism.keyvaluestore.KeyValueBatch;
import com.amazon.prism.keyvaluestore.KeyValueStore;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store provider as another process reaches it: through a ContentResolver on the manifest's
 * authority, by the app's own MultiProcessSharedPreferencesKeyValueStore.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiProcessKeyValueStoreProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /** A new process: the provider starts again, building its component afresh. */
    public static void newProcess() {
        // The deps are reset before the provider is set up again, so the new provider does not see
        // deps left over from an earlier test.
        MultiProcessStoreProviderDeps.set(null);
        Robolectric.setupContentProvider(MultiProcessKeyValueStoreProvider.class,
                "com.amazon.prism.android.service.multiprocessstoreprovider");
    }

    @Before
    public void start() {
        // This runs before every test, so no test sees data or deps left by another.
        newProcess();
    }

    @Test
    public void putGetKeySetBatchDeleteAndClear() throws Exception {
        // The lambda has no result of its own and returns null only because callOffMain expects a
        // value.
        callOffMain(() -> {
            KeyValueStore store = new MultiProcessSharedPreferencesKeyValueStore("Profiles", resolver);
            store.put("a", "1");
            assertEquals("1", store.get("a"));
            assertNull(store.get("missing"));

            // The batch adds two pairs to the existing "a". The keySet check that follows shows a
            // batch adds keys rather than replacing the store.
            store.putBatch(new KeyValueBatch.BaseBuilder().withKeyValue("b", "2").withKeyValue("c", "3").build());
            assertEquals("3", store.get("c"));
            assertEquals(new HashSet<>(Arrays.asList("a", "b", "c")), store.keySet());

            store.delete("b");
            assertEquals(new HashSet<>(Arrays.asList("a", "c")), store.keySet());

            // clear leaves an empty set from keySet, not null.
            store.clear();
            assertTrue(store.keySet().isEmpty());
            return null;
        });
    }

    @Test
    public void storesAreSeparateAndUnknownStoreHoldsNothing() throws Exception {
        callOffMain(() -> {
            // The same key "k" under two store names: a value put under "Permission" reads as null
            // under "Avatars".
            new MultiProcessSharedPreferencesKeyValueStore("Permission", resolver).put("k", "granted");
            assertNull(new MultiProcessSharedPreferencesKeyValueStore("Avatars", resolver).get("k"));

            // "Nope" is a store name the provider does not hold. Its put raises nothing, yet get
            // still returns null and keySet stays empty.
            KeyValueStore unknown = new MultiProcessSharedPreferencesKeyValueStore("Nope", resolver);
            unknown.put("k", "v");
            assertNull(unknown.get("k"));
            assertTrue(unknown.keySet().isEmpty());
            return null;
        });
    }
}
