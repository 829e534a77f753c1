/*
 * Declares an interface that receives activity results through onActivityResult, a data holder for
 * those same three values, and a factory whose create always returns a new CallbackManagerImpl.
 */
package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {

    object Factory {

        @JvmStatic
        fun create(): CallbackManager {
            return CallbackManagerImpl()
        }
    }

    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
