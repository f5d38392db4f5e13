// Stand-in for the device's push messaging (DCP/S2DM) message: the payload is the intent's string extra "payload".
package com.amazon.dcp.messaging;

import android.content.Intent;

public class Message {
    /** Intent extra that carries the message payload (a JSON string). */
    public static final String EXTRA_PAYLOAD = "payload";

    private final String payload;

    private Message(String payload) {
        this.payload = payload;
    }

    public static Message constructMessageFromIntent(Intent intent) {
        return new Message(intent.getStringExtra(EXTRA_PAYLOAD));
    }

    public String getPayload() {
        return payload;
    }
}
