// Stand-in for the directions SDK (not served on Maven Central): The annotations of a route leg.
package com.weldazo.services.api.directions.models;

public abstract class LegAnnotation {
}
