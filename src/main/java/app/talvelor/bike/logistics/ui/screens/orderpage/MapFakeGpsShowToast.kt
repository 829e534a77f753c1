/*
 * Shows the given text as a short toast on the supplied context; each call creates a new toast.
 */
package app.talvelor.bike.logistics.ui.screens.orderpage

import android.content.Context
import android.widget.Toast

internal class MapFakeGpsShowToast(
    private val context: Context
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
    }
}
