package app.talvelor.bike.ui.rentaloffline

import androidx.activity.OnBackPressedCallback

class BackPressedCallback : OnBackPressedCallback(true) {
    // Swallows the back press so the screen cannot be left this way.
    override fun handleOnBackPressed() {
    }
}
