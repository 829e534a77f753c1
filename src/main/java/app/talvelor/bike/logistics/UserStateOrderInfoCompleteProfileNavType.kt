/*
 * Lets Navigation carry a UserStateOrderInfoResponse in two forms: as a Parcelable in the
 * back-stack Bundle through put and get, and as URL-encoded JSON in the route string through
 * serializeAsValue and parseValue. The class must therefore be both Parcelable and serializable.
 */
package app.talvelor.bike.logistics

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavType
import app.talvelor.bike.models.ondc.home.UserStateOrderInfoResponse
import kotlinx.serialization.json.Json

/**
 * With isNullableAllowed set to false, the argument cannot be declared nullable.
 */
class UserStateOrderInfoCompleteProfileNavType : NavType<UserStateOrderInfoResponse>(
    isNullableAllowed = false
) {

    /**
     * From API 33 (TIRAMISU) on, the typed getParcelable is used. Older versions fall back to the
     * untyped call plus a safe cast, which yields null for a missing key or another type.
     */
    override fun get(bundle: Bundle, key: String): UserStateOrderInfoResponse? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, UserStateOrderInfoResponse::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key) as? UserStateOrderInfoResponse
        }

    /**
     * Malformed JSON makes decodeFromString throw rather than return null.
     */
    override fun parseValue(value: String): UserStateOrderInfoResponse =
        Json.decodeFromString(UserStateOrderInfoResponse.serializer(), value)


    override fun put(bundle: Bundle, key: String, value: UserStateOrderInfoResponse) {
        bundle.putParcelable(key, value)
    }

    /**
     * Uri.encode escapes characters such as braces, quotes and slashes, so the JSON can sit inside
     * a route.
     */
    override fun serializeAsValue(value: UserStateOrderInfoResponse): String =
        Uri.encode(Json.encodeToString(UserStateOrderInfoResponse.serializer(), value))
}
