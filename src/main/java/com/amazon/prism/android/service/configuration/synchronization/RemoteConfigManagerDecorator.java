/*
 * Attaches device, region and app-version attributes to a remote configuration manager. The
 * metadata sources and the region router are injected once. Each decorate call reads their current
 * values, writes five attributes into the manager's attribute set and logs the resulting set.
 */
package com.amazon.prism.android.service.configuration.synchronization;

import com.amazon.p11.spy.logging.Logg;
import com.amazon.prism.android.service.metadata.PrismMetadata;
import com.amazon.prism.android.service.route.RegionRouter;
import com.amazon.prism.metadata.CustomerMetadata;
import com.amazon.prism.metadata.DeviceMetadata;
import com.amazonaws.mobileconnectors.remoteconfiguration.Attributes;
import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;

public class RemoteConfigManagerDecorator {

    private static final String TAG = RemoteConfigManagerDecorator.class.getSimpleName();

    private static final String ATTR_DEVICE_TYPE = "deviceType";

    private static final String ATTR_FIREOS_VERSION = "fireosVersion";

    private static final String ATTR_OS_BUILD_TYPE = "osBuild";

    private static final String ATTR_REGION = "region";

    private static final String ATTR_APP_VERSION = "appVersion";

    private DeviceMetadata deviceMetadata;
    private CustomerMetadata customerMetadata;
    private PrismMetadata prismMetadata;
    private RegionRouter regionRouter;

    RemoteConfigManagerDecorator(
            final DeviceMetadata deviceMetadata,
            final CustomerMetadata customerMetadata,
            final PrismMetadata prismMetadata,
            RegionRouter regionRouter) {
        this.deviceMetadata = deviceMetadata;
        this.customerMetadata = customerMetadata;
        this.prismMetadata = prismMetadata;
        this.regionRouter = regionRouter;
    }

    void decorate(final RemoteConfigurationManager manager) {

        // The local refers to the manager's own attribute object, so the additions below change
        // the manager itself, not a separate copy.
        final Attributes attributes = manager.mAttributes;
        attributes.addAttribute(ATTR_DEVICE_TYPE, safe(deviceMetadata.getDeviceType()));
        attributes.addAttribute(ATTR_FIREOS_VERSION, safe(deviceMetadata.getFireosVersion()));
        attributes.addAttribute(ATTR_OS_BUILD_TYPE, safe(deviceMetadata.getOsBuildType()));
        // The region value is the name() of whatever getRegion returns for the customer's PFM and
        // COR values.
        attributes.addAttribute(ATTR_REGION,
                safe(regionRouter.getRegion(customerMetadata.getPFM(), customerMetadata.getCOR()).name()));
        attributes.addAttribute(ATTR_APP_VERSION, safe(prismMetadata.getVersion()));

        Logg.d(TAG, "Fetching remote config for attributes %s", attributes.getAllAttributes());
    }

    /**
     * Maps null to an empty string so addAttribute is never handed a null value; any other string
     * passes through unchanged.
     */
    private String safe(final String string) {
        return string == null ? "" : string;
    }
}
