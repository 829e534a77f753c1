/*
 * Click handler for a tab layout preview that shows a short toast naming the tapped tab; index
 * must be within tabTitles.
 */
package app.talvelor.bike.logistics.ui.screens.composable

import android.content.Context
import android.widget.Toast

internal class CustomTabLayoutCustomTabPreviewClosure(
    val context: Context,
    private val tabTitles: List<String>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        Toast.makeText(context, "Click on ${tabTitles[index]}", Toast.LENGTH_SHORT)
            .show()
    }
}
