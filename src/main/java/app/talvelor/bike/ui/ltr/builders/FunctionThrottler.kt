package app.talvelor.bike.ui.ltr.builders

class FunctionThrottler {
    private var lastExecutionTime = 0L

    // Passes true at most once every 4 seconds, false for calls in between.
    suspend fun execute(function: suspend (allowExecution: Boolean) -> Unit) {
        val currentTime = System.currentTimeMillis()
        // Compares wall-clock time, so changing the device clock can shorten or lengthen the
        // window.
        if (currentTime - lastExecutionTime < 4000L) {
            function(false)
        } else {
            // The timestamp is set before the allowed call runs, so calls within 4 seconds get
            // false even while it is still running or after it threw.
            lastExecutionTime = currentTime
            function(true)
        }
    }
}
