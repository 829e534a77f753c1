/*
 * Runs one suspending API call and turns its wrapped response into a flow of Result values on the
 * IO dispatcher. Subclasses supply fetchResponse to make the request and transformResult to map
 * the successful payload, and asFlow calls them in that order after emitting Loading.
 */
package app.talvelor.bike.baseFactory

import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.ErrorModel
import app.talvelor.bike.models.Result
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

abstract class NetworkCall<ApiResponseType, TransformTo> {
 abstract suspend fun fetchResponse(): Response<ObjectBaseResponseMeta<ApiResponseType>>
    abstract fun transformResult(it: Result.Success<ApiResponseType>): Result<TransformTo>

    fun asFlow(): Flow<Result<TransformTo>> = flow<Result<TransformTo>> {
        emit(Result.Loading())
        try {
            val response = fetchResponse()
            val data = response.body()
            if (!response.isSuccessful) {
                // On a non-2xx reply the error body is read as ErrorModel; malformed JSON throws
                // and ends in the catch below.
                val ere = response.errorBody()?.string()?.let { Gson().fromJson(it, ErrorModel::class.java) }
                if (ere?.message != null)
                    emit(Result.Failure(ere.message))
                else
                    emit(Result.Failure("Something went wrong"))
                return@flow
            }
            // An HTTP 2xx reply still fails unless the body's own status field is 200.
            if (data != null && data.status == 200) {
                emit(transformResult(Result.Success(data.data as ApiResponseType)))
            } else if (data?.message != null) {
                emit(Result.Failure(data.message))
            } else
                emit(Result.Failure("Something went wrong"))
        } catch (e: Exception) {
            emit(Result.Failure(throwable = e))
        }
    }.flowOn(Dispatchers.IO)
}
