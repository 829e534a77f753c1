package app.talvelor.bike.analytixConsumers;

import java.util.LinkedHashMap;

import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Collects entries in insertion order; a repeated key replaces the earlier value but keeps its
 * position.
 */
public final class JsonObjectBuilder {
  public final LinkedHashMap map = new LinkedHashMap();

  public final void putString(String str, String str2) {
    JsonPrimitive jsonPrimitive = JsonElementKt.JsonPrimitive(str2);
    this.map.put(str, jsonPrimitive);
  }

  /**
   * A null number is stored as JSON null rather than omitted; the false flag marks the literal as
   * unquoted.
   */
  public final void putNumber(String str, Number number) {
    InlineClassDescriptor descriptor = (InlineClassDescriptor) JsonElementKt.getJsonUnquotedLiteralDescriptor();
    JsonPrimitive jsonPrimitive = number == null ? JsonNull.INSTANCE : new JsonLiteral(number, false, null);
    this.map.put(str, jsonPrimitive);
  }

  /**
   * Wraps the live map, so later puts on this builder may show in the built object.
   */
  public final JsonObject build() {
    return new JsonObject(this.map);
  }
}
