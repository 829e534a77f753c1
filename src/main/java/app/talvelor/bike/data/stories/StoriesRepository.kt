/*
 * Holds the injected stories API for the stories request classes.
 */
package app.talvelor.bike.data.stories

import app.talvelor.bike.retrofit.apis.StoriesApis
import javax.inject.Inject

class StoriesRepository @Inject constructor(
    val storiesApis: StoriesApis,
) {
}
