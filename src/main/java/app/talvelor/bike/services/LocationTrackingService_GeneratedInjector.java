/*
 * Hilt calls this to inject dependencies into a LocationTrackingService.
 */
package app.talvelor.bike.services;

public interface LocationTrackingService_GeneratedInjector {
  void injectLocationTrackingService(LocationTrackingService locationTrackingService);
}
