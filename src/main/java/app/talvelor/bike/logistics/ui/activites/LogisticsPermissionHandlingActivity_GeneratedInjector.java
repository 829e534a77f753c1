/*
 * Empty interface the activity component is cast to; it declares no injection method.
 */
package app.talvelor.bike.logistics.ui.activites;

public interface LogisticsPermissionHandlingActivity_GeneratedInjector {
}
