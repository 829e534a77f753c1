/*
 * Moves a UserStateOrderInfoResponse between a back-stack Bundle, where it is stored as a
 * Parcelable, and a route string, where it is URL-encoded JSON. The class must therefore be both
 * Parcelable and serializable.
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
 * With isNullableAllowed set to false, the route argument cannot be declared nullable.
 */
class UserStateOrderInfoKycNavType : NavType<UserStateOrderInfoResponse>(
    isNullableAllowed = false
) {

    /**
     * API 33 (TIRAMISU) and later use the typed getParcelable. Earlier versions use the untyped
     * form with a safe cast, which returns null if the key is absent or holds another type.
     */
    override fun get(bundle: Bundle, key: String): UserStateOrderInfoResponse? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(key, UserStateOrderInfoResponse::class.java)
        } else {
            bundle.getParcelable<Parcelable>(key) as? UserStateOrderInfoResponse
        }

    /**
     * Input that is not valid JSON for this type makes decodeFromString throw.
     */
    override fun parseValue(value: String): UserStateOrderInfoResponse =
        Json.decodeFromString(UserStateOrderInfoResponse.serializer(), value)


    override fun put(bundle: Bundle, key: String, value: UserStateOrderInfoResponse) {
        bundle.putParcelable(key, value)
    }

    /**
     * The JSON is URL-encoded so that its reserved characters do not break the route string.
     */
    override fun serializeAsValue(value: UserStateOrderInfoResponse): String =
        Uri.encode(Json.encodeToString(UserStateOrderInfoResponse.serializer(), value))
}
