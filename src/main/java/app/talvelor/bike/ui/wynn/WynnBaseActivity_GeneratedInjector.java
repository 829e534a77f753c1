/*
 * Empty interface that the Wynn activity's component is cast to during injection.
 */
package app.talvelor.bike.ui.wynn;

public interface WynnBaseActivity_GeneratedInjector {
}
