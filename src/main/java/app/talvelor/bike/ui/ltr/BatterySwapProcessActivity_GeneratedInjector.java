/*
 * Interface with no methods; the battery-swap activity's Hilt component is cast to it.
 */
package app.talvelor.bike.ui.ltr;

public interface BatterySwapProcessActivity_GeneratedInjector {
}
