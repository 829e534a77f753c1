package app.talvelor.bike.util

import android.os.Vibrator
import android.view.View
import app.talvelor.bike.analytixConsumers.JsonObjectBuilder
import kotlinx.serialization.json.JsonObject

/*
 * Top-level forms of KotlinUtility's helpers. KotlinUtility.kt declares them inside
 * `object KotlinUtility`, and many callers use them that way (`KotlinUtility.buildJsonObject`);
 * others import them from the package (`import app.talvelor.bike.util.setSafeOnClickListener`).
 * These forward to the object so both ways reach the same code.
 */

fun setSafeOnClickListener(view: View, onSafeClick: (View) -> Unit) =
    KotlinUtility.setSafeOnClickListener(view, onSafeClick)

/** `view.setSafeOnClickListener { }` form. */
@JvmName("setSafeOnClickListenerOnView")
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) =
    KotlinUtility.setSafeOnClickListener(this, onSafeClick)

fun setClickListener(view: View, onClick: (View) -> Unit) = KotlinUtility.setClickListener(view, onClick)

fun setOnClickThrottleBounceListener(view: View, onClick: (View) -> Unit) =
    KotlinUtility.setOnClickThrottleBounceListener(view, onClick)

fun buildJsonObject(builder: JsonObjectBuilder.() -> Unit): JsonObject = KotlinUtility.buildJsonObject(builder)

fun parseDistanceKm(distanceText: String): Int = KotlinUtility.parseDistanceKm(distanceText)

fun vibrateDefault(vibrator: Vibrator) = KotlinUtility.vibrateDefault(vibrator)
