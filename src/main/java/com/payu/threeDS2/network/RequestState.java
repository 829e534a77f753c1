package com.payu.threeDS2.network;

/**
 * Holds an API layer together with a status string
 */
public final class RequestState {
    /**
     * Status string, "1" on creation
     */
    public String status;
    /**
     * The layer proper
     */
    public final ThreeDSApiLayer layer;

    /**
     * Constructor. Initializes the status to "1" and the layer.
     * @param layer ThreeDSApiLayer instance
     */
    public RequestState(ThreeDSApiLayer layer) {
        this.layer = layer;
        // Every new state starts with status "1"; the field stays mutable afterward.
        status = "1";
    }
}
