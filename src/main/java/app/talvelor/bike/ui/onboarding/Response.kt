package app.talvelor.bike.ui.onboarding

/**
 * State of one request of the OTP screens: running, answered with its data, or failed with the
 * message to show.
 */
sealed class Response<out T> {
    object Loading : Response<Nothing>()

    data class Success<out T>(val data: T) : Response<T>()

    data class Error(val errorMessage: String) : Response<Nothing>()
}
