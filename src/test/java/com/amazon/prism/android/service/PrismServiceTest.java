/*
 * Checks that PrismService, created under Robolectric while the ConnectivityManager reports no
 * active network, answers a bound IProfileManagement call with a network error. The test binds the
 * service through onBind, wraps the returned binder in the AIDL proxy, and calls
 * listEnrolledProfiles off the main thread through callOffMain. It then reads the error code, the
 * sub-error code and the echoed request context from the response.
 */
package com.amazon.prism.android.service;

import static com.amazon.prism.android.service.MainLooper.callOffMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.amazon.prism.android.service.store.MultiProcessKeyValueStoreProviderTest;
import com.amazon.prismaidl.IProfileManagement;
import com.amazon.prismaidl.requests.AuthProof;
import com.amazon.prismaidl.requests.ListEnrolledProfilesRequest;
import com.amazon.prismaidl.requests.RequestContext;
import com.amazon.prismaidl.responses.ListEnrolledProfilesResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrismServiceTest {

    /**
     * Runs before each test, so Deps holds null and the store provider's newProcess hook has run
     * before the service is built inside the test.
     */
    @Before
    public void newProcess() {
        Deps.set(null);
        MultiProcessKeyValueStoreProviderTest.newProcess();
    }

    @Test
    public void boundServiceAnswersWithTheNetworkErrorWhenOffline() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // Clearing the active network info makes the device report no connection, which is the
        // condition the expected NETWORK_NOT_CONNECTED error names.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final PrismService service = Robolectric.buildService(PrismService.class).create().get();
        final IProfileManagement api = IProfileManagement.Stub.asInterface(service.onBind(new Intent(app, PrismService.class)));

        final ListEnrolledProfilesRequest request = ListEnrolledProfilesRequest.builder()
                .proof(AuthProof.builder().accessToken("token").customerDirectedId("amzn1.account.OWNER").build())
                .context(RequestContext.builder().requestId("r1").build())
                .programName("PCA_FIRE_TV")
                .build();
        // callOffMain runs the binder call on another thread and hands its result back to the
        // test.
        final ListEnrolledProfilesResponse response = callOffMain(() -> api.listEnrolledProfiles(request));

        assertTrue(response.hasError());
        assertEquals(503, response.getException().getErrorCode());
        assertEquals("NETWORK_NOT_CONNECTED", response.getException().getSubErrorCode());
        // The request id r1 from the request's context comes back in the response even though the
        // call failed.
        assertEquals("r1", response.getContext().getRequestId());
    }
}
