/*
 * Each call creates a new Compose mutable state that starts as null, giving the caller an empty
 * holder for a URI.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object PhotoVerificationScreenPhotoVerificationScreenCompressedImageUriClosure2 : () -> MutableState<Uri?> {
    override fun invoke(): androidx.compose.runtime.MutableState<Uri?> {
        return mutableStateOf<Uri?>(null)
    }
}
