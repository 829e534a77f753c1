package app.talvelor.bike.ui.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout whose background fills from the start edge up to its progress (0..100), animated over
 * the set duration; each step of the fill is reported to the progress listener. The traffic-rules
 * sheet uses it to enable its accept button once the fill reaches 100.
 */
class FillProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3F51B5") }
    private var duration: Long = 1000L
    private var currentProgress = 0
    private var animator: ValueAnimator? = null
    private var progressUpdateListener: ((Int) -> Unit)? = null

    init {
        setWillNotDraw(false)
    }

    fun setProgressColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setProgressUpdateListener(listener: (Int) -> Unit) {
        progressUpdateListener = listener
    }

    /** Animates the fill from its current value to [progress] (clamped to 0..100). */
    fun setProgress(progress: Int) {
        val target = progress.coerceIn(0, 100)
        animator?.cancel()
        animator = ValueAnimator.ofInt(currentProgress, target).apply {
            duration = this@FillProgressLayout.duration
            addUpdateListener {
                currentProgress = it.animatedValue as Int
                invalidate()
                progressUpdateListener?.invoke(currentProgress)
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        val right = width * currentProgress / 100f
        canvas.drawRect(0f, 0f, right, height.toFloat(), fillPaint)
        super.onDraw(canvas)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
