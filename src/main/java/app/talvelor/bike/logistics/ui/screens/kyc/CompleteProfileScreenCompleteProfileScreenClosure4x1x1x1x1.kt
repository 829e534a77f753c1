package app.talvelor.bike.logistics.ui.screens.kyc

import androidx.compose.runtime.MutableState

// Flips the agreement state; the passed value is ignored
internal fun CompleteProfileScreenCompleteProfileScreenClosure4x1x1x1x1(isChecked: MutableState<Boolean>): (Boolean) -> Unit =
    { isChecked.value = !isChecked.value }
