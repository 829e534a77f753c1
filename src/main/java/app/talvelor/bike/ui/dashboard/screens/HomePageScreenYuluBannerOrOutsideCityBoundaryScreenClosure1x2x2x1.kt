/*
 * Opens ctaActionUrl with a view intent when clicked.
 */
package app.talvelor.bike.ui.dashboard.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Click wrapper that opens the Yulu banner CTA URL. */
class HomePageScreenYuluBannerOrOutsideCityBoundaryScreenClosure1x2x2x1(
    private val ctaActionUrl: String?,
    private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        // The URL is parsed on each click, not when the closure is built.
        val intent = Intent("android.intent.action.VIEW", Uri.parse(ctaActionUrl))
        context.startActivity(intent)
    }
}
