/*
 * Holds one set of directions request settings in final fields, plus a mutable Builder that fills
 * them in. Values go from the Builder's setters into its public fields. autoBuild then checks that
 * user, profile, resource, coordinates and baseUrl are set, and passes all thirty-two values to
 * the constructor in declaration order. toBuilder works the other way: it copies every accessor of
 * an existing instance into a fresh Builder, so a caller can change a few settings and build a
 * second object. equals, hashCode and toString each cover the same thirty-two properties, so
 * instances built from the same values compare equal and hash alike.
 */
package com.weldazo.services.api.directions;

import java.util.List;

/**
 * This is an immutable value holder for a directions request. It has five required properties:
 * user, profile, resource, coordinates and baseUrl. The others are optional and may be null. It
 * implements the accessors, equals, hashCode and toString declared by GalviVioDirections.
 */
final class AutoValue_GalviVioDirections extends GalviVioDirections {

  /**
   * These first five fields are the ones autoBuild refuses to leave null. equals and hashCode call
   * methods on them without a null check, so they depend on that guarantee.
   */
  public final String user;
  public final String profile;
  public final String resource;
  /**
   * A raw List is kept, so nothing here checks the element type. The reference is stored as given,
   * and changes made through it later are visible through coordinates().
   */
  public final List coordinates;
  public final String baseUrl;
  /**
   * From here on every field may be null. equals, hashCode and toString treat null as an ordinary
   * value: it equals only null, hashes as 0 and prints as "null".
   */
  public final Boolean alternatives;
  public final String geometries;
  public final String overview;
  public final String radius;
  public final String bearing;
  public final Boolean steps;
  public final Boolean lessVerbose;
  public final String annotation;
  public final String language;
  public final Boolean roundaboutExits;
  public final String clientAppName;
  public final Boolean voiceInstructions;
  public final Boolean bannerInstructions;
  public final String voiceUnits;
  public final String exclude;
  public final String approaches;
  public final String waypointIndices;
  public final String waypointNames;
  public final String waypointTargets;
  public final Boolean usePostMethod;
  public final WalkingOptions walkingOptions;
  public final String deviceId;
  public final Boolean routeRefresh;
  public final String sessionId;
  public final Boolean isSort;
  public final Boolean skipWaypoints;
  public final Integer routeType;

  /**
   * The parameter order must match the argument order in autoBuild exactly, because many adjacent
   * parameters share a type. Swapping two String arguments there would compile and silently store
   * values in the wrong fields.
   */
  public AutoValue_GalviVioDirections(
      String user,
      String profile,
      String resource,
      List coordinates,
      String baseUrl,
      Boolean alternatives,
      String geometries,
      String overview,
      String radius,
      String bearing,
      Boolean steps,
      Boolean lessVerbose,
      String annotation,
      String language,
      Boolean roundaboutExits,
      String clientAppName,
      Boolean voiceInstructions,
      Boolean bannerInstructions,
      String voiceUnits,
      String exclude,
      String approaches,
      String waypointIndices,
      String waypointNames,
      String waypointTargets,
      Boolean usePostMethod,
      WalkingOptions walkingOptions,
      String deviceId,
      Boolean routeRefresh,
      String sessionId,
      Boolean isSort,
      Boolean skipWaypoints,
      Integer routeType) {
    // Each argument is stored by plain assignment with no null check. A caller that uses this
    // constructor directly, rather than going through autoBuild, must supply non-null values for
    // the first five.
    this.user = user;
    this.profile = profile;
    this.resource = resource;
    this.coordinates = coordinates;
    this.baseUrl = baseUrl;
    this.alternatives = alternatives;
    this.geometries = geometries;
    this.overview = overview;
    this.radius = radius;
    this.bearing = bearing;
    this.steps = steps;
    this.lessVerbose = lessVerbose;
    this.annotation = annotation;
    this.language = language;
    this.roundaboutExits = roundaboutExits;
    this.clientAppName = clientAppName;
    this.voiceInstructions = voiceInstructions;
    this.bannerInstructions = bannerInstructions;
    this.voiceUnits = voiceUnits;
    this.exclude = exclude;
    this.approaches = approaches;
    this.waypointIndices = waypointIndices;
    this.waypointNames = waypointNames;
    this.waypointTargets = waypointTargets;
    this.usePostMethod = usePostMethod;
    this.walkingOptions = walkingOptions;
    this.deviceId = deviceId;
    this.routeRefresh = routeRefresh;
    this.sessionId = sessionId;
    this.isSort = isSort;
    this.skipWaypoints = skipWaypoints;
    this.routeType = routeType;
  }

  /**
   * Every accessor below returns its field unchanged, so an unset optional property comes back as
   * null rather than a default.
   */
  @Override
  public final String user() {
    return user;
  }

  @Override
  public final String profile() {
    return profile;
  }

  @Override
  public final String resource() {
    return resource;
  }

  /**
   * Returns the same List reference held in the field, not a copy. Edits through the returned list
   * show up in this instance and in anything built from it.
   */
  @Override
  public final List coordinates() {
    return coordinates;
  }

  @Override
  public final String baseUrl() {
    return baseUrl;
  }

  @Override
  public final Boolean alternatives() {
    return alternatives;
  }

  @Override
  public final String geometries() {
    return geometries;
  }

  @Override
  public final String overview() {
    return overview;
  }

  @Override
  public final String radius() {
    return radius;
  }

  @Override
  public final String bearing() {
    return bearing;
  }

  @Override
  public final Boolean steps() {
    return steps;
  }

  @Override
  public final Boolean lessVerbose() {
    return lessVerbose;
  }

  @Override
  public final String annotation() {
    return annotation;
  }

  @Override
  public final String language() {
    return language;
  }

  @Override
  public final Boolean roundaboutExits() {
    return roundaboutExits;
  }

  @Override
  public final String clientAppName() {
    return clientAppName;
  }

  @Override
  public final Boolean voiceInstructions() {
    return voiceInstructions;
  }

  @Override
  public final Boolean bannerInstructions() {
    return bannerInstructions;
  }

  @Override
  public final String voiceUnits() {
    return voiceUnits;
  }

  @Override
  public final String exclude() {
    return exclude;
  }

  @Override
  public final String approaches() {
    return approaches;
  }

  @Override
  public final String waypointIndices() {
    return waypointIndices;
  }

  @Override
  public final String waypointNames() {
    return waypointNames;
  }

  @Override
  public final String waypointTargets() {
    return waypointTargets;
  }

  @Override
  public final Boolean usePostMethod() {
    return usePostMethod;
  }

  @Override
  public final WalkingOptions walkingOptions() {
    return walkingOptions;
  }

  @Override
  public final String deviceId() {
    return deviceId;
  }

  @Override
  public final Boolean routeRefresh() {
    return routeRefresh;
  }

  @Override
  public final String sessionId() {
    return sessionId;
  }

  @Override
  public final Boolean isSort() {
    return isSort;
  }

  @Override
  public final Boolean skipWaypoints() {
    return skipWaypoints;
  }

  @Override
  public final Integer routeType() {
    return routeType;
  }

  /**
   * Builds the text by concatenation, which turns a null field into the word "null" and prints
   * coordinates with the list's own toString.
   */
  @Override
  public final String toString() {
    // The property order matches the field order. For example, an instance whose only set values
    // are the required five prints routeType=null as its last entry.
    return "GalviVioDirections{"
        + "user=" + user + ", "
        + "profile=" + profile + ", "
        + "resource=" + resource + ", "
        + "coordinates=" + coordinates + ", "
        + "baseUrl=" + baseUrl + ", "
        + "alternatives=" + alternatives + ", "
        + "geometries=" + geometries + ", "
        + "overview=" + overview + ", "
        + "radius=" + radius + ", "
        + "bearing=" + bearing + ", "
        + "steps=" + steps + ", "
        + "lessVerbose=" + lessVerbose + ", "
        + "annotation=" + annotation + ", "
        + "language=" + language + ", "
        + "roundaboutExits=" + roundaboutExits + ", "
        + "clientAppName=" + clientAppName + ", "
        + "voiceInstructions=" + voiceInstructions + ", "
        + "bannerInstructions=" + bannerInstructions + ", "
        + "voiceUnits=" + voiceUnits + ", "
        + "exclude=" + exclude + ", "
        + "approaches=" + approaches + ", "
        + "waypointIndices=" + waypointIndices + ", "
        + "waypointNames=" + waypointNames + ", "
        + "waypointTargets=" + waypointTargets + ", "
        + "usePostMethod=" + usePostMethod + ", "
        + "walkingOptions=" + walkingOptions + ", "
        + "deviceId=" + deviceId + ", "
        + "routeRefresh=" + routeRefresh + ", "
        + "sessionId=" + sessionId + ", "
        + "isSort=" + isSort + ", "
        + "skipWaypoints=" + skipWaypoints + ", "
        + "routeType=" + routeType
        + "}";
  }

  /**
   * Compares all thirty-two properties in field order and stops at the first mismatch. The five
   * required properties are compared without null checks because they are never null on this
   * class.
   */
  @Override
  public final boolean equals(Object o) {
    // An identity check returns early, skipping the thirty-two comparisons when an instance is
    // compared with itself.
    if (o == this) {
      return true;
    }
    // The check accepts any GalviVioDirections, not only this class, and reads the other side
    // through its accessors. Any other subclass whose accessors return the same values compares
    // equal.
    if (o instanceof GalviVioDirections) {
      // The other side is read only through accessors, so its fields are never touched directly.
      GalviVioDirections that = (GalviVioDirections) o;
      // Each optional property uses the same null-aware test. For example, steps null on both
      // sides passes, while steps null here and Boolean.FALSE there fails, because null is matched
      // only by null.
      return this.user.equals(that.user())
          && this.profile.equals(that.profile())
          && this.resource.equals(that.resource())
          && this.coordinates.equals(that.coordinates())
          && this.baseUrl.equals(that.baseUrl())
          && (this.alternatives == null ? that.alternatives() == null : this.alternatives.equals(that.alternatives()))
          && (this.geometries == null ? that.geometries() == null : this.geometries.equals(that.geometries()))
          && (this.overview == null ? that.overview() == null : this.overview.equals(that.overview()))
          && (this.radius == null ? that.radius() == null : this.radius.equals(that.radius()))
          && (this.bearing == null ? that.bearing() == null : this.bearing.equals(that.bearing()))
          && (this.steps == null ? that.steps() == null : this.steps.equals(that.steps()))
          && (this.lessVerbose == null ? that.lessVerbose() == null : this.lessVerbose.equals(that.lessVerbose()))
          && (this.annotation == null ? that.annotation() == null : this.annotation.equals(that.annotation()))
          && (this.language == null ? that.language() == null : this.language.equals(that.language()))
          && (this.roundaboutExits == null ? that.roundaboutExits() == null : this.roundaboutExits.equals(that.roundaboutExits()))
          && (this.clientAppName == null ? that.clientAppName() == null : this.clientAppName.equals(that.clientAppName()))
          && (this.voiceInstructions == null ? that.voiceInstructions() == null : this.voiceInstructions.equals(that.voiceInstructions()))
          && (this.bannerInstructions == null ? that.bannerInstructions() == null : this.bannerInstructions.equals(that.bannerInstructions()))
          && (this.voiceUnits == null ? that.voiceUnits() == null : this.voiceUnits.equals(that.voiceUnits()))
          && (this.exclude == null ? that.exclude() == null : this.exclude.equals(that.exclude()))
          && (this.approaches == null ? that.approaches() == null : this.approaches.equals(that.approaches()))
          && (this.waypointIndices == null ? that.waypointIndices() == null : this.waypointIndices.equals(that.waypointIndices()))
          && (this.waypointNames == null ? that.waypointNames() == null : this.waypointNames.equals(that.waypointNames()))
          && (this.waypointTargets == null ? that.waypointTargets() == null : this.waypointTargets.equals(that.waypointTargets()))
          && (this.usePostMethod == null ? that.usePostMethod() == null : this.usePostMethod.equals(that.usePostMethod()))
          && (this.walkingOptions == null ? that.walkingOptions() == null : this.walkingOptions.equals(that.walkingOptions()))
          && (this.deviceId == null ? that.deviceId() == null : this.deviceId.equals(that.deviceId()))
          && (this.routeRefresh == null ? that.routeRefresh() == null : this.routeRefresh.equals(that.routeRefresh()))
          && (this.sessionId == null ? that.sessionId() == null : this.sessionId.equals(that.sessionId()))
          && (this.isSort == null ? that.isSort() == null : this.isSort.equals(that.isSort()))
          && (this.skipWaypoints == null ? that.skipWaypoints() == null : this.skipWaypoints.equals(that.skipWaypoints()))
          && (this.routeType == null ? that.routeType() == null : this.routeType.equals(that.routeType()));
    }
    // Reached for null and for any object that is not a GalviVioDirections. instanceof is false
    // for null, so no exception is thrown.
    return false;
  }

  /**
   * Mixes every property into one int by multiplying the running value by 1000003 and then XOR-ing
   * in the next field's hash. The field order therefore matters.
   */
  @Override
  public final int hashCode() {
    // For example, with user "a", whose hash is 97, the value becomes 1000003 after the first
    // multiply and 999970 after the XOR.
    int h$ = 1;
    // The multiply overflows int on later steps, and Java wraps it silently, which is expected
    // here.
    h$ *= 1000003;
    h$ ^= this.user.hashCode();
    h$ *= 1000003;
    h$ ^= this.profile.hashCode();
    h$ *= 1000003;
    h$ ^= this.resource.hashCode();
    h$ *= 1000003;
    h$ ^= this.coordinates.hashCode();
    h$ *= 1000003;
    h$ ^= this.baseUrl.hashCode();
    h$ *= 1000003;
    // A null optional contributes 0. This keeps the hash consistent with equals, which treats two
    // nulls as equal.
    h$ ^= (alternatives == null) ? 0 : this.alternatives.hashCode();
    h$ *= 1000003;
    h$ ^= (geometries == null) ? 0 : this.geometries.hashCode();
    h$ *= 1000003;
    h$ ^= (overview == null) ? 0 : this.overview.hashCode();
    h$ *= 1000003;
    h$ ^= (radius == null) ? 0 : this.radius.hashCode();
    h$ *= 1000003;
    h$ ^= (bearing == null) ? 0 : this.bearing.hashCode();
    h$ *= 1000003;
    h$ ^= (steps == null) ? 0 : this.steps.hashCode();
    h$ *= 1000003;
    h$ ^= (lessVerbose == null) ? 0 : this.lessVerbose.hashCode();
    h$ *= 1000003;
    h$ ^= (annotation == null) ? 0 : this.annotation.hashCode();
    h$ *= 1000003;
    h$ ^= (language == null) ? 0 : this.language.hashCode();
    h$ *= 1000003;
    h$ ^= (roundaboutExits == null) ? 0 : this.roundaboutExits.hashCode();
    h$ *= 1000003;
    h$ ^= (clientAppName == null) ? 0 : this.clientAppName.hashCode();
    h$ *= 1000003;
    h$ ^= (voiceInstructions == null) ? 0 : this.voiceInstructions.hashCode();
    h$ *= 1000003;
    h$ ^= (bannerInstructions == null) ? 0 : this.bannerInstructions.hashCode();
    h$ *= 1000003;
    h$ ^= (voiceUnits == null) ? 0 : this.voiceUnits.hashCode();
    h$ *= 1000003;
    h$ ^= (exclude == null) ? 0 : this.exclude.hashCode();
    h$ *= 1000003;
    h$ ^= (approaches == null) ? 0 : this.approaches.hashCode();
    h$ *= 1000003;
    h$ ^= (waypointIndices == null) ? 0 : this.waypointIndices.hashCode();
    h$ *= 1000003;
    h$ ^= (waypointNames == null) ? 0 : this.waypointNames.hashCode();
    h$ *= 1000003;
    h$ ^= (waypointTargets == null) ? 0 : this.waypointTargets.hashCode();
    h$ *= 1000003;
    h$ ^= (usePostMethod == null) ? 0 : this.usePostMethod.hashCode();
    h$ *= 1000003;
    h$ ^= (walkingOptions == null) ? 0 : this.walkingOptions.hashCode();
    h$ *= 1000003;
    h$ ^= (deviceId == null) ? 0 : this.deviceId.hashCode();
    h$ *= 1000003;
    h$ ^= (routeRefresh == null) ? 0 : this.routeRefresh.hashCode();
    h$ *= 1000003;
    h$ ^= (sessionId == null) ? 0 : this.sessionId.hashCode();
    h$ *= 1000003;
    h$ ^= (isSort == null) ? 0 : this.isSort.hashCode();
    h$ *= 1000003;
    h$ ^= (skipWaypoints == null) ? 0 : this.skipWaypoints.hashCode();
    h$ *= 1000003;
    h$ ^= (routeType == null) ? 0 : this.routeType.hashCode();
    // Equal instances produce the same result, because each step depends only on field values that
    // equals compares.
    return h$;
  }

  /**
   * Gives back a new Builder preloaded with this instance's values. Changes to that Builder cannot
   * alter this object, whose fields are final.
   */
  @Override
  public final GalviVioDirections.Builder toBuilder() {
    return new Builder(this);
  }

  /**
   * Holds pending values in public, non-final fields, so it can be filled over many calls and
   * reused. It does no validation until autoBuild.
   */
  public static final class Builder extends GalviVioDirections.Builder {
    /**
     * Because these fields are public, code can assign them directly and bypass the null checks in
     * the required setters. autoBuild still catches a null required value.
     */
    public String user;
    public String profile;
    public String resource;
    public List coordinates;
    public String baseUrl;
    /**
     * Optional values start as null in a new Builder and stay null unless a setter is called.
     */
    public Boolean alternatives;
    public String geometries;
    public String overview;
    public String radius;
    public String bearing;
    public Boolean steps;
    public Boolean lessVerbose;
    public String annotation;
    public String language;
    public Boolean roundaboutExits;
    public String clientAppName;
    public Boolean voiceInstructions;
    public Boolean bannerInstructions;
    public String voiceUnits;
    public String exclude;
    public String approaches;
    public String waypointIndices;
    public String waypointNames;
    public String waypointTargets;
    public Boolean usePostMethod;
    public WalkingOptions walkingOptions;
    public String deviceId;
    public Boolean routeRefresh;
    public String sessionId;
    public Boolean isSort;
    public Boolean skipWaypoints;
    public Integer routeType;
    /**
     * Every property starts as null here, so the five required setters must each be called before
     * autoBuild will succeed.
     */
    public Builder() {
    }
    /**
     * Copies each property through the source's accessors, so the result satisfies autoBuild
     * whenever the source already did.
     */
    public Builder(GalviVioDirections source) {
      this.user = source.user();
      this.profile = source.profile();
      this.resource = source.resource();
      // Stores the reference the accessor returns. When the source is this class, the Builder and
      // the source share one coordinates list.
      this.coordinates = source.coordinates();
      this.baseUrl = source.baseUrl();
      this.alternatives = source.alternatives();
      this.geometries = source.geometries();
      this.overview = source.overview();
      this.radius = source.radius();
      this.bearing = source.bearing();
      this.steps = source.steps();
      this.lessVerbose = source.lessVerbose();
      this.annotation = source.annotation();
      this.language = source.language();
      this.roundaboutExits = source.roundaboutExits();
      this.clientAppName = source.clientAppName();
      this.voiceInstructions = source.voiceInstructions();
      this.bannerInstructions = source.bannerInstructions();
      this.voiceUnits = source.voiceUnits();
      this.exclude = source.exclude();
      this.approaches = source.approaches();
      this.waypointIndices = source.waypointIndices();
      this.waypointNames = source.waypointNames();
      this.waypointTargets = source.waypointTargets();
      this.usePostMethod = source.usePostMethod();
      this.walkingOptions = source.walkingOptions();
      this.deviceId = source.deviceId();
      this.routeRefresh = source.routeRefresh();
      this.sessionId = source.sessionId();
      this.isSort = source.isSort();
      this.skipWaypoints = source.skipWaypoints();
      this.routeType = source.routeType();
    }
    /**
     * The five required setters reject null at once with NullPointerException, naming the
     * property, rather than waiting for autoBuild.
     */
    @Override
    public final GalviVioDirections.Builder user(String user) {
      // The message text is "Null user". The other required setters follow the same pattern with
      // their own property name.
      if (user == null) {
        throw new NullPointerException("Null user");
      }
      this.user = user;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder profile(String profile) {
      if (profile == null) {
        throw new NullPointerException("Null profile");
      }
      this.profile = profile;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder resource(String resource) {
      if (resource == null) {
        throw new NullPointerException("Null resource");
      }
      this.resource = resource;
      return this;
    }
    /**
     * Accepts an empty list. Only null is refused, here and in autoBuild.
     */
    @Override
    public final GalviVioDirections.Builder coordinates(List coordinates) {
      if (coordinates == null) {
        throw new NullPointerException("Null coordinates");
      }
      this.coordinates = coordinates;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder baseUrl(String baseUrl) {
      if (baseUrl == null) {
        throw new NullPointerException("Null baseUrl");
      }
      this.baseUrl = baseUrl;
      return this;
    }
    /**
     * Optional setters accept null, which clears a value set earlier, for example one copied in
     * from a source instance.
     */
    @Override
    public final GalviVioDirections.Builder alternatives(Boolean alternatives) {
      this.alternatives = alternatives;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder geometries(String geometries) {
      this.geometries = geometries;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder overview(String overview) {
      this.overview = overview;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder radius(String radius) {
      this.radius = radius;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder bearing(String bearing) {
      this.bearing = bearing;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder steps(Boolean steps) {
      this.steps = steps;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder lessVerbose(Boolean lessVerbose) {
      this.lessVerbose = lessVerbose;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder annotation(String annotation) {
      this.annotation = annotation;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder language(String language) {
      this.language = language;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder roundaboutExits(Boolean roundaboutExits) {
      this.roundaboutExits = roundaboutExits;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder clientAppName(String clientAppName) {
      this.clientAppName = clientAppName;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder voiceInstructions(Boolean voiceInstructions) {
      this.voiceInstructions = voiceInstructions;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder bannerInstructions(Boolean bannerInstructions) {
      this.bannerInstructions = bannerInstructions;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder voiceUnits(String voiceUnits) {
      this.voiceUnits = voiceUnits;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder exclude(String exclude) {
      this.exclude = exclude;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder approaches(String approaches) {
      this.approaches = approaches;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder waypointIndices(String waypointIndices) {
      this.waypointIndices = waypointIndices;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder waypointNames(String waypointNames) {
      this.waypointNames = waypointNames;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder waypointTargets(String waypointTargets) {
      this.waypointTargets = waypointTargets;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder usePostMethod(Boolean usePostMethod) {
      this.usePostMethod = usePostMethod;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder walkingOptions(WalkingOptions walkingOptions) {
      this.walkingOptions = walkingOptions;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder routeRefresh(Boolean routeRefresh) {
      this.routeRefresh = routeRefresh;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder sessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder isSort(Boolean isSort) {
      this.isSort = isSort;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder skipWaypoints(Boolean skipWaypoints) {
      this.skipWaypoints = skipWaypoints;
      return this;
    }
    @Override
    public final GalviVioDirections.Builder routeType(Integer routeType) {
      this.routeType = routeType;
      return this;
    }
    /**
     * Only usePostMethod and walkingOptions can be read back from the Builder. Each returns the
     * pending value, which is null if it was never set.
     */
    @Override
    public final Boolean usePostMethod() {
      return usePostMethod;
    }
    /**
     * Returns the pending reference as stored, without copying it.
     */
    @Override
    public final WalkingOptions walkingOptions() {
      return walkingOptions;
    }
    /**
     * Validates the five required properties and, if all are present, creates the immutable
     * instance. Optional properties are passed through unchecked, nulls included.
     */
    @Override
    public final GalviVioDirections autoBuild() {
      // Collects the names of every missing property, not just the first, so a single exception
      // reports them all.
      String missing = "";
      // Each missing name is added with a leading space. For example, with user and baseUrl unset,
      // missing becomes " user baseUrl".
      if (this.user == null) {
        missing += " user";
      }
      if (this.profile == null) {
        missing += " profile";
      }
      if (this.resource == null) {
        missing += " resource";
      }
      if (this.coordinates == null) {
        missing += " coordinates";
      }
      if (this.baseUrl == null) {
        missing += " baseUrl";
      }
      // An empty result means all five checks passed, so no property name was added.
      if (!missing.isEmpty()) {
        // Continuing the example, the message reads "Missing required properties: user baseUrl".
        // The Builder is left unchanged, so the caller can set the values and try again.
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call creates a new instance, so one Builder can produce several objects. Later setter
      // calls do not affect instances already built.
      return new AutoValue_GalviVioDirections(
          this.user,
          this.profile,
          this.resource,
          this.coordinates,
          this.baseUrl,
          this.alternatives,
          this.geometries,
          this.overview,
          this.radius,
          this.bearing,
          this.steps,
          this.lessVerbose,
          this.annotation,
          this.language,
          this.roundaboutExits,
          this.clientAppName,
          this.voiceInstructions,
          this.bannerInstructions,
          this.voiceUnits,
          this.exclude,
          this.approaches,
          this.waypointIndices,
          this.waypointNames,
          this.waypointTargets,
          this.usePostMethod,
          this.walkingOptions,
          this.deviceId,
          this.routeRefresh,
          this.sessionId,
          this.isSort,
          this.skipWaypoints,
          this.routeType);
    }
  }

}
