/*
 * Carries an image name together with its base URL and full image URL.
 */
package app.talvelor.bike.models.kyc

data class KycImageUpdateResponse(
    val baseUrl: String,
    val image: String,
    val imageUrl: String
)
