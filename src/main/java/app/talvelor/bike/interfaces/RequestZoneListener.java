package app.talvelor.bike.interfaces;

/**
 * Marker interface with no methods, so implementing it adds no obligations.
 */
public interface RequestZoneListener {
}
