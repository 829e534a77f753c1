package app.talvelor.bike.models.cricketPredcitionModel

/**
 * The contest nudge shown in a bottom sheet: an icon, a title and a subtitle, each text with an
 * optional colour string (callers fall back to white when it is null).
 */
data class CricketPredictionPopupModel(
    val iconImage: String?,
    val title: String?,
    val titleCoulour: String?,
    val subtitle: String?,
    val subtitleColour: String?
)
