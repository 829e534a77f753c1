/*
 * Empty interface that declares no methods, so implementing it requires nothing.
 */
package app.talvelor.bike.ui.ltr.interfaces;

public interface LtrLandingPageListener {
}
