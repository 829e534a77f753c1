/*
 * Fetches every story group with the same request as the fetch-all class, then keeps only the
 * group whose touch-point type matches the given touch point, turning an absent match into a
 * failure.
 */
package app.talvelor.bike.data.stories

import app.talvelor.bike.baseFactory.NetworkCall
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.models.Result
import app.talvelor.bike.models.stories.StoriesResponse
import app.talvelor.bike.models.stories.StoryGroup
import app.talvelor.bike.models.stories.StoryTouchPoint
import retrofit2.Response

class StoriesRepositoryFetchStoriesClosure(
    val repository: StoriesRepository,
    val touchPoint: StoryTouchPoint
) :
    NetworkCall<StoriesResponse, StoryGroup?>() {

    override suspend fun fetchResponse(): Response<ObjectBaseResponseMeta<StoriesResponse>> {
        return repository.storiesApis.fetchStories(
            null,
            null,
            null
        )
    }

    override fun transformResult(success: Result.Success<StoriesResponse>): Result<StoryGroup?> {
        // Takes the first matching group, so if two groups share the type only the earlier one is
        // kept.
        val group = success.data?.appStories?.find { it.touchPointType == touchPoint.type }
            ?: return Result.Failure("No Stories Found")
        return Result.Success(group)
    }
}
