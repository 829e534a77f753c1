/*
 * Reloads the full country list and applies a search in one pass: onStart empties countryList and
 * searchedCountryList, runInBackground refills countryList with the default country selected and
 * moved first, then filters it into searchedCountryList, and onFinished posts the filtered list.
 */
package app.talvelor.bike.dialogs.countryCodeDialog.model

import app.talvelor.bike.util.background_task.DoBackground

class CountryExtractorSetFilteredDataClosure3(
    val extractor: CountryExtractor,
    val query: String
) : DoBackground {

    val filterCodes : ArrayList<String>? = null

    override fun onStart() {
        extractor.countryList.clear()
        extractor.searchedCountryList.clear()
    }

    override fun runInBackground() {
        val countries = extractor.loadAllCountries()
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
        val index = extractor.countryList.indexOfFirst { it.codeName==simCountryIso }
        // The search runs only when the default code "in" is found, so without it
        // searchedCountryList stays empty and an empty list is posted.
        if (index != -1) {
            val data = extractor.countryList[index]
            data.isSelected = true
            extractor.countryList.removeAt(index)
            extractor.countryList.add(0,data)
            // Matching ignores case and looks at country name, "+" dial code and code, so an empty
            // query keeps every country.
            extractor.searchedCountryList.addAll(extractor.countryList.filter { country ->
                country.countryName.contains(query, ignoreCase = true) ||
                        country.dialCode.contains(query, ignoreCase = true) ||
                        country.codeName.contains(query, ignoreCase = true)
            })
        }
    }

    override fun onFinished() {
        extractor.countryListLiveData.postValue(extractor.searchedCountryList)
    }
}
