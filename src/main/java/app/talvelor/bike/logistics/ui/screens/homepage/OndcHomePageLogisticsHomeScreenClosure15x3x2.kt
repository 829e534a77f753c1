package app.talvelor.bike.logistics.ui.screens.homepage

import androidx.core.view.WindowInsetsControllerCompat

import kotlin.jvm.functions.Function0

/**
 * The controller may be null, in which case invoking this does nothing.
 */
internal class OndcHomePageLogisticsHomeScreenClosure15x3x2(private val insetsController: WindowInsetsControllerCompat?) : Function0<Unit> {
    override fun invoke() {
        insetsController?.isAppearanceLightStatusBars = true
    }
}
