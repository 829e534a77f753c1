/*
 * Carries one city's FAQ data parsed by Gson, with categories, questions and answers in three
 * separate flat lists of Room entity types plus a version string.
 */
package app.talvelor.bike.models.helpAndSupport

import app.talvelor.bike.roomDb.entity.Faq_answers
import app.talvelor.bike.roomDb.entity.Faq_categories
import app.talvelor.bike.roomDb.entity.Faq_questions
import com.google.gson.annotations.SerializedName

/**
 * Only the JSON key version is renamed, to faq_version; the other annotations repeat the property
 * names.
 */
data class HelpSupportDataModel(
    @SerializedName("version")
    val faq_version :String,
    @SerializedName("city")
    val city:String,
    @SerializedName("faq_categories")
    val faq_categories:List<Faq_categories>,
    @SerializedName("faq_answers")
    val faq_answers:List<Faq_answers>,
    @SerializedName("faq_questions")
    val faq_questions:List<Faq_questions>
)
