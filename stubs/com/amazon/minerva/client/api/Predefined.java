// Stand-in for the device's Minerva metrics client: keys the client fills in itself.
package com.amazon.minerva.client.api;

public enum Predefined {
    DEVICE_TYPE,
    MARKETPLACE_ID,
    COUNTRY_OF_RESIDENCE
}
