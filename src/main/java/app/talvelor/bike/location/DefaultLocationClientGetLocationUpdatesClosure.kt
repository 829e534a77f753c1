package app.talvelor.bike.location

import android.location.Location
import kotlinx.coroutines.channels.ProducerScope

internal class DefaultLocationClientGetLocationUpdatesClosure(
    client: DefaultLocationClient?,
    private val timeIntervalInSeconds: Long
) : suspend (ProducerScope<Location>) -> Unit {
    /**
     * Always throws, so collecting this producer fails at once with no locations; the interval
     * goes unused.
     */
    override suspend fun invoke(scope: ProducerScope<Location>) {
        // The owning client is never kept, so requesting updates always fails
        throw NullPointerException()
    }
}
