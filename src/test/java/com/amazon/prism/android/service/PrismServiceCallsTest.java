/*
 * Exercises PrismService through Host commands as an allowlisted caller against a CloudStandIn
 * started for each test, checking result lines and the broadcasts appended to them. Most tests
 * create profiles with created() and then read, list, enroll or edit them. One test calls the
 * binder directly to compare error codes as values, and one round-trips values through a Parcel
 * without the service.
 */
package com.amazon.prism.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazon.prism.cloud.CloudStandIn;
import com.amazon.prismaidl.data.EnrollmentContext;
import com.amazon.prismaidl.data.SuggestionContext;
import com.amazon.prismaidl.requests.GetProfileRequest;
import com.amazon.prismaidl.responses.GetProfileResponse;
import com.amazon.prismaidl.responses.PutMetadataResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * PrismService's calls through its binder, as an allowlisted app makes them, against the cloud
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PrismServiceCallsTest {
    /**
     * Put on the allowlist property and made the caller before each test.
     */
    private static final String APP = "com.example.allowed";

    private CloudStandIn cloud;
    private Host host;

    @Before
    public void start() throws Exception {
        // Each test gets its own CloudStandIn and Host; stop() shuts the cloud down.
        cloud = CloudStandIn.start();
        host = new Host(cloud);
        // Set before any command runs, so the first binder call already sees APP on the list.
        host.set("prism_access_pkg_whitelist", APP);
        host.caller(APP);
    }

    @After
    public void stop() {
        cloud.stop();
    }

    /**
     * Asserts the new profile was enrolled, then takes the id from the result text. The regex
     * keeps what follows createdProfileId= up to the next '}', so "...createdProfileId=abc}..."
     * gives abc; with no match, replaceAll returns the whole line unchanged.
     */
    private String created(final String name, final String type) throws Exception {
        final String out = host.execute("createProfile PCA_FIRE_TV " + name + " " + type);
        assertTrue(out, out.contains("broadcasts=com.amazon.prism.ACTION_PROFILE_ENROLLED"));
        return out.replaceAll(".*createdProfileId=([^}]*)}.*", "$1");
    }

    @Test
    public void createThenReadBackAndList() throws Exception {
        final String id = created("Alice", "ADULT");
        final String read = host.execute("getProfile PCA_FIRE_TV " + id);
        assertTrue(read, read.contains("name='Alice', type=ADULT"));
        created("Bobby", "CHILD");
        final String list = host.execute("listEnrolledProfiles PCA_FIRE_TV");
        assertTrue(list, list.contains("name='Alice'") && list.contains("name='Bobby'"));
        // The store command reads the Profiles store through its provider, so this checks the id
        // was persisted.
        assertTrue(host.execute("store Profiles").contains(id));
        // Creating profiles must leave work for LocalEventAsyncService, which runJobs reports by
        // its short class name.
        assertTrue(host.execute("runJobs").contains(".local.LocalEventAsyncService"));
    }

    @Test
    public void enrollUnenrollAndSuggestions() throws Exception {
        final String id = created("Alice", "ADULT");
        // An unenrolled profile leaves the enrolled list and appears among the suggestions, and
        // enrolling moves it back.
        assertTrue(host.execute("unenrollProfile PCA_FIRE_TV " + id).contains("ACTION_PROFILE_UNENROLLED"));
        assertFalse(host.execute("listEnrolledProfiles PCA_FIRE_TV").contains(id));
        assertTrue(host.execute("listProfileSuggestions PCA_FIRE_TV").contains(id));
        assertTrue(host.execute("enrollProfile PCA_FIRE_TV " + id).contains("ACTION_PROFILE_ENROLLED"));
        assertTrue(host.execute("listEnrolledProfiles PCA_FIRE_TV").contains(id));
        assertFalse(host.execute("listProfileSuggestions PCA_FIRE_TV").contains(id));
    }

    @Test
    public void updateAndUpdateAndEnroll() throws Exception {
        final String id = created("Alice", "ADULT");
        // The fifth word is the avatar id, which the read then finds in the avatar's id field.
        assertTrue(host.execute("updateProfile PCA_FIRE_TV " + id + " Alicia animals-fox").contains("ACTION_PROFILE_UPDATED"));
        final String read = host.execute("getProfile PCA_FIRE_TV " + id);
        assertTrue(read, read.contains("name='Alicia'") && read.contains("id='animals-fox'"));

        host.execute("unenrollProfile PCA_FIRE_TV " + id);
        // No avatar word here, so arg() gives a null avatar id.
        host.execute("updateAndEnrollProfile PCA_FIRE_TV " + id + " Ally");
        assertTrue(host.execute("listEnrolledProfiles PCA_FIRE_TV").contains("name='Ally'"));
    }

    @Test
    public void avatarsAndMetadata() throws Exception {
        assertTrue(host.execute("listAvatarSuggestions PCA_FIRE_TV").contains("id='animals-owl'"));
        final String id = created("Alice", "ADULT");
        // Metadata commands take the profile id, key and value, with no program name.
        assertTrue(host.execute("putMetadata " + id + " volume 7").startsWith("ok"));
        final String got = host.execute("getMetadata " + id + " volume");
        assertTrue(got, got.contains("7"));
    }

    @Test
    public void callerThatIsNotAllowlistedMayNotWriteNorSeeChildren() throws Exception {
        final String child = created("Bobby", "CHILD");
        final String adult = created("Alice", "ADULT");
        // Switches to a package that is not on the allowlist; the profiles already created stay in
        // the cloud.
        host.caller("com.example.other");
        final String enroll = host.execute("enrollProfile PCA_FIRE_TV " + adult);
        assertTrue(enroll, enroll.startsWith("error 403 NOT_AUTHORIZED"));
        assertTrue(host.execute("getProfile PCA_FIRE_TV " + child).startsWith("error 403 NOT_AUTHORIZED"));
        final String list = host.execute("listEnrolledProfiles PCA_FIRE_TV");
        // Listing is still allowed but filtered: the adult shows and the child does not.
        assertTrue(list.contains(adult) && !list.contains(child));
    }

    @Test
    public void serverErrorReachesTheCallerWithItsCodes() throws Exception {
        // Calls through host.call to get the typed response rather than a result line, so its
        // codes can be compared as values.
        final GetProfileResponse response = host.call(() -> host.prism().getProfile(GetProfileRequest.builder()
                .profileId("amzn1.actor.person.oid.unknown").proof(host.proof()).context(Host.context())
                .programName("PCA_FIRE_TV").build()));
        assertEquals(404, response.getException().getErrorCode());
        assertEquals("P-21202", response.getException().getSubErrorCode());
    }

    @Test
    public void parcelKeepsBaseFieldsAndMissingDates() {
        // Only programName (and active) are set, so every other field, dates included, goes
        // through the parcel unset.
        final PutMetadataResponse response = PutMetadataResponse.builder().programName("PCA_FIRE_TV").build();
        assertEquals("PCA_FIRE_TV", throughParcel(response, PutMetadataResponse.CREATOR).getProgramName());
        final SuggestionContext suggestion = SuggestionContext.builder().programName("PCA_FIRE_TV").active(true).build();
        assertEquals(suggestion, throughParcel(suggestion, SuggestionContext.CREATOR));
        final EnrollmentContext enrollment = EnrollmentContext.builder().programName("PCA_FIRE_TV").build();
        assertEquals(enrollment, throughParcel(enrollment, EnrollmentContext.CREATOR));
    }

    private static <T extends Parcelable> T throughParcel(final T value, final Parcelable.Creator<T> creator) {
        final Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before the CREATOR reads.
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }
}
