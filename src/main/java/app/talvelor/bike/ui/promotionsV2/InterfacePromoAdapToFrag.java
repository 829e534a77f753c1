/*
 * Declares no methods, so implementing it adds no required behaviour.
 */
package app.talvelor.bike.ui.promotionsV2;

public interface InterfacePromoAdapToFrag {

}
