/*
 * Interface with no methods; implementing it adds no behaviour.
 */
package app.talvelor.bike.ui.helpAndSupport.listner;

public interface CallBackFAQSearchAdapter {
}
