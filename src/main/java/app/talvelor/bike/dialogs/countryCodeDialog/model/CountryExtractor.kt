package app.talvelor.bike.dialogs.countryCodeDialog.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.talvelor.bike.R

import com.google.i18n.phonenumbers.PhoneNumberUtil

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * The table of countries for the phone number field: every region the phone number library knows,
 * with its dial code and name, sorted by name; loaded off the main thread and published through
 * LiveData. The default country ("in") comes first and is marked selected. Flags are the app's
 * placeholder image.
 */
class CountryExtractor {

    val countryList = ArrayList<CountryCodeDataModel>()
    val searchedCountryList = ArrayList<CountryCodeDataModel>()
    val countryListLiveData = MutableLiveData<List<CountryCodeDataModel>>()
    val currentCountryLiveData = MutableLiveData<CountryCodeDataModel?>()

    /** The country list as it is loaded or filtered. */
    val countries: LiveData<List<CountryCodeDataModel>>
        get() = countryListLiveData

    init {
        CountryExtractorSetFilteredDataClosure(this).execute()
    }

    /** Every supported region as a country entry, sorted by country name. */
    fun loadAllCountries(): List<CountryCodeDataModel> {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        return phoneNumberUtil.supportedRegions.map { region ->
            CountryCodeDataModel(
                codeName = region.lowercase(Locale.ROOT),
                phoneCode = phoneNumberUtil.getCountryCodeForRegion(region),
                countryName = Locale("", region).displayCountry,
                countryFlag = getCountryFlag(region)
            )
        }.sortedBy { it.countryName }
    }

    /** Publishes the countries whose name, dial code or code contains the query (all for ""). */
    fun filter(query: String) {
        if (countryList.isEmpty()) {
            CountryExtractorSetFilteredDataClosure3(this, query).execute()
        } else {
            CountryExtractorSetFilteredDataClosure2(this, query).execute()
        }
    }

    fun getCountryList(): LiveData<List<CountryCodeDataModel>> = countryListLiveData

    fun getCountryCodes(): LiveData<List<CountryCodeDataModel>> = countryListLiveData

    /** Publishes the default country through currentCountryLiveData. */
    fun populateCurrentCountryData() {
        CountryExtractorPopulateCurrentCountryDataClosure(this, AtomicReference(null)).execute()
    }

    companion object {
        private var instance: CountryExtractor? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CountryExtractor {
            return instance ?: CountryExtractor().also { instance = it }
        }

        /** The flag image of a region (the app's placeholder flag). */
        @JvmStatic
        fun getCountryFlag(regionCode: String?): Int = R.drawable.shared_country_flag

        /** The flag image as an address the image loader reads. */
        @JvmStatic
        fun getFlagUrl(codeName: String?): String =
            "android.resource://app.talvelor.bike/" + getCountryFlag(codeName)

        @JvmStatic
        fun getFlag(codeName: String?): String = getFlagUrl(codeName)

        @JvmStatic
        fun getCountryImage(codeName: String?): String = getFlagUrl(codeName)

        /** The country marked selected (the default one), else the first. */
        @JvmStatic
        fun getDefaultSelectedCountryCode(list: List<CountryCodeDataModel>): CountryCodeDataModel? =
            list.firstOrNull { it.isSelected } ?: list.firstOrNull()
    }
}
