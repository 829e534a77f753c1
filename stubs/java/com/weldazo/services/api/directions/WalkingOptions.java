// Stand-in for the directions SDK (not served on Maven Central): the walking options of a directions request.
package com.weldazo.services.api.directions;

public class WalkingOptions {
    private Double walkingSpeed;
    private Double walkwayBias;
    private Double alleyBias;

    public Double walkingSpeed() {
        return walkingSpeed;
    }

    public Double walkwayBias() {
        return walkwayBias;
    }

    public Double alleyBias() {
        return alleyBias;
    }
}
