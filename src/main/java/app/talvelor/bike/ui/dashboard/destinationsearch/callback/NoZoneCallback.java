/*
 * Interface with no methods; it only types the zone-request fragment's callback reference.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.callback;

public interface NoZoneCallback {
}
