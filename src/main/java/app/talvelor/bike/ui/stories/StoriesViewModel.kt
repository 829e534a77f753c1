/*
 * Holds the state a story viewer's pages share: the loaded group, the selected story and the page
 * index, each exposed as read-only LiveData over a private mutable holder. fetchStories launches a
 * closure that fills storyGroup and then calls selectStoryByLanguage. Page fragments call nextPage
 * when their timers end. storyEventsLive carries true once the last page is passed, and false when
 * no story can be selected.
 */
package app.talvelor.bike.ui.stories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.talvelor.bike.data.stories.StoriesRepository
import app.talvelor.bike.models.Result
import app.talvelor.bike.models.stories.Story
import app.talvelor.bike.models.stories.StoryGroup
import app.talvelor.bike.models.stories.StoryTouchPoint
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StoriesViewModel @Inject constructor(
    val repository: StoriesRepository
) : ViewModel() {

    private val _selectedStory = MutableLiveData<Story>()
    val selectedStoryLive: LiveData<Story>
        get() = _selectedStory

    val _storyGroupResult = MutableLiveData<Result<StoryGroup?>>()
    val storyGroupResultLive: LiveData<Result<StoryGroup?>>
        get() = _storyGroupResult

    private val _pendingStories = MutableLiveData<Any>()
    val pendingStoriesLive: LiveData<Any>
        get() = _pendingStories

    /** Written by the video page: whether its media holds a video track. */
    val pendingStories: MutableLiveData<Any>
        get() = _pendingStories

    private val _isLoading = MutableLiveData(false)
    val isLoadingLive: LiveData<Boolean>
        get() = _isLoading

    private val _pageIndex = MutableLiveData<Int>()
    val pageIndexLive: LiveData<Int>
        get() = _pageIndex

    private val _storyEvents = MutableLiveData<Boolean>()
    val storyEventsLive: LiveData<Boolean>
        get() = _storyEvents

    var storyGroup: StoryGroup? = null
    var currentStory: Story? = null
    var pageIndex = 0

    var isPausedByUser = false

    /**
     * Needs currentStory with non-null pages, set by selectStoryByLanguage, or the assertions
     * throw. With 3 pages, indexes 0 and 1 advance and post the new index; at index 2 true is
     * posted instead.
     */
    fun nextPage() {
        if (pageIndex < currentStory!!.pages!!.size - 1) {
            _pageIndex.value = ++pageIndex
        } else {
            _storyEvents.value = true
        }
    }

    /**
     * Falls back to the group's first story when no language matches. If the group is unset or
     * empty, false is posted and currentStory is left as it was.
     */
    fun selectStoryByLanguage(languageCode: String) {
        val story = storyGroup?.stories?.firstOrNull { it.languageCd == languageCode }
            ?: storyGroup?.stories?.firstOrNull()

        story?.let {
            currentStory = it
            _selectedStory.value = it
        } ?: run {
            _storyEvents.value = false
        }
    }

    /** Loads the story group of the touch point; the results arrive on storyGroupResultLive. */
    fun fetchStories(touchPoint: StoryTouchPoint) {
        viewModelScope.launch(block = StoriesViewModelFetchStoriesClosure(this, touchPoint))
    }
}
