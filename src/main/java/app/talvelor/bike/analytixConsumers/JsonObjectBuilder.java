package app.talvelor.bike.analytixConsumers;

import java.util.LinkedHashMap;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Collects entries in insertion order; a repeated key replaces the earlier value but keeps its
 * position.
 */
public final class JsonObjectBuilder {
  public final LinkedHashMap map = new LinkedHashMap();

  public final void putString(String key, String value) {
    JsonPrimitive jsonPrimitive = JsonElementKt.JsonPrimitive(value);
    this.map.put(key, jsonPrimitive);
  }

  /**
   * A null number is stored as JSON null rather than omitted; a number is an unquoted literal.
   */
  public final void putNumber(String key, Number number) {
    JsonPrimitive jsonPrimitive = JsonElementKt.JsonPrimitive(number);
    this.map.put(key, jsonPrimitive);
  }

  /** Stores a string value (null becomes JSON null). */
  public final JsonElement put(String key, String value) {
    return (JsonElement) this.map.put(key, JsonElementKt.JsonPrimitive(value));
  }

  /** Stores a number value (null becomes JSON null). */
  public final JsonElement put(String key, Number value) {
    return (JsonElement) this.map.put(key, JsonElementKt.JsonPrimitive(value));
  }

  /** Stores a boolean value (null becomes JSON null). */
  public final JsonElement put(String key, Boolean value) {
    return (JsonElement) this.map.put(key, JsonElementKt.JsonPrimitive(value));
  }

  /** Stores an already built JSON element. */
  public final JsonElement put(String key, JsonElement element) {
    return (JsonElement) this.map.put(key, element);
  }

  /**
   * Wraps the live map, so later puts on this builder may show in the built object.
   */
  public final JsonObject build() {
    return new JsonObject(this.map);
  }
}
