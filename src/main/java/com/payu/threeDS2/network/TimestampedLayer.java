package com.payu.threeDS2.network;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pairs an API layer with the time it was created
 */
public final class TimestampedLayer {
    /**
     * The layer proper
     */
    public final ThreeDSApiLayer layer;
    /**
     * Timestamp string ("yyyy-MM-dd HH:mm:ss") at which this object was created.
     */
    public final String timestamp;

    /**
     * Constructor. Initializes the timestamp and layer.
     * @param layer ThreeDSApiLayer instance to bind to the timestamp.
     */
    public TimestampedLayer(ThreeDSApiLayer layer) {
        this.layer = layer;
        // The pattern has no zone, so the time is in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The value is captured once, at construction.
        timestamp = formatter.format(new Date());
    }
}
