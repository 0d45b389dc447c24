/*
 * Draws a horizontal seek bar on a canvas: a rounded track, a rounded fill from the track's left
 * edge to the current progress, and a round thumb at the end of the fill. onLayout sizes the thumb
 * and the track from the view's height. onDraw rebuilds the fill's right edge from progress on
 * every frame, so progress is the one piece of state shared by touch handling and
 * setProgressValue. A drag reports start, then a change only when the 0..100 value moves, then
 * finish.
 */
package pion.tech.voicechanger.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import pion.tech.voicechanger.R

class ProgressVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private var backgroundProgressColor = Color.WHITE
    private var progressColor = context.getColor(R.color.purple)
    private var thumbColor = context.getColor(R.color.purple)

    /**
     * Assigning this directly does not redraw the view; setProgressValue assigns it and posts an
     * invalidate.
     */
    var progress = 0
    private var thumbRadius = 0f

    private var isDragging = false

    private var backgroundProgressRect = RectF()
    private var progressRect = RectF()

    private val backgroundProgressPaint = Paint()
    private val progressPaint = Paint()
    private val thumbPaint = Paint()

    var progressChangeListener: ProgressChangeListener? = null

    init {
        backgroundProgressPaint.isAntiAlias = true
        backgroundProgressPaint.color = backgroundProgressColor
        backgroundProgressPaint.style = Paint.Style.FILL

        progressPaint.isAntiAlias = true
        progressPaint.color = progressColor
        progressPaint.style = Paint.Style.FILL

        thumbPaint.isAntiAlias = true
        thumbPaint.color = thumbColor
        thumbPaint.style = Paint.Style.FILL
    }

    /**
     * Maps touch x to 0..100 across the track, which is inset by thumbRadius on each side, and
     * clamps anything outside it; with width 200, radius 10 and x 100, (90 / 180) * 100 gives 50,
     * and toInt truncates fractions.
     */
    private fun calculateProgress(event: MotionEvent): Int {
        if (event.x < thumbRadius) {
            return 0
        } else if (event.x > width - thumbRadius) {
            return 100
        }
        return (((event.x - thumbRadius) / (width - thumbRadius * 2)) * 100).toInt()
    }

    private fun calculateProgressRect() {
        // This is the inverse of calculateProgress, so the fill ends at the thumb centre. With
        // width 200, thumbRadius 10 and progress 50, right = 180 * 50 / 100 + 10 = 100.
        progressRect.right = (width - thumbRadius * 2) * progress / 100 + thumbRadius
    }

    private fun drawBackgroundProgress(canvas: Canvas) {
        canvas.drawRoundRect(
            backgroundProgressRect,
            backgroundProgressRect.height() / 2,
            backgroundProgressRect.height() / 2,
            backgroundProgressPaint
        )
    }

    private fun drawProgress(canvas: Canvas) {
        calculateProgressRect()
        canvas.drawRoundRect(
            progressRect,
            progressRect.height() / 2,
            progressRect.height() / 2,
            progressPaint
        )
    }

    private fun drawThumb(canvas: Canvas) {
        canvas.drawCircle(progressRect.right, height.toFloat() / 2, thumbRadius, thumbPaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Keep this order: drawProgress sets progressRect.right, and drawThumb places the thumb
        // centre there.
        drawBackgroundProgress(canvas)
        drawProgress(canvas)
        drawThumb(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With height 60, radius is 15 and the track spans y 25..35, so the track is 2/3 of the
        // radius tall; insetting by the radius keeps the thumb inside the view at 0 and 100.
        thumbRadius = height / 4f
        backgroundProgressRect.set(
            0f + thumbRadius,
            height.toFloat() / 2 - thumbRadius / 3,
            width.toFloat() - thumbRadius,
            height.toFloat() / 2 + thumbRadius / 3
        )
        // Right starts at the left edge, giving zero width until calculateProgressRect sets it from
        // progress.
        progressRect.set(
            0f + thumbRadius,
            height.toFloat() / 2 - thumbRadius / 3,
            thumbRadius,
            height.toFloat() / 2 + thumbRadius / 3
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = true
                progressChangeListener?.onStartChange()
                postInvalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored unless a DOWN has started a drag and no UP or CANCEL has ended
                // it.
                if (isDragging) {
                    postInvalidate()
                    val progress = calculateProgress(event)
                    // Moves within the same whole percent are skipped, so onChange is not repeated
                    // for an unchanged value.
                    if (this.progress != progress) {
                        this.progress = progress
                        progressChangeListener?.onChange(progress)
                        setProgressValue(progress)
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                progressChangeListener?.onFinishChange()
                invalidate()
            }
        }
        // Returning true for every action consumes the gesture, so this view keeps receiving the
        // MOVE and UP events.
        return true
    }

    fun setProgressListener(listener: ProgressChangeListener) {
        this.progressChangeListener = listener
    }

    /**
     * Expects the same 0..100 scale that calculateProgress produces.
     */
    fun setProgressValue(value: Int) {
        this.progress = value
        postInvalidate()
    }

    /**
     * During one gesture, onStartChange is called first, then zero or more onChange calls, then
     * onFinishChange.
     */
    interface ProgressChangeListener {
        fun onStartChange()
        fun onChange(progress: Int)
        fun onFinishChange()
    }
}
