package app.talvelor.bike.location

/**
 * The client argument is not stored, so this cannot reach it to remove updates.
 */
internal class DefaultLocationClientGetLocationUpdatesClosure1x1(client: DefaultLocationClient,private val locationCallback: LocationUpdateCallback):()->Unit {
    override fun invoke() {
        // The owning client is never kept, so removing updates always fails
        throw NullPointerException()
    }
}
