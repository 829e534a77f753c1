/*
 * Gson-mapped language entry in which only languageDesc may be null, and JSON key language_cd
 * fills languageAndLocaleCode.
 */
package app.talvelor.bike.models

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LanguageResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("language_cd") val languageAndLocaleCode: String,
    @SerializedName("language_desc") val languageDesc: String?,
) : Serializable
