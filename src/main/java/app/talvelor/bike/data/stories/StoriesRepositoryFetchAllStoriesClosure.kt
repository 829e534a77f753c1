/*
 * Fetches the full stories response and returns it unchanged, supplying the request and result
 * mapping that NetworkCall works with.
 */
package app.talvelor.bike.data.stories

import app.talvelor.bike.baseFactory.NetworkCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.Result
import app.talvelor.bike.models.stories.StoriesResponse
import retrofit2.Response

class StoriesRepositoryFetchAllStoriesClosure(val repository: StoriesRepository) :
    NetworkCall<StoriesResponse, StoriesResponse>() {

    override suspend fun fetchResponse(): Response<ObjectBaseResponseMeta<StoriesResponse>> {
        // Passes null for all three arguments, so the request adds no filter of its own.
        return repository.storiesApis.fetchStories(
            null,
            null,
            null
        )
    }

    /**
     * Identity mapping: the success object itself is returned, so data stays untouched.
     */
    override fun transformResult(success: Result.Success<StoriesResponse>): Result<StoriesResponse> {
        return success
    }
}
