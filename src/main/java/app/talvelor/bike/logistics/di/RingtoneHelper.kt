package app.talvelor.bike.logistics.di

import android.content.Context
import android.media.Ringtone
import android.net.Uri
import app.talvelor.bike.R

/**
 * Holds the ringtone that announces a new order, so a ringing one is not started twice.
 */
class RingtoneHelper(val context: Context) {

    var ringtone: Ringtone? = null

    companion object {
        /** The order sound bundled in res/raw. */
        fun getOrderSoundUri(context: Context): Uri? =
            Uri.parse("android.resource://${context.packageName}/${R.raw.order_sound}")
    }
}
