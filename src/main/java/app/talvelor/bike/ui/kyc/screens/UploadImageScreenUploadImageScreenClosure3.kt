/*
 * Supplies content that receives a PaddingValues. It calls UploadImageScreenContent with the
 * stored modifier padded by those values, together with the chosen document and the three
 * callbacks it holds.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.kycVerification.Document

internal class UploadImageScreenUploadImageScreenClosure3(
    private val modifier: Modifier,
    private val chosenDocument: Document,
    private val onSubmitClicked: () -> Unit,
    private val uploadImageClicked: (Boolean) -> Unit,
    private val onCancelImageClicked: (Document, Boolean) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    public operator override fun invoke(padding: PaddingValues) {
        // onSubmitClicked is passed unchanged, while the upload and cancel callbacks are wrapped
        // in new lambdas that forward their arguments as they are.
        UploadImageScreenContent(
            modifier.padding(padding),
            chosenDocument,
            onSubmitClicked,
            { payload -> uploadImageClicked(payload) },
            { document, isFront -> onCancelImageClicked(document, isFront) },
        )
    }
}
