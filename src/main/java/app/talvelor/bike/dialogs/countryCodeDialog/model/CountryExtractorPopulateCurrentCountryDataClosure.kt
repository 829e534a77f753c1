/*
 * Finds one country on a background pass: runInBackground stores it in the shared result
 * reference, and onFinished, which must follow, posts it to currentCountryLiveData.
 */
package app.talvelor.bike.dialogs.countryCodeDialog.model

import app.talvelor.bike.util.background_task.DoBackground

import java.util.concurrent.atomic.AtomicReference

class CountryExtractorPopulateCurrentCountryDataClosure(val extractor: CountryExtractor, val result: AtomicReference<CountryCodeDataModel?>) :
    DoBackground {
    override fun onStart() {

    }

    override fun runInBackground() {
        var simCountryIso = ""
        // Fall back to the default country code when none is known
        if (simCountryIso == "") {
            simCountryIso = "in"
        }
        // last returns the final country whose codeName is "in", and throws NoSuchElementException
        // when no country matches.
        extractor.loadAllCountries().last{
            it.codeName == simCountryIso
        }.let {
            result.set(it)
        }
    }

    override fun onFinished() {
        extractor.currentCountryLiveData.postValue(result.get())
    }
}
