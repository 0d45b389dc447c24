/*
 * Draws a spinning 270-degree arc, and each draw schedules the next frame while the view is shown.
 */
package pion.tech.voicechanger.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import pion.tech.voicechanger.R

/**
 * A spinning arc shown while something loads.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.purple)
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val arcRect = RectF()
    private var startAngle = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = minOf(width, height) / 10f
        arcPaint.strokeWidth = stroke
        // Insetting by a full stroke keeps the rounded stroke, which straddles the rect edge,
        // inside the view. A 100x60 view gets stroke 6 and a rect from 6,6 to 94,54.
        arcRect.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawArc(arcRect, startAngle, 270f, false, arcPaint)
        startAngle = (startAngle + 8f) % 360f
        // Once the view is hidden the loop stops, and it resumes only when something else
        // invalidates the view.
        if (isShown) postInvalidateOnAnimation()
    }
}
