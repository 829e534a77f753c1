/*
 * Runs the story fetch inside viewModelScope. It collects each result from the repository
 * closure's flow and, on the main thread, publishes the result and updates the view model's group
 * and selected story.
 */
package app.talvelor.bike.ui.stories

import app.talvelor.bike.data.stories.StoriesRepositoryFetchStoriesClosure
import app.talvelor.bike.models.Result
import app.talvelor.bike.models.stories.StoryTouchPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads the story group for a touch point and selects the story in the first preferred language.
internal class StoriesViewModelFetchStoriesClosure(
    private val model: StoriesViewModel,
    private val touchPoint: StoryTouchPoint
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        StoriesRepositoryFetchStoriesClosure(model.repository, touchPoint).asFlow().collect { result ->
            result.toString()
            // LiveData.value must be set on the main thread. A non-success result sets storyGroup
            // to null, so no story is selected; otherwise the first preferred language is used, or
            // "en" when that list is empty.
            withContext(Dispatchers.Main) {
                model._storyGroupResult.value = result
                model.storyGroup = (result as? Result.Success)?.data
                model.storyGroup?.let {
                    val defaultLanguage = it.preferredLanguages.firstOrNull() ?: "en"
                    model.selectStoryByLanguage(defaultLanguage)
                }
            }
        }
    }
}
