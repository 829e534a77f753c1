/*
 * Searches the already loaded countryList: onStart empties searchedCountryList, runInBackground
 * fills it with matches, and onFinished posts it to countryListLiveData.
 */
package app.talvelor.bike.dialogs.countryCodeDialog.model

import app.talvelor.bike.util.background_task.DoBackground

class CountryExtractorSetFilteredDataClosure2(val extractor: CountryExtractor, val query: String) : DoBackground {
    override fun onStart() {
        extractor.searchedCountryList.clear()
    }

    override fun runInBackground() {
        // Case-insensitive substring match on name, dial code or code; the query "91" matches the
        // dial code "+91".
        extractor.searchedCountryList.addAll(extractor.countryList.filter { country ->
            country.countryName.contains(query, ignoreCase = true) ||
                    country.dialCode.contains(query, ignoreCase = true) ||
                    country.codeName.contains(query, ignoreCase = true)
        })
    }

    override fun onFinished() {
        extractor.countryListLiveData.postValue(extractor.searchedCountryList)
    }
}
