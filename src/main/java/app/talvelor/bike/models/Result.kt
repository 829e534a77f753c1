/*
 * Models an operation as success with data, failure with an optional message or cause, or loading
 * with progress.
 */
package app.talvelor.bike.models

sealed class Result<out T> {
    data class Success<out T>(val data: T): Result<T>()
    data class Failure(val message: String? = null, val throwable: Throwable? = null): Result<Nothing>()
    data class Loading(val progress: Float = 0f): Result<Nothing>()
}
