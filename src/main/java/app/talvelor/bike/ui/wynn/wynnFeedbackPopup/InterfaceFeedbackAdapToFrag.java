/*
 * Interface that declares no methods, so implementing it adds nothing.
 */
package app.talvelor.bike.ui.wynn.wynnFeedbackPopup;

public interface InterfaceFeedbackAdapToFrag {
}
