/*
 * Response holding a single message string, with no Parcelable or serialization annotations.
 */
package app.talvelor.bike.models.ondc.order

data class CreateOndcApiResponse(
    val message: String
)
