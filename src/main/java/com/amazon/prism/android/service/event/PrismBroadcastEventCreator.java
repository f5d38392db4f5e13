/*
 * Builds the broadcast Intent for an event. The action comes from IntentActionFactory, the profile
 * id goes in an extra, and the data URI carries the device program name from the profile service.
 * Remote and local events are built the same way and differ only in the category added afterwards.
 */
package com.amazon.prism.android.service.event;

import android.content.Intent;
import android.net.Uri;

import com.amazon.prism.android.service.serviceclients.AmazonProfileService;

public class PrismBroadcastEventCreator {

    private static final String REMOTE_EVENTS_CATEGORY = "com.amazon.prism.REMOTE_EVENTS";
    private static final String LOCAL_EVENTS_CATEGORY = "com.amazon.prism.LOCAL_EVENTS";
    private static final String PRISM_SCHEME = "content";
    private static final String PRISM_AUTHORITY = "broadcast-authority.example";

    private IntentActionFactory intentActionFactory;
    private AmazonProfileService amazonProfileService;

    public PrismBroadcastEventCreator(IntentActionFactory intentActionFactory,
                                      AmazonProfileService amazonProfileService) {
        this.intentActionFactory = intentActionFactory;
        this.amazonProfileService = amazonProfileService;
    }

    /**
     * Any exception from the profile service while building the Intent passes straight to the
     * caller, for both remote and local events.
     */
    public Intent createRemoteEvent(PrismEventContext prismEventContext) throws Exception {
        Intent intent = createEvent(prismEventContext);
        intent.addCategory(REMOTE_EVENTS_CATEGORY);
        return intent;
    }
    public Intent createLocalEvent(PrismEventContext prismEventContext) throws Exception {
        Intent intent = createEvent(prismEventContext);
        intent.addCategory(LOCAL_EVENTS_CATEGORY);
        return intent;
    }

    private Intent createEvent(PrismEventContext prismEventContext) throws Exception {
        // The action relies on getAction having an entry for the event type; types without one
        // give the Intent a null action.
        Intent intent = new Intent(intentActionFactory.getAction(prismEventContext.getEventType()));
        intent.putExtra(IntentExtraKeys.PROFILE_ID_EXTRA, prismEventContext.getProfileId());
        // The program name is fetched again for every event and becomes the URI path.
        // setDataAndNormalize also normalizes the URI, for example lowercasing its scheme.
        intent.setDataAndNormalize(getUri(amazonProfileService.getDeviceProgramName()));

        return intent;
    }

    private Uri getUri(String deviceProgramName) {
        return new Uri.Builder()
                .scheme(PRISM_SCHEME)
                .authority(PRISM_AUTHORITY)
                .path(deviceProgramName)
                .build();
    }
}
