/*
 * Empty interface that the activity's component is cast to during injection.
 */
package app.talvelor.bike.ui.wynn;

public interface AutoPayPaymentActivity_GeneratedInjector {
}
