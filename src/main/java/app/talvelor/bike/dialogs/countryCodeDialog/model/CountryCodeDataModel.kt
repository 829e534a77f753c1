package app.talvelor.bike.dialogs.countryCodeDialog.model

data class CountryCodeDataModel(
    val codeName : String,
    val phoneCode : Int,
    val countryName : String,
    val countryFlag: Int,
    var isSelected : Boolean = false,
) {

    /**
     * Derived once at construction from phoneCode and codeName, so later code changes are not
     * reflected; e.g. phoneCode 91 gives "+91" and codeName "in" gives "IN".
     */
    val dialCode : String = "+$phoneCode"
    val codeNameUpper : String = codeName.uppercase()

    /** The dial code as the country list shows it ("+91"). */
    val countryCode : String get() = dialCode
    /** The code the flag image is looked up by. */
    val flagCode : String get() = codeName
}
