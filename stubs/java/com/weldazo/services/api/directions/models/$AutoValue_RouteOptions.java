// Stand-in for the directions SDK (not served on Maven Central): AutoValue's generated base of RouteOptions, in its generated form (fields, accessors, equals,
// hashCode, toString).

package com.weldazo.services.api.directions.models;

import java.util.List;

import com.weldazo.services.api.directions.WalkingOptions;

/**
 * Keeps the 32 properties of a route request in final fields set once by the constructor, which
 * checks none of them, and each accessor returns its field unchanged, null included. equals
 * accepts any RouteOptions and compares every field with that object's accessor through
 * Objects.equals, so two requests are equal only when all 32 match. Because WalkingOptions defines
 * no equals of its own, that field matches only the same object. hashCode hashes the same fields
 * in the same order, so equal requests hash alike. toString lists each field as name=value in
 * declaration order. The coordinates list and walkingOptions are held by reference, so a later
 * change to either shows in this request's equals and hashCode.
 */
abstract class $AutoValue_RouteOptions extends RouteOptions {
  private final String baseUrl;
  private final String deviceID;
  private final String user;
  private final String profile;
  private final String resource;
  private final List<String> coordinates;
  private final Boolean alternatives;
  private final String language;
  private final String radiuses;
  private final String bearings;
  private final Boolean lessVerbose;
  private final String geometries;
  private final String overview;
  private final Boolean steps;
  private final String annotations;
  private final String exclude;
  private final Boolean roundaboutExits;
  private final Boolean voiceInstructions;
  private final Boolean bannerInstructions;
  private final Boolean skipWaypoints;
  private final String voiceUnits;
  private final String accessToken;
  private final String requestUuid;
  private final String sessionId;
  private final String approaches;
  private final String waypointIndices;
  private final String waypointNames;
  private final String waypointTargets;
  private final WalkingOptions walkingOptions;
  private final Integer routeType;
  private final Boolean isSort;
  private final Boolean routeRefresh;

  $AutoValue_RouteOptions(
      String baseUrl,
      String deviceID,
      String user,
      String profile,
      String resource,
      List<String> coordinates,
      Boolean alternatives,
      String language,
      String radiuses,
      String bearings,
      Boolean lessVerbose,
      String geometries,
      String overview,
      Boolean steps,
      String annotations,
      String exclude,
      Boolean roundaboutExits,
      Boolean voiceInstructions,
      Boolean bannerInstructions,
      Boolean skipWaypoints,
      String voiceUnits,
      String accessToken,
      String requestUuid,
      String sessionId,
      String approaches,
      String waypointIndices,
      String waypointNames,
      String waypointTargets,
      WalkingOptions walkingOptions,
      Integer routeType,
      Boolean isSort,
      Boolean routeRefresh) {
    this.baseUrl = baseUrl;
    this.deviceID = deviceID;
    this.user = user;
    this.profile = profile;
    this.resource = resource;
    this.coordinates = coordinates;
    this.alternatives = alternatives;
    this.language = language;
    this.radiuses = radiuses;
    this.bearings = bearings;
    this.lessVerbose = lessVerbose;
    this.geometries = geometries;
    this.overview = overview;
    this.steps = steps;
    this.annotations = annotations;
    this.exclude = exclude;
    this.roundaboutExits = roundaboutExits;
    this.voiceInstructions = voiceInstructions;
    this.bannerInstructions = bannerInstructions;
    this.skipWaypoints = skipWaypoints;
    this.voiceUnits = voiceUnits;
    this.accessToken = accessToken;
    this.requestUuid = requestUuid;
    this.sessionId = sessionId;
    this.approaches = approaches;
    this.waypointIndices = waypointIndices;
    this.waypointNames = waypointNames;
    this.waypointTargets = waypointTargets;
    this.walkingOptions = walkingOptions;
    this.routeType = routeType;
    this.isSort = isSort;
    this.routeRefresh = routeRefresh;
  }

  @Override
  public String baseUrl() {
    return baseUrl;
  }

  @Override
  public String deviceID() {
    return deviceID;
  }

  @Override
  public String user() {
    return user;
  }

  @Override
  public String profile() {
    return profile;
  }

  @Override
  public String resource() {
    return resource;
  }

  @Override
  public List<String> coordinates() {
    return coordinates;
  }

  @Override
  public Boolean alternatives() {
    return alternatives;
  }

  @Override
  public String language() {
    return language;
  }

  @Override
  public String radiuses() {
    return radiuses;
  }

  @Override
  public String bearings() {
    return bearings;
  }

  @Override
  public Boolean lessVerbose() {
    return lessVerbose;
  }

  @Override
  public String geometries() {
    return geometries;
  }

  @Override
  public String overview() {
    return overview;
  }

  @Override
  public Boolean steps() {
    return steps;
  }

  @Override
  public String annotations() {
    return annotations;
  }

  @Override
  public String exclude() {
    return exclude;
  }

  @Override
  public Boolean roundaboutExits() {
    return roundaboutExits;
  }

  @Override
  public Boolean voiceInstructions() {
    return voiceInstructions;
  }

  @Override
  public Boolean bannerInstructions() {
    return bannerInstructions;
  }

  @Override
  public Boolean skipWaypoints() {
    return skipWaypoints;
  }

  @Override
  public String voiceUnits() {
    return voiceUnits;
  }

  @Override
  public String accessToken() {
    return accessToken;
  }

  @Override
  public String requestUuid() {
    return requestUuid;
  }

  @Override
  public String sessionId() {
    return sessionId;
  }

  @Override
  public String approaches() {
    return approaches;
  }

  @Override
  public String waypointIndices() {
    return waypointIndices;
  }

  @Override
  public String waypointNames() {
    return waypointNames;
  }

  @Override
  public String waypointTargets() {
    return waypointTargets;
  }

  @Override
  public WalkingOptions walkingOptions() {
    return walkingOptions;
  }

  @Override
  public Integer routeType() {
    return routeType;
  }

  @Override
  public Boolean isSort() {
    return isSort;
  }

  @Override
  public Boolean routeRefresh() {
    return routeRefresh;
  }

  @Override
  public String toString() {
    return "RouteOptions{"
        + "baseUrl=" + baseUrl
        + ", deviceID=" + deviceID
        + ", user=" + user
        + ", profile=" + profile
        + ", resource=" + resource
        + ", coordinates=" + coordinates
        + ", alternatives=" + alternatives
        + ", language=" + language
        + ", radiuses=" + radiuses
        + ", bearings=" + bearings
        + ", lessVerbose=" + lessVerbose
        + ", geometries=" + geometries
        + ", overview=" + overview
        + ", steps=" + steps
        + ", annotations=" + annotations
        + ", exclude=" + exclude
        + ", roundaboutExits=" + roundaboutExits
        + ", voiceInstructions=" + voiceInstructions
        + ", bannerInstructions=" + bannerInstructions
        + ", skipWaypoints=" + skipWaypoints
        + ", voiceUnits=" + voiceUnits
        + ", accessToken=" + accessToken
        + ", requestUuid=" + requestUuid
        + ", sessionId=" + sessionId
        + ", approaches=" + approaches
        + ", waypointIndices=" + waypointIndices
        + ", waypointNames=" + waypointNames
        + ", waypointTargets=" + waypointTargets
        + ", walkingOptions=" + walkingOptions
        + ", routeType=" + routeType
        + ", isSort=" + isSort
        + ", routeRefresh=" + routeRefresh
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RouteOptions)) {
      return false;
    }
    RouteOptions that = (RouteOptions) o;
    return java.util.Objects.equals(this.baseUrl, that.baseUrl())
        && java.util.Objects.equals(this.deviceID, that.deviceID())
        && java.util.Objects.equals(this.user, that.user())
        && java.util.Objects.equals(this.profile, that.profile())
        && java.util.Objects.equals(this.resource, that.resource())
        && java.util.Objects.equals(this.coordinates, that.coordinates())
        && java.util.Objects.equals(this.alternatives, that.alternatives())
        && java.util.Objects.equals(this.language, that.language())
        && java.util.Objects.equals(this.radiuses, that.radiuses())
        && java.util.Objects.equals(this.bearings, that.bearings())
        && java.util.Objects.equals(this.lessVerbose, that.lessVerbose())
        && java.util.Objects.equals(this.geometries, that.geometries())
        && java.util.Objects.equals(this.overview, that.overview())
        && java.util.Objects.equals(this.steps, that.steps())
        && java.util.Objects.equals(this.annotations, that.annotations())
        && java.util.Objects.equals(this.exclude, that.exclude())
        && java.util.Objects.equals(this.roundaboutExits, that.roundaboutExits())
        && java.util.Objects.equals(this.voiceInstructions, that.voiceInstructions())
        && java.util.Objects.equals(this.bannerInstructions, that.bannerInstructions())
        && java.util.Objects.equals(this.skipWaypoints, that.skipWaypoints())
        && java.util.Objects.equals(this.voiceUnits, that.voiceUnits())
        && java.util.Objects.equals(this.accessToken, that.accessToken())
        && java.util.Objects.equals(this.requestUuid, that.requestUuid())
        && java.util.Objects.equals(this.sessionId, that.sessionId())
        && java.util.Objects.equals(this.approaches, that.approaches())
        && java.util.Objects.equals(this.waypointIndices, that.waypointIndices())
        && java.util.Objects.equals(this.waypointNames, that.waypointNames())
        && java.util.Objects.equals(this.waypointTargets, that.waypointTargets())
        && java.util.Objects.equals(this.walkingOptions, that.walkingOptions())
        && java.util.Objects.equals(this.routeType, that.routeType())
        && java.util.Objects.equals(this.isSort, that.isSort())
        && java.util.Objects.equals(this.routeRefresh, that.routeRefresh());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(baseUrl, deviceID, user, profile, resource, coordinates, alternatives, language, radiuses, bearings, lessVerbose, geometries, overview, steps, annotations, exclude, roundaboutExits, voiceInstructions, bannerInstructions, skipWaypoints, voiceUnits, accessToken, requestUuid, sessionId, approaches, waypointIndices, waypointNames, waypointTargets, walkingOptions, routeType, isSort, routeRefresh);
  }
}
