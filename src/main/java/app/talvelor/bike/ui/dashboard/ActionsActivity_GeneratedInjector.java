/*
 * Declares an empty injector interface that the actions activity's generated component is cast to.
 */
package app.talvelor.bike.ui.dashboard;

public interface ActionsActivity_GeneratedInjector {
}
