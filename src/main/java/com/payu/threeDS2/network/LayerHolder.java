package com.payu.threeDS2.network;

/**
 * Holds an API layer
 */
public final class LayerHolder {
    /**
     * The layer proper
     */
    public final ThreeDSApiLayer layer;

    /**
     * Constructor. Initializes the layer.
     * @param layer ThreeDSApiLayer instance
     */
    public LayerHolder(ThreeDSApiLayer layer) {
        // The holder only keeps the layer reference.
        this.layer = layer;
    }
}
