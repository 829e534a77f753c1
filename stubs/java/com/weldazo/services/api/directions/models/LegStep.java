// Stand-in for the directions SDK (not served on Maven Central): One step of a route leg.
package com.weldazo.services.api.directions.models;

public abstract class LegStep {
}
