/*
 * Converts RouteLeg values to and from JSON objects with the keys distance, duration, summary,
 * steps and annotation, using Gson. The outer class only passes its five values up to
 * $AutoValue_RouteLeg. Its nested adapter writes each value under its key and reads the keys back
 * into a new instance. Adapters for each field type are fetched from the shared Gson instance on
 * first use and kept in volatile fields, so later calls reuse them and distance and duration share
 * one Double adapter.
 */
package com.weldazo.services.api.directions.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_RouteLeg
  extends $AutoValue_RouteLeg
{
  /**
   * Any of the five values may be null, since read() passes null for every key that is absent or
   * holds JSON null.
   */
  public AutoValue_RouteLeg(final Double distance, final Double duration, final String summary, final List<LegStep> steps, final LegAnnotation annotation) {
    super(distance, duration, summary, steps, annotation);
  }
  
  public static final class GsonTypeAdapter
  extends TypeAdapter<RouteLeg>
  {
    public final Gson gson;
    /**
     * These caches stay null until a field of their type is first written or read. Two threads may
     * both find null and both call getAdapter, and each then uses the adapter it fetched itself.
     */
    public volatile TypeAdapter<Double> doubleTypeAdapter;
    public volatile TypeAdapter<String> stringTypeAdapter;
    public volatile TypeAdapter<List<LegStep>> stepListTypeAdapter;
    public volatile TypeAdapter<LegAnnotation> annotationTypeAdapter;
    
    public GsonTypeAdapter(final Gson gson) {
      super();
      this.gson = gson;
    }
    
    @Override
    public void write(final JsonWriter jsonWriter, final RouteLeg object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are always written in this fixed order, and a null value is written as an explicit
      // JSON null rather than left out. For example, a leg with no annotation ends with
      // "annotation":null.
      jsonWriter.beginObject();
      jsonWriter.name("distance");
      if (object.distance() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Double> doubleTypeAdapter;
        // The volatile field is copied into a local so it is read only once per use. The adapter
        // stored here also serves duration below.
        if ((doubleTypeAdapter = this.doubleTypeAdapter) == null) {
          doubleTypeAdapter = (this.doubleTypeAdapter = this.gson.getAdapter(Double.class));
        }
        doubleTypeAdapter.write(jsonWriter, object.distance());
      }
      jsonWriter.name("duration");
      if (object.duration() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<Double> doubleTypeAdapter2;
        if ((doubleTypeAdapter2 = this.doubleTypeAdapter) == null) {
          doubleTypeAdapter2 = (this.doubleTypeAdapter = this.gson.getAdapter(Double.class));
        }
        doubleTypeAdapter2.write(jsonWriter, object.duration());
      }
      jsonWriter.name("summary");
      if (object.summary() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<String> stringTypeAdapter;
        if ((stringTypeAdapter = this.stringTypeAdapter) == null) {
          stringTypeAdapter = (this.stringTypeAdapter = this.gson.getAdapter(String.class));
        }
        stringTypeAdapter.write(jsonWriter, object.summary());
      }
      jsonWriter.name("steps");
      if (object.steps() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<List<LegStep>> stepListTypeAdapter;
        if ((stepListTypeAdapter = this.stepListTypeAdapter) == null) {
          // getParameterized builds the List<LegStep> type so Gson picks an element adapter for
          // LegStep. The raw TypeToken cast lets that result be assigned to the typed field.
          stepListTypeAdapter = (this.stepListTypeAdapter = this.gson.getAdapter((TypeToken)TypeToken.getParameterized(List.class, LegStep.class)));
        }
        stepListTypeAdapter.write(jsonWriter, object.steps());
      }
      jsonWriter.name("annotation");
      if (object.annotation() == null) {
        jsonWriter.nullValue();
      }
      else {
        TypeAdapter<LegAnnotation> annotationTypeAdapter;
        if ((annotationTypeAdapter = this.annotationTypeAdapter) == null) {
          annotationTypeAdapter = (this.annotationTypeAdapter = this.gson.getAdapter(LegAnnotation.class));
        }
        annotationTypeAdapter.write(jsonWriter, object.annotation());
      }
      jsonWriter.endObject();
    }
    
    @Override
    public RouteLeg read(final JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed before returning, so the reader is left just past it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      Double distance = null;
      Double duration = null;
      String summary = null;
      List<LegStep> steps = null;
      LegAnnotation annotation = null;
      while (jsonReader.hasNext()) {
        final String nextName = jsonReader.nextName();
        // A key whose value is JSON null is consumed and leaves its local at null. If a key
        // appears twice, the later value overwrites the earlier one.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        }
        else {
          switch (nextName) {
            case "distance": {
              TypeAdapter<Double> doubleTypeAdapter;
              if ((doubleTypeAdapter = this.doubleTypeAdapter) == null) {
                doubleTypeAdapter = (this.doubleTypeAdapter = this.gson.getAdapter(Double.class));
              }
              distance = doubleTypeAdapter.read(jsonReader);
              // continue moves on to the next key of the enclosing while loop, not out of the
              // switch.
              continue;
            }
            case "duration": {
              TypeAdapter<Double> doubleTypeAdapter2;
              if ((doubleTypeAdapter2 = this.doubleTypeAdapter) == null) {
                doubleTypeAdapter2 = (this.doubleTypeAdapter = this.gson.getAdapter(Double.class));
              }
              duration = doubleTypeAdapter2.read(jsonReader);
              continue;
            }
            case "summary": {
              TypeAdapter<String> stringTypeAdapter;
              if ((stringTypeAdapter = this.stringTypeAdapter) == null) {
                stringTypeAdapter = (this.stringTypeAdapter = this.gson.getAdapter(String.class));
              }
              summary = stringTypeAdapter.read(jsonReader);
              continue;
            }
            case "steps": {
              TypeAdapter<List<LegStep>> stepListTypeAdapter;
              if ((stepListTypeAdapter = this.stepListTypeAdapter) == null) {
                stepListTypeAdapter = (this.stepListTypeAdapter = this.gson.getAdapter((TypeToken)TypeToken.getParameterized(List.class, LegStep.class)));
              }
              steps = stepListTypeAdapter.read(jsonReader);
              continue;
            }
            case "annotation": {
              TypeAdapter<LegAnnotation> annotationTypeAdapter;
              if ((annotationTypeAdapter = this.annotationTypeAdapter) == null) {
                annotationTypeAdapter = (this.annotationTypeAdapter = this.gson.getAdapter(LegAnnotation.class));
              }
              annotation = annotationTypeAdapter.read(jsonReader);
              continue;
            }
            default: {
              // Unknown keys are skipped along with their whole value, including nested objects or
              // arrays, so extra fields do not break parsing.
              jsonReader.skipValue();
              continue;
            }
          }
        }
      }
      jsonReader.endObject();
      // Keys that never appeared stay null. For example, {"distance":12.5} gives a leg with
      // distance 12.5 and the other four values null.
      return new AutoValue_RouteLeg(distance, duration, summary, steps, annotation);
    }
  }
}
