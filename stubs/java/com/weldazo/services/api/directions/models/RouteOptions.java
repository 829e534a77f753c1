// Stand-in for the directions SDK (not served on Maven Central): the RouteOptions model, read through its accessors.

package com.weldazo.services.api.directions.models;

import java.util.List;

import com.weldazo.services.api.directions.WalkingOptions;

public abstract class RouteOptions {
    public abstract String baseUrl();

    public abstract String deviceID();

    public abstract String user();

    public abstract String profile();

    public abstract String resource();

    public abstract List<String> coordinates();

    public abstract Boolean alternatives();

    public abstract String language();

    public abstract String radiuses();

    public abstract String bearings();

    public abstract Boolean lessVerbose();

    public abstract String geometries();

    public abstract String overview();

    public abstract Boolean steps();

    public abstract String annotations();

    public abstract String exclude();

    public abstract Boolean roundaboutExits();

    public abstract Boolean voiceInstructions();

    public abstract Boolean bannerInstructions();

    public abstract Boolean skipWaypoints();

    public abstract String voiceUnits();

    public abstract String accessToken();

    public abstract String requestUuid();

    public abstract String sessionId();

    public abstract String approaches();

    public abstract String waypointIndices();

    public abstract String waypointNames();

    public abstract String waypointTargets();

    public abstract WalkingOptions walkingOptions();

    public abstract Integer routeType();

    public abstract Boolean isSort();

    public abstract Boolean routeRefresh();

}
