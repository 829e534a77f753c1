/*
 * Empty interface that declares no methods for implementers to provide.
 */
package app.talvelor.bike.dialogs.countryCodeDialog.callBack;

public interface AdapterCallBack {
}
