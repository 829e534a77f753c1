/*
 * Declares the single call that injects members into a LogisticsHomeActivity instance.
 */
package app.talvelor.bike.logistics.ui.activites;

public interface LogisticsHomeActivity_GeneratedInjector {
  void injectLogisticsHomeActivity(LogisticsHomeActivity logisticsHomeActivity);
}
