/*
 * Exposes the profile-management AIDL interface to other apps by handing out
 * IProfileManagement.Stub instances whose every method forwards to an APIOrchestrator. The
 * orchestrator arrives asynchronously through an RxJava Observable, which the constructor turns
 * into one Future. Every stub this instance creates shares that Future. Each binder call first
 * waits up to ten seconds for the orchestrator, then looks up the caller's package name from the
 * Binder calling UID and passes it along with the request. When the orchestrator cannot be
 * obtained, the call returns null instead of a response.
 */
package com.amazon.prism.android.service;

import android.content.Context;
import android.os.Binder;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prismaidl.IProfileManagement;
import com.amazon.prismaidl.requests.CreateProfileRequest;
import com.amazon.prismaidl.requests.EnrollProfileRequest;
import com.amazon.prismaidl.requests.GetMetadataRequestV2;
import com.amazon.prismaidl.requests.GetProfileRequest;
import com.amazon.prismaidl.requests.ListAvatarSuggestionsRequest;
import com.amazon.prismaidl.requests.ListEnrolledProfilesRequest;
import com.amazon.prismaidl.requests.ListProfileSuggestionsRequest;
import com.amazon.prismaidl.requests.PutMetadataRequestV2;
import com.amazon.prismaidl.requests.UnenrollProfileRequest;
import com.amazon.prismaidl.requests.UpdateAndEnrollProfileRequest;
import com.amazon.prismaidl.requests.UpdateProfileRequest;
import com.amazon.prismaidl.responses.CreateProfileResponse;
import com.amazon.prismaidl.responses.EnrollProfileResponse;
import com.amazon.prismaidl.responses.GetMetadataResponseV2;
import com.amazon.prismaidl.responses.GetProfileResponse;
import com.amazon.prismaidl.responses.ListAvatarSuggestionsResponse;
import com.amazon.prismaidl.responses.ListEnrolledProfilesResponse;
import com.amazon.prismaidl.responses.ListProfileSuggestionsResponse;
import com.amazon.prismaidl.responses.PutMetadataResponseV2;
import com.amazon.prismaidl.responses.UnenrollProfileResponse;
import com.amazon.prismaidl.responses.UpdateAndEnrollProfileResponse;
import com.amazon.prismaidl.responses.UpdateProfileResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;

class ServiceBinder {

    private static final String TAG = ServiceBinder.class.getSimpleName();

    /**
     * Maximum wait in milliseconds for the orchestrator, applied separately on each binder call,
     * so a caller blocks at most this long even if the orchestrator never arrives.
     */
    private static final int FUTURE_TIMEOUT = 10_000; //10 seconds

    /**
     * Used only to build the future below; nothing in this class reads it after construction.
     */
    private Observable<APIOrchestrator> apiOrchestratorObservable;
    /**
     * Shared by all stubs from getBinderInstance; once it has completed, later get calls return at
     * once with the same orchestrator or the same failure.
     */
    private Future<APIOrchestrator> apiOrchestratorFuture;

    @Inject
    public ServiceBinder(Observable<APIOrchestrator> apiOrchestratorObservable) {
        this.apiOrchestratorObservable = apiOrchestratorObservable;
        // toFuture subscribes immediately, so the orchestrator starts resolving when this binder
        // is built rather than on the first call. The future completes only when the observable
        // completes after exactly one item; an error, an empty stream or a second item ends in
        // ExecutionException.
        this.apiOrchestratorFuture = this.apiOrchestratorObservable.toFuture();
    }

    /**
     * Builds a new stub on every call; the context is kept to reach the PackageManager for caller
     * lookups, and all returned stubs share this instance's future.
     */
    public IProfileManagement.Stub getBinderInstance(final Context context) {
        return new IProfileManagement.Stub() {
            @Override
            public GetProfileResponse getProfile(GetProfileRequest getProfileRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.getProfile(getProfileRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public ListEnrolledProfilesResponse listEnrolledProfiles(ListEnrolledProfilesRequest listEnrolledProfilesRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.listEnrolledProfiles(listEnrolledProfilesRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public ListProfileSuggestionsResponse listProfileSuggestions(ListProfileSuggestionsRequest listProfileSuggestionsRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.listProfileSuggestions(listProfileSuggestionsRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public ListAvatarSuggestionsResponse listAvatarSuggestions(ListAvatarSuggestionsRequest listAvatarSuggestionsRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.listAvatarSuggestions(listAvatarSuggestionsRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public CreateProfileResponse createProfile(CreateProfileRequest createProfileRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.createProfile(createProfileRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public EnrollProfileResponse enrollProfile(EnrollProfileRequest enrollProfileRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.enrollProfile(enrollProfileRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public UpdateAndEnrollProfileResponse updateAndEnrollProfile(UpdateAndEnrollProfileRequest updateAndEnrollProfileRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.updateAndEnrollProfile(updateAndEnrollProfileRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public UpdateProfileResponse updateProfile(UpdateProfileRequest updateProfileRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.updateProfile(updateProfileRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public UnenrollProfileResponse unenrollProfile(UnenrollProfileRequest unenrollProfileRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if(apiOrchestrator!=null) {
                    return apiOrchestrator.unenrollProfile(unenrollProfileRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public GetMetadataResponseV2 getMetadata(GetMetadataRequestV2 getMetadataRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if (apiOrchestrator != null) {
                    return apiOrchestrator.getMetadata(getMetadataRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            @Override
            public PutMetadataResponseV2 putMetadata(PutMetadataRequestV2 putMetadataRequest) {
                APIOrchestrator apiOrchestrator = get(apiOrchestratorFuture);
                if (apiOrchestrator != null) {
                    return apiOrchestrator.putMetadata(putMetadataRequest, getCallingAppPackageName(context));
                } else {
                    return null;
                }
            }

            // Turns every failure into null, so callers need only a null check. A timeout leaves
            // the future pending, so a later call can still succeed; an ExecutionException recurs
            // on every later call because the future stays failed.
            private APIOrchestrator get(Future<APIOrchestrator> future) {
                APIOrchestrator apiOrchestrator;
                try {
                    apiOrchestrator = future.get(FUTURE_TIMEOUT, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException | TimeoutException e) {
                    apiOrchestrator = null;
                    Logg.wtf(TAG, "Exception in initializing APIOrchestrator", e);
                    if (e instanceof InterruptedException) {
                        // Catching InterruptedException clears the thread's interrupt flag;
                        // setting it again lets code further up the binder thread see the
                        // interruption.
                        Thread.currentThread().interrupt();
                    }
                }
                return apiOrchestrator;
            }

            // Binder.getCallingUid gives the UID of the process making the current IPC call;
            // getNameForUid maps it to a name and returns null for an unknown UID, which goes to
            // the orchestrator unchanged.
            private String getCallingAppPackageName(Context context) {
                return context.getPackageManager().getNameForUid(Binder.getCallingUid());
            }
        };
    }

}
