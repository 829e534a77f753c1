/*
 * Holds every argument of one UploadImageScreen call so that Compose can run that call again when
 * its scope recomposes. Compose invokes the object with a composer, and invoke replays the stored
 * arguments in the order UploadImageScreen takes them.
 */
package app.talvelor.bike.ui.kyc.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.talvelor.bike.models.kycVerification.Document

/**
 * Recompose callback that re-invokes [UploadImageScreen] with the captured arguments.
 */
internal class UploadImageScreenUploadImageScreenClosure4(
    private val modifier: Modifier,
    private val chosenDocument: Document,
    private val groupTitle: String,
    private val showSkip: Boolean,
    private val onSubmitClicked: () -> Unit,
    private val uploadImageClicked: (String) -> Unit,
    private val onCancelImageClicked: (Document, Boolean) -> Unit,
    private val onSkipClicked: (Context) -> Unit,
    private val onBackClicked: (Context) -> Unit,
    private val changed: Int,
    private val defaultBits: Int
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags value is not read; the captured changed and defaultBits drive the replay.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 is ORed into the captured changed mask, and the result passes through
        // updateChangedFlags, while defaultBits goes through unchanged.
        UploadImageScreen(
            modifier,
            chosenDocument,
            groupTitle,
            showSkip,
            onSubmitClicked,
            uploadImageClicked,
            onCancelImageClicked,
            onSkipClicked,
            onBackClicked,
            composer,
            updateChangedFlags(changed or 0x00000001),
            defaultBits
        )
    }
}
