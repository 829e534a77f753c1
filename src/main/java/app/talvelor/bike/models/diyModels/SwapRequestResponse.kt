/*
 * Reply to a swap request, holding only whether a request was created.
 */
package app.talvelor.bike.models.diyModels

data class SwapRequestResponse(
        val request_created: Boolean
)
