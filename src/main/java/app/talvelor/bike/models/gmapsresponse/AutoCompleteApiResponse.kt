package app.talvelor.bike.models.gmapsresponse

/** The place autocomplete answer: predictions, each a place id with its main and secondary text. */
data class AutoCompleteApiResponse(
    val predictions: List<Prediction>
) {
    data class Prediction(
        val place_id: String,
        val structured_formatting: StructuredFormatting
    )

    data class StructuredFormatting(
        val main_text: String,
        val secondary_text: String
    )
}
