package app.talvelor.bike.retrofit

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ErrorModel

import com.google.gson.Gson

import retrofit2.HttpException
import retrofit2.Response

/**
 * Wraps a response into a Result: the payload on status 200 with data; an HttpException for an
 * error status (its error body unread, for the caller's ErrorModel); otherwise a failure carrying
 * the server's message, then "Data is null".
 */
fun <T> Response<ObjectBaseResponseMeta<T>>.toResult(): Result<T> {
    return try {
        // The body is read before the success check; a body of another type throws and is
        // returned as a failure.
        val metaResponse = body()
        if (isSuccessful) {
            val data = metaResponse?.data
            if (metaResponse != null && metaResponse.status == 200 && data != null) {
                Result.success(data)
            } else if (metaResponse?.message != null) {
                Result.failure(Exception(metaResponse.message))
            } else if (metaResponse == null || metaResponse.data == null) {
                Result.failure(Exception("Data is null"))
            } else {
                Result.failure(Exception("Something went wrong"))
            }
        } else {
            // Callers read the server's message from the error body of the HttpException.
            Result.failure(HttpException(this))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/**
 * Like [toResult], but reports a missing body separately and falls back to the generic message
 * when the error body cannot be parsed.
 */
fun <T> Response<ObjectBaseResponseMeta<T>>.toResultLenient(): Result<T> {
    return try {
        if (isSuccessful) {
            // A null body gets its own message here, so callers can tell it apart from data being
            // null.
            val metaResponse = body() ?: return Result.failure(Exception("Response body is null"))
            val data = metaResponse.data
            if (metaResponse.status == 200 && data != null) {
                Result.success(data)
            } else if (metaResponse.message != null) {
                Result.failure(Exception(metaResponse.message))
            } else if (metaResponse.data == null) {
                Result.failure(Exception("Data is null"))
            } else {
                Result.failure(Exception("Something went wrong"))
            }
        } else {
            val errorJson = errorBody()?.string()
            // Unparseable error JSON is swallowed here so that callers still get "Something went
            // wrong".
            val errorModel = if (errorJson != null) {
                try {
                    Gson().fromJson(errorJson, ErrorModel::class.java)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            Result.failure(Exception(errorModel?.message ?: "Something went wrong"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
