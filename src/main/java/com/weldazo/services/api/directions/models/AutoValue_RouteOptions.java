/*
 * Converts RouteOptions values to and from JSON objects with Gson, and provides the concrete
 * subclass that the reader creates. The constructor passes every value unchanged to
 * $AutoValue_RouteOptions, so this class adds no state of its own. GsonTypeAdapter.write emits
 * each property under a fixed key in a fixed order. GsonTypeAdapter.read accepts keys in any
 * order, ignores unknown keys and JSON nulls, and hands the collected values to the constructor.
 * Both methods share lazily filled, volatile caches of per-type delegate adapters taken from the
 * Gson instance, so nothing needs to be resolved before the first call.
 */
package com.weldazo.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.weldazo.services.api.directions.WalkingOptions;

import java.io.IOException;
import java.util.List;

/**
 * Package-private final subclass that is reached from outside through the RouteOptions type; the
 * nested adapter's read method builds instances through this constructor.
 */
final class AutoValue_RouteOptions extends $AutoValue_RouteOptions {

  /**
   * Parameters are positional and must follow the superclass constructor's order exactly. Most of
   * them are String, so swapping two still compiles but silently stores each value under the
   * other's accessor. Any of them may be null: this class adds no checks, and read passes null for
   * every key missing from the JSON.
   */
  public AutoValue_RouteOptions(
    final String baseUrl,
    final String deviceID,
    final String user,
    final String profile,
    final String resource,
    final List<String> coordinates,
    final Boolean alternatives,
    final String language,
    final String radiuses,
    final String bearings,
    final Boolean lessverbose,
    final String geometries,
    final String overview,
    final Boolean steps,
    final String annotations,
    final String exclude,
    final Boolean roundaboutExits,
    final Boolean voiceInstructions,
    final Boolean bannerInstructions,
    final Boolean skipWaypoints,
    final String voiceUnits,
    final String accessToken,
    final String requestUuid,
    final String sessionId,
    final String approaches,
    final String waypointIndices,
    final String waypointNames,
    final String waypointTargets,
    final WalkingOptions walkingOptions,
    final Integer routeType,
    final Boolean isSort,
    final Boolean routeRefresh) {
    // Each argument is forwarded exactly as received; there is no copying or validation at this
    // level, so the coordinates argument is handed on as the same reference.
    super(
      baseUrl,
      deviceID,
      user,
      profile,
      resource,
      coordinates,
      alternatives,
      language,
      radiuses,
      bearings,
      lessverbose,
      geometries,
      overview,
      steps,
      annotations,
      exclude,
      roundaboutExits,
      voiceInstructions,
      bannerInstructions,
      skipWaypoints,
      voiceUnits,
      accessToken,
      requestUuid,
      sessionId,
      approaches,
      waypointIndices,
      waypointNames,
      waypointTargets,
      walkingOptions,
      routeType,
      isSort,
      routeRefresh);
  }

  /**
   * Writes a RouteOptions as one flat JSON object and reads such an object back into an
   * AutoValue_RouteOptions. The key names used by write and read match one for one, so the output
   * of write reads back to the same property values, with nulls staying null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RouteOptions> {

    /**
     * Source of every delegate adapter. Because delegates come from gson.getAdapter, any adapter
     * registered on this Gson for String, Boolean, Integer, List<String> or WalkingOptions is the
     * one used here.
     */
    public final Gson gson;
    /**
     * One delegate is shared by every String property in both write and read, and is filled on
     * first use. The field is volatile, so a delegate stored by one thread is visible to others.
     * If two threads both find it null, each makes its own getAdapter call, and either result
     * works.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Cached delegate for coordinates, the only List<String> property; it is resolved through a
     * parameterized TypeToken so that Gson applies its String element handling.
     */
    public volatile TypeAdapter<List<String>> listAdapter;
    /**
     * A single Boolean delegate serves alternatives, lessverbose, steps, roundabout_exits,
     * voice_instructions, banner_instructions, skip_waypoints, isSort and routeRefresh.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;
    /**
     * Delegate for the nested walkingOptions object, resolved through Gson like the others so that
     * its own registered adapter does the nested work.
     */
    public volatile TypeAdapter<WalkingOptions> walkingOptionsAdapter;
    /**
     * Delegate for routeType, the only Integer property.
     */
    public volatile TypeAdapter<Integer> integerAdapter;

    /**
     * Stores the Gson instance only; delegates are looked up lazily on first use rather than here,
     * so creating the adapter does no registry lookups.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    /**
     * The unchecked suppression covers the cast of the List adapter, because getAdapter on a
     * TypeToken built by getParameterized returns a wildcard-typed adapter.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void write(final JsonWriter jsonWriter, final RouteOptions object) throws IOException {
      // A null RouteOptions becomes a bare JSON null instead of an object, which read turns back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every property follows the same pattern: write the key, then write either an explicit null
      // or the value through the cached delegate. Whether a null actually appears in the output
      // depends on the writer's serializeNulls setting; when it is off, JsonWriter drops the
      // pending key together with the null.
      jsonWriter.name("baseUrl");
      if (object.baseUrl() == null) {
        jsonWriter.nullValue();
      }
      else {
        // The volatile field is read once into a local, so the null check and the write use the
        // same reference even if another thread stores a delegate in between. The chained
        // assignment fills both the cache and the local.
        TypeAdapter<String> baseUrlTypeAdapter = this.stringAdapter;
        if (baseUrlTypeAdapter == null) {
          this.stringAdapter = baseUrlTypeAdapter = gson.getAdapter(String.class);
        }
        baseUrlTypeAdapter.write(jsonWriter, object.baseUrl());
      }
      jsonWriter.name("deviceID");
      if (object.deviceID() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> deviceIDTypeAdapter = this.stringAdapter;
        if (deviceIDTypeAdapter == null) {
          this.stringAdapter = deviceIDTypeAdapter = gson.getAdapter(String.class);
        }
        deviceIDTypeAdapter.write(jsonWriter, object.deviceID());
      }
      jsonWriter.name("user");
      if (object.user() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> userTypeAdapter = this.stringAdapter;
        if (userTypeAdapter == null) {
          this.stringAdapter = userTypeAdapter = gson.getAdapter(String.class);
        }
        userTypeAdapter.write(jsonWriter, object.user());
      }
      jsonWriter.name("profile");
      if (object.profile() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> profileTypeAdapter = this.stringAdapter;
        if (profileTypeAdapter == null) {
          this.stringAdapter = profileTypeAdapter = gson.getAdapter(String.class);
        }
        profileTypeAdapter.write(jsonWriter, object.profile());
      }
      jsonWriter.name("resource");
      if (object.resource() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> resourceTypeAdapter = this.stringAdapter;
        if (resourceTypeAdapter == null) {
          this.stringAdapter = resourceTypeAdapter = gson.getAdapter(String.class);
        }
        resourceTypeAdapter.write(jsonWriter, object.resource());
      }
      // coordinates is written as a JSON array of strings, such as ["a","b"], by the List<String>
      // delegate, unlike the other list-like properties, which travel as single strings.
      jsonWriter.name("coordinates");
      if (object.coordinates() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<List<String>> coordinatesTypeAdapter = this.listAdapter;
        if (coordinatesTypeAdapter == null) {

          // The cast is needed because the TypeToken is built at runtime and has no static element
          // type; it holds only as long as the token stays List of String.
          this.listAdapter = coordinatesTypeAdapter =
          (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        coordinatesTypeAdapter.write(jsonWriter, object.coordinates());
      }
      // Boolean properties are written as JSON true or false through the shared Boolean delegate;
      // a null Boolean is written as null, never as false.
      jsonWriter.name("alternatives");
      if (object.alternatives() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> alternativesTypeAdapter = this.booleanAdapter;
        if (alternativesTypeAdapter == null) {

          this.booleanAdapter = alternativesTypeAdapter = gson.getAdapter(Boolean.class);
        }
        alternativesTypeAdapter.write(jsonWriter, object.alternatives());
      }
      jsonWriter.name("language");
      if (object.language() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> languageTypeAdapter = this.stringAdapter;
        if (languageTypeAdapter == null) {
          this.stringAdapter = languageTypeAdapter = gson.getAdapter(String.class);
        }
        languageTypeAdapter.write(jsonWriter, object.language());
      }
      jsonWriter.name("radiuses");
      if (object.radiuses() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> radiusesTypeAdapter = this.stringAdapter;
        if (radiusesTypeAdapter == null) {
          this.stringAdapter = radiusesTypeAdapter = gson.getAdapter(String.class);
        }
        radiusesTypeAdapter.write(jsonWriter, object.radiuses());
      }
      jsonWriter.name("bearings");
      if (object.bearings() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> bearingsTypeAdapter = this.stringAdapter;
        if (bearingsTypeAdapter == null) {
          this.stringAdapter = bearingsTypeAdapter = gson.getAdapter(String.class);
        }
        bearingsTypeAdapter.write(jsonWriter, object.bearings());
      }
      // The key is all lowercase while the accessor is lessVerbose(). read matches the same
      // lowercase key, so renaming only one side breaks round-tripping for this property.
      jsonWriter.name("lessverbose");
      if (object.lessVerbose() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> lessVerboseTypeAdapter = this.booleanAdapter;
        if (lessVerboseTypeAdapter == null) {

          this.booleanAdapter = lessVerboseTypeAdapter = gson.getAdapter(Boolean.class);
        }
        lessVerboseTypeAdapter.write(jsonWriter, object.lessVerbose());
      }
      jsonWriter.name("geometries");
      if (object.geometries() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> geometriesTypeAdapter = this.stringAdapter;
        if (geometriesTypeAdapter == null) {
          this.stringAdapter = geometriesTypeAdapter = gson.getAdapter(String.class);
        }
        geometriesTypeAdapter.write(jsonWriter, object.geometries());
      }
      jsonWriter.name("overview");
      if (object.overview() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> overviewTypeAdapter = this.stringAdapter;
        if (overviewTypeAdapter == null) {
          this.stringAdapter = overviewTypeAdapter = gson.getAdapter(String.class);
        }
        overviewTypeAdapter.write(jsonWriter, object.overview());
      }
      jsonWriter.name("steps");
      if (object.steps() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> stepsTypeAdapter = this.booleanAdapter;
        if (stepsTypeAdapter == null) {

          this.booleanAdapter = stepsTypeAdapter = gson.getAdapter(Boolean.class);
        }
        stepsTypeAdapter.write(jsonWriter, object.steps());
      }
      jsonWriter.name("annotations");
      if (object.annotations() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> annotationsTypeAdapter = this.stringAdapter;
        if (annotationsTypeAdapter == null) {
          this.stringAdapter = annotationsTypeAdapter = gson.getAdapter(String.class);
        }
        annotationsTypeAdapter.write(jsonWriter, object.annotations());
      }
      jsonWriter.name("exclude");
      if (object.exclude() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> excludeTypeAdapter = this.stringAdapter;
        if (excludeTypeAdapter == null) {
          this.stringAdapter = excludeTypeAdapter = gson.getAdapter(String.class);
        }
        excludeTypeAdapter.write(jsonWriter, object.exclude());
      }
      // From here several keys are snake_case although the accessors are camelCase; read matches
      // the JSON names, not the Java names.
      jsonWriter.name("roundabout_exits");
      if (object.roundaboutExits() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> roundaboutExitsTypeAdapter = this.booleanAdapter;
        if (roundaboutExitsTypeAdapter == null) {

          this.booleanAdapter = roundaboutExitsTypeAdapter = gson.getAdapter(Boolean.class);
        }
        roundaboutExitsTypeAdapter.write(jsonWriter, object.roundaboutExits());
      }
      jsonWriter.name("voice_instructions");
      if (object.voiceInstructions() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> voiceInstructionsTypeAdapter = this.booleanAdapter;
        if (voiceInstructionsTypeAdapter == null) {

          this.booleanAdapter = voiceInstructionsTypeAdapter = gson.getAdapter(Boolean.class);
        }
        voiceInstructionsTypeAdapter.write(jsonWriter, object.voiceInstructions());
      }
      jsonWriter.name("banner_instructions");
      if (object.bannerInstructions() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> bannerInstructionsTypeAdapter = this.booleanAdapter;
        if (bannerInstructionsTypeAdapter == null) {

          this.booleanAdapter = bannerInstructionsTypeAdapter = gson.getAdapter(Boolean.class);
        }
        bannerInstructionsTypeAdapter.write(jsonWriter, object.bannerInstructions());
      }
      jsonWriter.name("skip_waypoints");
      if (object.skipWaypoints() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> skipWaypointsTypeAdapter = this.booleanAdapter;
        if (skipWaypointsTypeAdapter == null) {

          this.booleanAdapter = skipWaypointsTypeAdapter = gson.getAdapter(Boolean.class);
        }
        skipWaypointsTypeAdapter.write(jsonWriter, object.skipWaypoints());
      }
      jsonWriter.name("voice_units");
      if (object.voiceUnits() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> voiceUnitsTypeAdapter = this.stringAdapter;
        if (voiceUnitsTypeAdapter == null) {
          this.stringAdapter = voiceUnitsTypeAdapter = gson.getAdapter(String.class);
        }
        voiceUnitsTypeAdapter.write(jsonWriter, object.voiceUnits());
      }
      // The access token is written like any other string, so the output of write contains it in
      // plain text whenever it is set.
      jsonWriter.name("access_token");
      if (object.accessToken() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> accessTokenTypeAdapter = this.stringAdapter;
        if (accessTokenTypeAdapter == null) {
          this.stringAdapter = accessTokenTypeAdapter = gson.getAdapter(String.class);
        }
        accessTokenTypeAdapter.write(jsonWriter, object.accessToken());
      }
      // requestUuid is stored under the key uuid; the "uuid" case in read is its counterpart.
      jsonWriter.name("uuid");
      if (object.requestUuid() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> requestUuidTypeAdapter = this.stringAdapter;
        if (requestUuidTypeAdapter == null) {
          this.stringAdapter = requestUuidTypeAdapter = gson.getAdapter(String.class);
        }
        requestUuidTypeAdapter.write(jsonWriter, object.requestUuid());
      }
      jsonWriter.name("sessionId");
      if (object.sessionId() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> sessionIdTypeAdapter = this.stringAdapter;
        if (sessionIdTypeAdapter == null) {
          this.stringAdapter = sessionIdTypeAdapter = gson.getAdapter(String.class);
        }
        sessionIdTypeAdapter.write(jsonWriter, object.sessionId());
      }
      jsonWriter.name("approaches");
      if (object.approaches() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> approachesTypeAdapter = this.stringAdapter;
        if (approachesTypeAdapter == null) {
          this.stringAdapter = approachesTypeAdapter = gson.getAdapter(String.class);
        }
        approachesTypeAdapter.write(jsonWriter, object.approaches());
      }
      // waypointIndices is written under the key waypoints, which differs from the accessor name;
      // its value stays a single string rather than an array.
      jsonWriter.name("waypoints");
      if (object.waypointIndices() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> waypointIndicesTypeAdapter = this.stringAdapter;
        if (waypointIndicesTypeAdapter == null) {
          this.stringAdapter = waypointIndicesTypeAdapter = gson.getAdapter(String.class);
        }
        waypointIndicesTypeAdapter.write(jsonWriter, object.waypointIndices());
      }
      jsonWriter.name("waypoint_names");
      if (object.waypointNames() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> waypointNamesTypeAdapter = this.stringAdapter;
        if (waypointNamesTypeAdapter == null) {
          this.stringAdapter = waypointNamesTypeAdapter = gson.getAdapter(String.class);
        }
        waypointNamesTypeAdapter.write(jsonWriter, object.waypointNames());
      }
      jsonWriter.name("waypoint_targets");
      if (object.waypointTargets() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> waypointTargetsTypeAdapter = this.stringAdapter;
        if (waypointTargetsTypeAdapter == null) {
          this.stringAdapter = waypointTargetsTypeAdapter = gson.getAdapter(String.class);
        }
        waypointTargetsTypeAdapter.write(jsonWriter, object.waypointTargets());
      }
      // The nested WalkingOptions is written by whatever adapter Gson resolves for that class, and
      // appears as a JSON value nested inside this object.
      jsonWriter.name("walkingOptions");
      if (object.walkingOptions() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<WalkingOptions> walkingOptionsTypeAdapter = this.walkingOptionsAdapter;
        if (walkingOptionsTypeAdapter == null) {

          this.walkingOptionsAdapter = walkingOptionsTypeAdapter = gson.getAdapter(WalkingOptions.class);
        }
        walkingOptionsTypeAdapter.write(jsonWriter, object.walkingOptions());
      }
      // routeType gets its own cached Integer delegate and is written as a JSON number.
      jsonWriter.name("routeType");
      if (object.routeType() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Integer> routeTypeTypeAdapter = this.integerAdapter;
        if (routeTypeTypeAdapter == null) {
          this.integerAdapter = routeTypeTypeAdapter = gson.getAdapter(Integer.class);
        }
        routeTypeTypeAdapter.write(jsonWriter, object.routeType());
      }
      jsonWriter.name("isSort");
      if (object.isSort() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> isSortTypeAdapter = this.booleanAdapter;
        if (isSortTypeAdapter == null) {

          this.booleanAdapter = isSortTypeAdapter = gson.getAdapter(Boolean.class);
        }
        isSortTypeAdapter.write(jsonWriter, object.isSort());
      }
      // routeRefresh is the last key written. The order of these blocks fixes the key order in the
      // output, though read does not depend on it.
      jsonWriter.name("routeRefresh");
      if (object.routeRefresh() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Boolean> routeRefreshTypeAdapter = this.booleanAdapter;
        if (routeRefreshTypeAdapter == null) {

          this.booleanAdapter = routeRefreshTypeAdapter = gson.getAdapter(Boolean.class);
        }
        routeRefreshTypeAdapter.write(jsonWriter, object.routeRefresh());
      }
      // Closing the object completes the value. An exception from any delegate above leaves the
      // object unterminated in the writer.
      jsonWriter.endObject();
    }

    /**
     * The suppression covers the same List adapter cast as in write.
     */
    @SuppressWarnings("unchecked")
    @Override
    public RouteOptions read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields null rather than an instance. The token is consumed with
      // nextNull so the reader moves past it for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token does not start an object, so an array or a primitive
      // in place of a RouteOptions fails here.
      jsonReader.beginObject();
      // Every local starts as null, so a key missing from the JSON leaves its property null in the
      // result.
      String baseUrl = null;
      String deviceID = null;
      String user = null;
      String profile = null;
      String resource = null;
      List<String> coordinates = null;
      Boolean alternatives = null;
      String language = null;
      String radiuses = null;
      String bearings = null;
      Boolean lessverbose = null;
      String geometries = null;
      String overview = null;
      Boolean steps = null;
      String annotations = null;
      String exclude = null;
      Boolean roundaboutExits = null;
      Boolean voiceInstructions = null;
      Boolean bannerInstructions = null;
      Boolean skipWaypoints = null;
      String voiceUnits = null;
      String accessToken = null;
      String requestUuid = null;
      String sessionId = null;
      String approaches = null;
      String waypointIndices = null;
      String waypointNames = null;
      String waypointTargets = null;
      WalkingOptions walkingOptions = null;
      Integer routeType = null;
      Boolean isSort = null;
      Boolean routeRefresh = null;
      // Walks the object's members in whatever order they appear. For example,
      // {"profile":"p","uuid":"u","extra":1,"steps":null} sets profile to "p" and requestUuid to
      // "u". The default branch skips extra, and the null check leaves steps null, as are all the
      // other properties.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null for any key is consumed before dispatch, so delegates never see a NULL
        // token. With duplicate keys, a later null does not clear an earlier value, but a later
        // non-null value replaces it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively; "Steps" or "lessVerbose" fall through to
        // the default branch and are ignored.
        switch (_name) {
          case "baseUrl": {
            // Uses the same read-once caching as write, and the caches are shared, so whichever
            // method runs first fills them.
            TypeAdapter<String> baseUrlTypeAdapter = this.stringAdapter;
            if (baseUrlTypeAdapter == null) {
              this.stringAdapter = baseUrlTypeAdapter = gson.getAdapter(String.class);
            }
            baseUrl = baseUrlTypeAdapter.read(jsonReader);
            break;
          }
          case "deviceID": {
            TypeAdapter<String> deviceIDTypeAdapter = this.stringAdapter;
            if (deviceIDTypeAdapter == null) {
              this.stringAdapter = deviceIDTypeAdapter = gson.getAdapter(String.class);
            }
            deviceID = deviceIDTypeAdapter.read(jsonReader);
            break;
          }
          case "user": {
            TypeAdapter<String> userTypeAdapter = this.stringAdapter;
            if (userTypeAdapter == null) {
              this.stringAdapter = userTypeAdapter = gson.getAdapter(String.class);
            }
            user = userTypeAdapter.read(jsonReader);
            break;
          }
          case "profile": {
            TypeAdapter<String> profileTypeAdapter = this.stringAdapter;
            if (profileTypeAdapter == null) {
              this.stringAdapter = profileTypeAdapter = gson.getAdapter(String.class);
            }
            profile = profileTypeAdapter.read(jsonReader);
            break;
          }
          case "resource": {
            TypeAdapter<String> resourceTypeAdapter = this.stringAdapter;
            if (resourceTypeAdapter == null) {
              this.stringAdapter = resourceTypeAdapter = gson.getAdapter(String.class);
            }
            resource = resourceTypeAdapter.read(jsonReader);
            break;
          }
          // Expects a JSON array. The List<String> delegate builds the list, and Gson decides
          // which list class the result is.
          case "coordinates": {
            TypeAdapter<List<String>> coordinatesTypeAdapter = this.listAdapter;
            if (coordinatesTypeAdapter == null) {
              this.listAdapter = coordinatesTypeAdapter =
              (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            coordinates = coordinatesTypeAdapter.read(jsonReader);
            break;
          }
          case "alternatives": {
            TypeAdapter<Boolean> alternativesTypeAdapter = this.booleanAdapter;
            if (alternativesTypeAdapter == null) {
              this.booleanAdapter = alternativesTypeAdapter = gson.getAdapter(Boolean.class);
            }
            alternatives = alternativesTypeAdapter.read(jsonReader);
            break;
          }
          case "language": {
            TypeAdapter<String> languageTypeAdapter = this.stringAdapter;
            if (languageTypeAdapter == null) {
              this.stringAdapter = languageTypeAdapter = gson.getAdapter(String.class);
            }
            language = languageTypeAdapter.read(jsonReader);
            break;
          }
          case "radiuses": {
            TypeAdapter<String> radiusesTypeAdapter = this.stringAdapter;
            if (radiusesTypeAdapter == null) {
              this.stringAdapter = radiusesTypeAdapter = gson.getAdapter(String.class);
            }
            radiuses = radiusesTypeAdapter.read(jsonReader);
            break;
          }
          case "bearings": {
            TypeAdapter<String> bearingsTypeAdapter = this.stringAdapter;
            if (bearingsTypeAdapter == null) {
              this.stringAdapter = bearingsTypeAdapter = gson.getAdapter(String.class);
            }
            bearings = bearingsTypeAdapter.read(jsonReader);
            break;
          }
          // The lowercase lessverbose key mirrors write and fills the local that is passed
          // positionally as lessverbose.
          case "lessverbose": {
            TypeAdapter<Boolean> lessVerboseTypeAdapter = this.booleanAdapter;
            if (lessVerboseTypeAdapter == null) {
              this.booleanAdapter = lessVerboseTypeAdapter = gson.getAdapter(Boolean.class);
            }
            lessverbose = lessVerboseTypeAdapter.read(jsonReader);
            break;
          }
          case "geometries": {
            TypeAdapter<String> geometriesTypeAdapter = this.stringAdapter;
            if (geometriesTypeAdapter == null) {
              this.stringAdapter = geometriesTypeAdapter = gson.getAdapter(String.class);
            }
            geometries = geometriesTypeAdapter.read(jsonReader);
            break;
          }
          case "overview": {
            TypeAdapter<String> overviewTypeAdapter = this.stringAdapter;
            if (overviewTypeAdapter == null) {
              this.stringAdapter = overviewTypeAdapter = gson.getAdapter(String.class);
            }
            overview = overviewTypeAdapter.read(jsonReader);
            break;
          }
          case "steps": {
            TypeAdapter<Boolean> stepsTypeAdapter = this.booleanAdapter;
            if (stepsTypeAdapter == null) {
              this.booleanAdapter = stepsTypeAdapter = gson.getAdapter(Boolean.class);
            }
            steps = stepsTypeAdapter.read(jsonReader);
            break;
          }
          case "annotations": {
            TypeAdapter<String> annotationsTypeAdapter = this.stringAdapter;
            if (annotationsTypeAdapter == null) {
              this.stringAdapter = annotationsTypeAdapter = gson.getAdapter(String.class);
            }
            annotations = annotationsTypeAdapter.read(jsonReader);
            break;
          }
          case "exclude": {
            TypeAdapter<String> excludeTypeAdapter = this.stringAdapter;
            if (excludeTypeAdapter == null) {
              this.stringAdapter = excludeTypeAdapter = gson.getAdapter(String.class);
            }
            exclude = excludeTypeAdapter.read(jsonReader);
            break;
          }
          // snake_case keys mirror the names emitted by write, and each fills its camelCase local.
          case "roundabout_exits": {
            TypeAdapter<Boolean> roundaboutExitsTypeAdapter = this.booleanAdapter;
            if (roundaboutExitsTypeAdapter == null) {
              this.booleanAdapter = roundaboutExitsTypeAdapter = gson.getAdapter(Boolean.class);
            }
            roundaboutExits = roundaboutExitsTypeAdapter.read(jsonReader);
            break;
          }
          case "voice_instructions": {
            TypeAdapter<Boolean> voiceInstructionsTypeAdapter = this.booleanAdapter;
            if (voiceInstructionsTypeAdapter == null) {
              this.booleanAdapter = voiceInstructionsTypeAdapter = gson.getAdapter(Boolean.class);
            }
            voiceInstructions = voiceInstructionsTypeAdapter.read(jsonReader);
            break;
          }
          case "banner_instructions": {
            TypeAdapter<Boolean> bannerInstructionsTypeAdapter = this.booleanAdapter;
            if (bannerInstructionsTypeAdapter == null) {
              this.booleanAdapter = bannerInstructionsTypeAdapter = gson.getAdapter(Boolean.class);
            }
            bannerInstructions = bannerInstructionsTypeAdapter.read(jsonReader);
            break;
          }
          case "skip_waypoints": {
            TypeAdapter<Boolean> skipWaypointsTypeAdapter = this.booleanAdapter;
            if (skipWaypointsTypeAdapter == null) {
              this.booleanAdapter = skipWaypointsTypeAdapter = gson.getAdapter(Boolean.class);
            }
            skipWaypoints = skipWaypointsTypeAdapter.read(jsonReader);
            break;
          }
          case "voice_units": {
            TypeAdapter<String> voiceUnitsTypeAdapter = this.stringAdapter;
            if (voiceUnitsTypeAdapter == null) {
              this.stringAdapter = voiceUnitsTypeAdapter = gson.getAdapter(String.class);
            }
            voiceUnits = voiceUnitsTypeAdapter.read(jsonReader);
            break;
          }
          case "access_token": {
            TypeAdapter<String> accessTokenTypeAdapter = this.stringAdapter;
            if (accessTokenTypeAdapter == null) {
              this.stringAdapter = accessTokenTypeAdapter = gson.getAdapter(String.class);
            }
            accessToken = accessTokenTypeAdapter.read(jsonReader);
            break;
          }
          // The uuid key fills requestUuid.
          case "uuid": {
            TypeAdapter<String> requestUuidTypeAdapter = this.stringAdapter;
            if (requestUuidTypeAdapter == null) {
              this.stringAdapter = requestUuidTypeAdapter = gson.getAdapter(String.class);
            }
            requestUuid = requestUuidTypeAdapter.read(jsonReader);
            break;
          }
          case "sessionId": {
            TypeAdapter<String> sessionIdTypeAdapter = this.stringAdapter;
            if (sessionIdTypeAdapter == null) {
              this.stringAdapter = sessionIdTypeAdapter = gson.getAdapter(String.class);
            }
            sessionId = sessionIdTypeAdapter.read(jsonReader);
            break;
          }
          case "approaches": {
            TypeAdapter<String> approachesTypeAdapter = this.stringAdapter;
            if (approachesTypeAdapter == null) {
              this.stringAdapter = approachesTypeAdapter = gson.getAdapter(String.class);
            }
            approaches = approachesTypeAdapter.read(jsonReader);
            break;
          }
          // The waypoints key fills waypointIndices and expects a string value, as write produces.
          case "waypoints": {
            TypeAdapter<String> waypointIndicesTypeAdapter = this.stringAdapter;
            if (waypointIndicesTypeAdapter == null) {
              this.stringAdapter = waypointIndicesTypeAdapter = gson.getAdapter(String.class);
            }
            waypointIndices = waypointIndicesTypeAdapter.read(jsonReader);
            break;
          }
          case "waypoint_names": {
            TypeAdapter<String> waypointNamesTypeAdapter = this.stringAdapter;
            if (waypointNamesTypeAdapter == null) {
              this.stringAdapter = waypointNamesTypeAdapter = gson.getAdapter(String.class);
            }
            waypointNames = waypointNamesTypeAdapter.read(jsonReader);
            break;
          }
          case "waypoint_targets": {
            TypeAdapter<String> waypointTargetsTypeAdapter = this.stringAdapter;
            if (waypointTargetsTypeAdapter == null) {
              this.stringAdapter = waypointTargetsTypeAdapter = gson.getAdapter(String.class);
            }
            waypointTargets = waypointTargetsTypeAdapter.read(jsonReader);
            break;
          }
          // The whole nested object is handed to the WalkingOptions delegate. If that delegate
          // throws on a malformed nested value, this read ends without a result.
          case "walkingOptions": {
            TypeAdapter<WalkingOptions> walkingOptionsTypeAdapter = this.walkingOptionsAdapter;
            if (walkingOptionsTypeAdapter == null) {
              this.walkingOptionsAdapter =
                  walkingOptionsTypeAdapter = gson.getAdapter(WalkingOptions.class);
            }
            walkingOptions = walkingOptionsTypeAdapter.read(jsonReader);
            break;
          }
          // A value the Integer delegate cannot parse makes it throw, which aborts the whole read.
          case "routeType": {
            TypeAdapter<Integer> routeTypeTypeAdapter = this.integerAdapter;
            if (routeTypeTypeAdapter == null) {
              this.integerAdapter = routeTypeTypeAdapter = gson.getAdapter(Integer.class);
            }
            routeType = routeTypeTypeAdapter.read(jsonReader);
            break;
          }
          case "isSort": {
            TypeAdapter<Boolean> isSortTypeAdapter = this.booleanAdapter;
            if (isSortTypeAdapter == null) {
              this.booleanAdapter = isSortTypeAdapter = gson.getAdapter(Boolean.class);
            }
            isSort = isSortTypeAdapter.read(jsonReader);
            break;
          }
          case "routeRefresh": {
            TypeAdapter<Boolean> routeRefreshTypeAdapter = this.booleanAdapter;
            if (routeRefreshTypeAdapter == null) {
              this.booleanAdapter = routeRefreshTypeAdapter = gson.getAdapter(Boolean.class);
            }
            routeRefresh = routeRefreshTypeAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their entire value, including nested objects or
          // arrays. Extra input properties therefore cause no failure, and the reader stays
          // positioned at the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // endObject succeeds only after hasNext reports no more members, that is, once every member
      // has been consumed by a delegate, by nextNull or by skipValue.
      jsonReader.endObject();
      // Arguments follow the constructor's positional order. Adding a property means changing the
      // local, the case, the write block and this argument list together.
      return new AutoValue_RouteOptions(baseUrl, deviceID, user, profile, resource, coordinates,
        alternatives, language, radiuses, bearings, lessverbose, geometries, overview, steps,
        annotations, exclude, roundaboutExits, voiceInstructions, bannerInstructions,
        skipWaypoints, voiceUnits, accessToken, requestUuid, sessionId, approaches, waypointIndices,
        waypointNames, waypointTargets, walkingOptions, routeType, isSort, routeRefresh);
    }
  }
}
