package app.talvelor.bike.ui.wynn

/**
 * Lets an action through at most once every 4 seconds (as FunctionThrottler does for the rental
 * screens); reset() lets the next call through at once.
 */
class ClickThrottler {
    private var lastProceedTime = 0L

    fun canProceed(): Boolean {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastProceedTime < 4000L) {
            return false
        }
        lastProceedTime = currentTime
        return true
    }

    fun reset() {
        lastProceedTime = 0L
    }
}
