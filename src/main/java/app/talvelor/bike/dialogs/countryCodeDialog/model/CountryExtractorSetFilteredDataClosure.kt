/*
 * Rebuilds the extractor's shared countryList: onStart empties it, runInBackground refills it from
 * loadAllCountries and moves the default country to the front, and onFinished posts it to
 * countryListLiveData.
 */
package app.talvelor.bike.dialogs.countryCodeDialog.model

import app.talvelor.bike.util.background_task.DoBackground

class CountryExtractorSetFilteredDataClosure(val extractor: CountryExtractor) : DoBackground {

    val filterCodes : ArrayList<String>? = null

    override fun onStart() {
        extractor.countryList.clear()
    }

    override fun runInBackground() {
        try {
            val countries = extractor.loadAllCountries()
            // With no filter codes every country is added; otherwise countries are appended
            // grouped in the order of filterCodes, so a code listed twice adds its countries
            // twice.
            if (filterCodes.isNullOrEmpty()) {
                extractor.countryList.addAll(countries)
            } else {
                filterCodes!!.forEach { code ->
                    extractor.countryList.addAll(countries.filter { country ->
                        country.codeName==code
                    })
                }
            }
            var simCountryIso = ""
            // Fall back to the default country code when none is known
            if (simCountryIso == "") {
                simCountryIso = "in"
            }
            if (extractor.countryList.size>0) {
                // Example: if "in" sits at index 5, it is marked selected, removed and reinserted
                // at 0, shifting the entries at indexes 0 to 4 up by one.
                val index = extractor.countryList.indexOfFirst { it.codeName==simCountryIso }
                if (index != -1) {
                    val data = extractor.countryList[index]
                    data.isSelected = true
                    extractor.countryList.removeAt(index)
                    extractor.countryList.add(0,data)
                }
            }
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onFinished() {
        extractor.countryListLiveData.postValue(extractor.countryList)
    }
}
