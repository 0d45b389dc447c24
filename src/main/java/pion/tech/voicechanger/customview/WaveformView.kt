package pion.tech.voicechanger.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import pion.tech.voicechanger.R

class WaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0f  // Giá trị tiến trình (0.0 đến 1.0)

    private val paintFilled = Paint().apply {
        color = Color.parseColor("#6865C3")  // Màu cho phần đã hoàn thành
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val paintUnfilled = Paint().apply {
        color = Color.BLACK  // Màu cho phần chưa hoàn thành
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val waveform = listOf(0.4f, 0.6f, 0.8f, 0.7f, 0.5f, 0.6f, 0.4f, 0.8f, 0.6f, 0.7f, 0.5f, 0.4f, 0.8f, 0.6f, 0.5f, 0.7f,
        0.4f, 0.6f, 0.8f, 0.7f, 0.5f, 0.6f, 0.4f, 0.8f, 0.6f, 0.7f, 0.5f, 0.4f, 0.8f, 0.6f, 0.5f, 0.7f
    )  // Dữ liệu sóng âm mẫu

    private val maxBarHeight = resources.getDimensionPixelSize(R.dimen._30dp)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        // Each bar steps 2.5 bar widths (bar plus 1.5 spacing), so the 32 bars span 80 bar widths,
        // which is 62.5% of the view width, after the left margin. With width 640, bars are 5 px
        // wide and start every 12.5 px.
        val barWidth = width / (waveform.size * 4)
        val barSpacing = barWidth * 1.5f  // Khoảng cách giữa các cột
        val leftMargin = resources.getDimensionPixelSize(R.dimen._30dp)
        var left = leftMargin.toFloat()

        // Vẽ từng cột hình chữ nhật bo góc
        val barsTop = (height - maxBarHeight) / 2  // Lề trên để căn giữa theo trục y
        waveform.forEachIndexed { index, value ->
            val barHeight = maxBarHeight * value
            val rect = RectF(
                left,
                barsTop + (maxBarHeight - barHeight) / 2,
                left + barWidth,
                barsTop + (maxBarHeight - barHeight) / 2 + barHeight
            )

            // Xác định paint để sử dụng cho từng cột
            val paintToUse = if (left / width <= progress) paintFilled else paintUnfilled

            // A radius of half the bar width gives rounded pill ends.
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paintToUse)
            left += barWidth + barSpacing
        }
    }

    // Cập nhật tiến trình
    fun setProgress(progress: Float) {
        this.progress = progress
        // invalidate() has to be called from the UI thread.
        invalidate()
    }
}
