/*
 * A single shared callback that accepts a Context and does nothing with it.
 */
package app.talvelor.bike.ui.kyc.screens

import android.content.Context

// Default no-op context callback.
internal object UploadImageScreenUploadImageScreenClosure : Function1<Context, Unit> {
    public operator override fun invoke(context: Context) {
    }
}
