/*
 * Stores the arguments of one UploadImageScreenContent call so that Compose can replay it on
 * recomposition.
 */
package app.talvelor.bike.ui.kyc.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.kycVerification.Document

/**
 * Recompose callback that re-invokes [UploadImageScreenContent] with the captured arguments.
 */
internal class UploadImageScreenUploadImageScreenContentClosure2(
    private val modifier: Modifier,
    private val chosenDocument: Document,
    private val onSubmitClicked: () -> Unit,
    private val uploadImageClicked: (String) -> Unit,
    private val onCancelImageClicked: (Document, Boolean) -> Unit,
    private val changed: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {
    /**
     * flags is not read. The captured changed value gets bit 0 ORed in and passes through
     * updateChangedFlags, while defaultBits and the other captured values go through as they were.
     */
    override fun invoke(composer: Composer, flags: Int) {
        UploadImageScreenContent(
            modifier,
            chosenDocument,
            onSubmitClicked,
            uploadImageClicked,
            onCancelImageClicked,
            composer,
            updateChangedFlags(changed or 0x00000001),
            defaultBits
        )
    }
}
