/*
 * Callback that asks the order page view model for an upload URL, passing the request it was built
 * with.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

internal class PhotoVerificationScreenPhotoVerificationScreenClosure12x1x1x2x1(
    private val viewModel: OrderPageViewModel,
    private val ondcUploadUrlRequest: app.talvelor.bike.models.ondc.home.OndcUploadUrlRequest
) : () -> Unit
{
    override fun invoke() {
        viewModel.getOndcUploadUrl(ondcUploadUrlRequest = ondcUploadUrlRequest)
    }
}
