package com.amazon.prism.android.service.vibgyor;

import com.amazon.p11.spy.logging.Logg;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class responsible for building a vibgyor event before logging it through pinpoint
 */
public final class PinpointBuilder {
    public static final String ATTRIBUTE_DIRECTED_ACCOUNT_ID = "DirectedAccountId";
    public static final String ATTRIBUTE_COR = "COR";
    public static final String ATTRIBUTE_PFM = "PFM";
    public static final String ATTRIBUTE_PACKAGE_NAME = "PackageName";
    public static final String ATTRIBUTE_PERMISSION_STATE = "PermissionState";
    public static final String ATTRIBUTE_DIRECTED_ACTOR_ID = "DirectedActorId";
    public static final String ATTRIBUTE_DEVICE_TYPE = "DeviceType";
    private static final String TAG = "PinpointBuilder";
    /**
     * A key up to 50 chars and a value up to 200 chars are accepted. Lengths of 51 and 201 are
     * rejected.
     */
    private static final int ATTRIBUTE_KEY_MAX_LENGTH = 50;
    private static final int ATTRIBUTE_VALUE_MAX_LENGTH = 200;

    private final String name;
    /**
     * HashMap, so attribute iteration order is unspecified. Setting the same attribute twice keeps
     * the last accepted value.
     */
    private final Map<String, String> attributeMap;

    /**
     * Constructor for the builder
     *
     * @param name name of the event
     */
    public PinpointBuilder(String name) {
        this.attributeMap = new HashMap<String, String>();
        this.name = name;
    }

    /**
     * Creates a builder for a pinpoint event
     *
     * @param name name given to the pinpoint event
     * @return the new PinpointBuilder instance
     */
    public static PinpointBuilder create(String name) {
        // Same as the constructor.
        return new PinpointBuilder(name);
    }

    /**
     * Enhances builder to have the data of the directedAccountId.
     *
     * @param directedAccountId The directed account ID of the client to record
     * @return the new PinpointBuilder instance
     */
    public final PinpointBuilder withDirectedAccountId(String directedAccountId) {
        return addAttribute(ATTRIBUTE_DIRECTED_ACCOUNT_ID, directedAccountId);
    }

    /**
     * Enhances builder to have the data of the directedActorId.
     *
     * @param directedActorId The directed actor ID of the client to record
     * @return the new PinpointBuilder instance
     */
    public final PinpointBuilder withDirectedActorId(String directedActorId) {
        return addAttribute(ATTRIBUTE_DIRECTED_ACTOR_ID, directedActorId);
    }

    /**
     * Enhances builder to have the data of the package name.
     *
     * @param packageName The package name of the client to record
     * @return the new PinpointBuilder instance
     */
    public final PinpointBuilder withPackageName(String packageName) {
        return addAttribute(ATTRIBUTE_PACKAGE_NAME, packageName);
    }

    /**
     * Enhances builder to have the data of the permission state.
     *
     * @return the new PinpointBuilder instance
     */
    public final PinpointBuilder withPermissionState(String permissionState) {
        return addAttribute(ATTRIBUTE_PERMISSION_STATE, permissionState);
    }

    /**
     * Enhances builder to have the data of the PFM.
     *
     * @param pfm The PFM of the client to record
     * @return the new PinpointBuilder instance
     */
    public final PinpointBuilder withPFM(String pfm) {
        return addAttribute(ATTRIBUTE_PFM, pfm);
    }

    /**
     * Enhances builder to have the data of the COR.
     *
     * @param cor The COR of the client to record
     * @return the new PinpointBuilder instance
     */
    public final PinpointBuilder withCOR(String cor) {
        return addAttribute(ATTRIBUTE_COR, cor);
    }

    /**
     * Enhances builder to have the data of the device type.
     *
     * @param deviceType The device type of the client to record
     * @return the new PinpointBuilder instance
     */
    public final PinpointBuilder withDeviceType(String deviceType) {
        return addAttribute(ATTRIBUTE_DEVICE_TYPE, deviceType);
    }

    /**
     * Returns the directedActorId attribute if present, otherwise null.
     *
     * @return The directedActorId or null if not present
     */
    public final String getAttributeDirectedActorId() {
        // Returns null when the attribute was never set or was rejected for length.
        return attributeMap.get(ATTRIBUTE_DIRECTED_ACTOR_ID);
    }

    /**
     * Returns the packageName attribute if present, otherwise null.
     *
     * @return the package name or null if not present
     */
    public final String getAttributePackageName() {
        return attributeMap.get(ATTRIBUTE_PACKAGE_NAME);
    }

    /**
     * Returns the directed account id attribute if present, otherwise null.
     *
     * @return the directed account id or null if not present
     */
    public final String getAttributeDirectedAccountId() {
        return attributeMap.get(ATTRIBUTE_DIRECTED_ACCOUNT_ID);
    }

    /**
     * An oversized key or value is logged and dropped, and any earlier value for that key stays.
     * The builder is still returned so call chains continue. A null key or value throws
     * NullPointerException at length().
     */
    private PinpointBuilder addAttribute(String key, String value) {
        if (key.length() > ATTRIBUTE_KEY_MAX_LENGTH) {
            // Locale.US keeps the %d digits in ASCII whatever the device locale.
            Logg.e(TAG, String.format(Locale.US, "Failed to add attribute! Key (%s) is over the limit of (%d) chars.", key, ATTRIBUTE_KEY_MAX_LENGTH));
            return this;
        }

        if (value.length() > ATTRIBUTE_VALUE_MAX_LENGTH) {
            Logg.e(TAG, String.format(Locale.US, "Failed to add attribute! Value (%s) is over the limit of (%d) chars.", value, ATTRIBUTE_VALUE_MAX_LENGTH));
            return this;
        }

        attributeMap.put(key, value);

        return this;
    }

    public final String getName() {
        return name;
    }

    public final Map<String, String> getAttributeMap() {
        // Returns the live internal map, not a copy. Changes made by the caller alter this
        // builder.
        return attributeMap;
    }
}
