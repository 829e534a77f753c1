package app.talvelor.bike.util.background_task

/**
 * A job in three steps: onStart on the caller's thread, then runInBackground and onFinished on a
 * background thread (onFinished hands results on with LiveData.postValue). execute() runs it.
 */
interface DoBackground {
    fun onStart()
    fun runInBackground()
    fun onFinished()

    fun execute() {
        onStart()
        Thread {
            runInBackground()
            onFinished()
        }.start()
    }
}
