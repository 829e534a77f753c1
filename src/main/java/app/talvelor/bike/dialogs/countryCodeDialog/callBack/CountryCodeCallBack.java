/*
 * Single-method callback that hands a chosen CountryCodeDataModel to whoever implements it.
 */
package app.talvelor.bike.dialogs.countryCodeDialog.callBack;

import app.talvelor.bike.dialogs.countryCodeDialog.model.CountryCodeDataModel;

public interface CountryCodeCallBack {

    void onCountryCodeSelected(CountryCodeDataModel code);

}
