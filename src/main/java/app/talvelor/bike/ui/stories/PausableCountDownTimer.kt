package app.talvelor.bike.ui.stories

import android.os.CountDownTimer

/**
 * A count-down of maxDuration milliseconds that can pause and go on from where it stopped. It is
 * made paused: start() (or resume()) runs it, pause() keeps the time left, cancel() ends it.
 * onTick gets the milliseconds left every 50 ms; onFinish runs once at the end.
 */
class PausableCountDownTimer(val maxDuration: Long) {

    enum class State { RUNNING, PAUSED, FINISHED, CANCELLED }

    var onTick: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null

    /** The milliseconds left. */
    var currentDuration: Long = maxDuration
        private set

    var currentState: State = State.PAUSED
        private set

    private var timer: CountDownTimer? = null

    fun start() {
        if (currentState != State.PAUSED) return
        currentState = State.RUNNING
        timer = object : CountDownTimer(currentDuration, TICK_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                currentDuration = millisUntilFinished
                this@PausableCountDownTimer.onTick?.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                currentDuration = 0
                currentState = State.FINISHED
                this@PausableCountDownTimer.onFinish?.invoke()
            }
        }.start()
    }

    fun resume() = start()

    fun pause() {
        if (currentState != State.RUNNING) return
        timer?.cancel()
        timer = null
        currentState = State.PAUSED
    }

    fun cancel() {
        timer?.cancel()
        timer = null
        currentState = State.CANCELLED
    }

    private companion object {
        const val TICK_INTERVAL = 50L
    }
}
