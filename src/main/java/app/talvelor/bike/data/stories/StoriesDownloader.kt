/*
 * Prefetches story media in the background so videos and images are already cached when stories
 * are opened. init resolves the repository, the media3 cache data source and local storage through
 * a Hilt entry point, and it starts fetching only for registered users. The stories flow is
 * collected on an IO scope. Each successful result is turned into de-duplicated video and image
 * URL lists. Videos are written into the media3 cache with CacheWriter, and images are warmed
 * through Picasso. init must run before the fetch, because repository and cacheDataSource are
 * lateinit state shared by this singleton.
 */
package app.talvelor.bike.data.stories

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.core.net.toUri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter
import app.talvelor.bike.models.Result
import app.talvelor.bike.util.LocalStorage
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("LogNotTimber")
object StoriesDownloader {

    /**
     * Assigned only by init, and only after the registration check passes.
     */
    private lateinit var repository: StoriesRepository
    private lateinit var cacheDataSource: CacheDataSource

    private val scope =
        CoroutineScope(Dispatchers.IO + CoroutineName("StoriesDownloaderCoroutine"))

    /* Resolves the dependencies through Hilt and starts caching stories; does nothing for unregistered users */
    @JvmStatic
    fun init(context: Context) {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            StoriesEntryPoint::class.java
        )
        // Returning here leaves repository unset, so nothing is fetched or cached for an
        // unregistered user.
        if (!hiltEntryPoint.getLocalStorage().isUserRegistered()) {
            return
        }
        repository = hiltEntryPoint.getStoriesRepository()
        cacheDataSource = hiltEntryPoint.getCacheDataSourceFactory().createDataSource()
        fetchAndCacheStories()
    }

    /* Caches the first two videos of every story and all story images */
    private fun fetchAndCacheStories() {
        // Guards the lateinit precondition, so a call before init fails at once instead of failing
        // inside the coroutine.
        if (!::repository.isInitialized) {
            throw UninitializedPropertyAccessException("Please call init() before calling this function")
        }
        scope.launch {
            StoriesRepositoryFetchAllStoriesClosure(repository)
                .asFlow()
                .collect {
                    if (it is Result.Success) {
                        val response = it.data

                        // Only the first two video pages of each story are kept, and a URL shared
                        // by several stories appears once. For example, pages [v1, image, v2, v3]
                        // give [v1, v2].
                        val videos = response?.appStories
                            ?.flatMap { it.stories }
                            ?.flatMap { story ->
                                story.pages
                                    ?.filter { it.type == "video" }
                                    ?.take(2)
                                    ?.map { it.url }
                                    ?: listOf()
                            }
                            ?.toSet()?.toList()
                            ?: listOf()

                        // Unlike videos, every image page of every story is kept, with duplicates
                        // removed.
                        val images = response?.appStories
                            ?.flatMap { it.stories }
                            ?.flatMap { it.pages ?: listOf() }
                            ?.filter { it.type == "image" }
                            ?.map { it.url }?.toSet()?.toList()
                            ?: listOf()

                        // CacheWriter.cache blocks until the resource is written, so the videos
                        // are cached one after another on an IO thread.
                        withContext(Dispatchers.IO) {
                            // Empty URLs are skipped because they give no usable URI to cache;
                            // images are filtered the same way.
                            videos.filter { it.isNotEmpty() }.forEach { item ->
                                val progressListener = CacheWriter.ProgressListener { _, _, _ -> }
                                // Position 0 with length -1 (unset) requests the whole resource
                                // from its start.
                                val dataSpec = DataSpec.Builder()
                                    .setUri(item.toUri())
                                    .setPosition(0)
                                    .setLength(-1)
                                    .build()

                                // A failing video is only logged, so the loop goes on to the next
                                // URL.
                                runCatching {
                                    CacheWriter(
                                        cacheDataSource,
                                        dataSpec,
                                        null,
                                        progressListener
                                    ).cache()
                                }.onSuccess {
                                    Log.i("StoriesDownloader", "Video Download Success: $item")
                                }.onFailure {
                                    it.printStackTrace()
                                }

                            }
                        }

                        images.filter { it.isNotEmpty() }.forEach {
                            // fetch with no target only fills Picasso's caches, and the callback
                            // ignores both outcomes.
                            Picasso.get().load(it).fetch(object : Callback {
                                override fun onSuccess() {
                                }

                                override fun onError(e: Exception?) {
                                }

                            })
                        }
                    }
                }
        }
    }

    /**
     * Lets this object, which Hilt does not inject, pull singleton-scoped dependencies from the
     * application graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface StoriesEntryPoint {
        fun getStoriesRepository(): StoriesRepository
        fun getCacheDataSourceFactory(): CacheDataSource.Factory
        fun getLocalStorage(): LocalStorage
    }

}
