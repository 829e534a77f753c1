// Stand-in for the directions SDK's request class (the SDK is not served on Maven Central): the
// properties of a directions request that AutoValue_GalviVioDirections implements, and its builder.
package com.weldazo.services.api.directions;

import java.util.List;

/**
 * Declares a directions request as a set of abstract property accessors, from user, profile,
 * resource, coordinates and base URL through waypoint, voice and routing flags, with an abstract
 * Builder whose setters each return the builder for chaining. The builder can also read back
 * usePostMethod and walkingOptions. build() does nothing but call autoBuild(), so whatever
 * implements that method decides what a finished request holds.
 */
public abstract class GalviVioDirections {
    public abstract String user();

    public abstract String profile();

    public abstract String resource();

    public abstract List coordinates();

    public abstract String baseUrl();

    public abstract Boolean alternatives();

    public abstract String geometries();

    public abstract String overview();

    public abstract String radius();

    public abstract String bearing();

    public abstract Boolean steps();

    public abstract Boolean lessVerbose();

    public abstract String annotation();

    public abstract String language();

    public abstract Boolean roundaboutExits();

    public abstract String clientAppName();

    public abstract Boolean voiceInstructions();

    public abstract Boolean bannerInstructions();

    public abstract String voiceUnits();

    public abstract String exclude();

    public abstract String approaches();

    public abstract String waypointIndices();

    public abstract String waypointNames();

    public abstract String waypointTargets();

    public abstract Boolean usePostMethod();

    public abstract WalkingOptions walkingOptions();

    public abstract String deviceId();

    public abstract Boolean routeRefresh();

    public abstract String sessionId();

    public abstract Boolean isSort();

    public abstract Boolean skipWaypoints();

    public abstract Integer routeType();

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public abstract Builder user(String user);

        public abstract Builder profile(String profile);

        public abstract Builder resource(String resource);

        public abstract Builder coordinates(List coordinates);

        public abstract Builder baseUrl(String baseUrl);

        public abstract Builder alternatives(Boolean alternatives);

        public abstract Builder geometries(String geometries);

        public abstract Builder overview(String overview);

        public abstract Builder radius(String radius);

        public abstract Builder bearing(String bearing);

        public abstract Builder steps(Boolean steps);

        public abstract Builder lessVerbose(Boolean lessVerbose);

        public abstract Builder annotation(String annotation);

        public abstract Builder language(String language);

        public abstract Builder roundaboutExits(Boolean roundaboutExits);

        public abstract Builder clientAppName(String clientAppName);

        public abstract Builder voiceInstructions(Boolean voiceInstructions);

        public abstract Builder bannerInstructions(Boolean bannerInstructions);

        public abstract Builder voiceUnits(String voiceUnits);

        public abstract Builder exclude(String exclude);

        public abstract Builder approaches(String approaches);

        public abstract Builder waypointIndices(String waypointIndices);

        public abstract Builder waypointNames(String waypointNames);

        public abstract Builder waypointTargets(String waypointTargets);

        public abstract Builder usePostMethod(Boolean usePostMethod);

        public abstract Builder walkingOptions(WalkingOptions walkingOptions);

        public abstract Builder deviceId(String deviceId);

        public abstract Builder routeRefresh(Boolean routeRefresh);

        public abstract Builder sessionId(String sessionId);

        public abstract Builder isSort(Boolean isSort);

        public abstract Builder skipWaypoints(Boolean skipWaypoints);

        public abstract Builder routeType(Integer routeType);

        public abstract Boolean usePostMethod();

        public abstract WalkingOptions walkingOptions();

        public abstract GalviVioDirections autoBuild();

        /** The request, once the required properties (user, profile, resource, coordinates, base URL) are set. */
        public GalviVioDirections build() {
            return autoBuild();
        }
    }
}
