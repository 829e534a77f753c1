/*
 * Marker type with no methods; the activity's component is cast to it.
 */
package app.talvelor.bike.designSystem.ui.theme;

public interface TestHomeScreenActivity_GeneratedInjector {
}
