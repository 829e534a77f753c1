// Stand-in for the directions SDK (not served on Maven Central): AutoValue's generated base of RouteLeg, in its generated form (fields, accessors, equals,
// hashCode, toString).

package com.weldazo.services.api.directions.models;

import java.util.List;

/**
 * Keeps a route leg's five values in final fields set by the constructor. equals compares them
 * with any RouteLeg through its accessors, and hashCode and toString use the same fields.
 */
abstract class $AutoValue_RouteLeg extends RouteLeg {
  private final Double distance;
  private final Double duration;
  private final String summary;
  private final List<LegStep> steps;
  private final LegAnnotation annotation;

  $AutoValue_RouteLeg(
      Double distance,
      Double duration,
      String summary,
      List<LegStep> steps,
      LegAnnotation annotation) {
    this.distance = distance;
    this.duration = duration;
    this.summary = summary;
    this.steps = steps;
    this.annotation = annotation;
  }

  @Override
  public Double distance() {
    return distance;
  }

  @Override
  public Double duration() {
    return duration;
  }

  @Override
  public String summary() {
    return summary;
  }

  @Override
  public List<LegStep> steps() {
    return steps;
  }

  @Override
  public LegAnnotation annotation() {
    return annotation;
  }

  @Override
  public String toString() {
    return "RouteLeg{"
        + "distance=" + distance
        + ", duration=" + duration
        + ", summary=" + summary
        + ", steps=" + steps
        + ", annotation=" + annotation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RouteLeg)) {
      return false;
    }
    RouteLeg that = (RouteLeg) o;
    return java.util.Objects.equals(this.distance, that.distance())
        && java.util.Objects.equals(this.duration, that.duration())
        && java.util.Objects.equals(this.summary, that.summary())
        && java.util.Objects.equals(this.steps, that.steps())
        && java.util.Objects.equals(this.annotation, that.annotation());
  }

  @Override
  public int hashCode() {
    return java.util.Objects.hash(distance, duration, summary, steps, annotation);
  }
}
