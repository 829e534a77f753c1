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
            function(true)
            // The timestamp updates only after an allowed call has finished, and not if that call
            // throws.
            lastExecutionTime = currentTime
        }
    }
}
