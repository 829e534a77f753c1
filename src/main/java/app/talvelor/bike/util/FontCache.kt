package app.talvelor.bike.util

import android.content.Context
import android.graphics.Typeface

/**
 * Typefaces loaded from the app's assets, each loaded once; a missing font gives the default one.
 */
object FontCache {

    private val cache = HashMap<String, Typeface>()

    @JvmStatic
    fun getRegularTypeface(context: Context, assetPath: String): Typeface {
        return cache.getOrPut(assetPath) {
            try {
                Typeface.createFromAsset(context.assets, assetPath)
            } catch (e: RuntimeException) {
                Typeface.DEFAULT
            }
        }
    }
}
