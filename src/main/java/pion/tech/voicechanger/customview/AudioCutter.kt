/*
 * Draws a trim bar for choosing a start and an end time within a media clip, and lets the user
 * drag its two handles. onLayout derives all geometry from the view's size. onDraw paints the
 * background, the dimmed regions outside the selection and the handles. onTouchEvent moves the
 * inner edges of the dimmed regions, which hold the selection: the left overlay's right edge is
 * the start and the right overlay's left edge is the end, converted to time through mediaDuration
 * and bgWidth. Callers set the duration, push times in with setStartTime and setEndTime, and hear
 * about drags through OnCutterChangeListener.
 */
package pion.tech.voicechanger.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import pion.tech.voicechanger.R

class AudioCutter : View {
    var leftThumb: Bitmap?
    var rightThumb: Bitmap?
    var backgroundBitmap: Bitmap?

    var thumbWidth = 0f
    var thumbHeight = 0f
    var posLeft = 0f
    var posRight = 0f

    val rotateMatrix = Matrix()

    /**
     * The right edge of this rectangle is the selection start in pixels, and the left edge of
     * rightBlackOpacityRectF is the end. Both are set in onLayout and then moved by touch or by
     * setStartTime and setEndTime.
     */
    var leftBlackOpacityRectF = RectF()
    var rightBlackOpacityRectF = RectF()

    val thumbLeftRectF = RectF()
    val thumbRightRectF = RectF()

    var backgroundRectF = RectF()
    val backgroundPaint = Paint()
    val opacityPaint = Paint()

    var bgTop = 0f
    var bgLeft = 0f
    var bgBot = 0f
    var bgRight = 0f
    var bgWidth = 0f
    var bgHeight = 0f

    var listener: OnCutterChangeListener? = null
    /**
     * Length of time the whole track spans, in the units the listener receives. It stays 1000
     * until setMediaDuration is called.
     */
    private var mediaDuration = 1000L

    init {
        leftThumb = ContextCompat.getDrawable(context, R.drawable.ic_left)?.let {
            drawableToBitmap(it)
        }

        rightThumb = ContextCompat.getDrawable(context, R.drawable.ic_right)?.let {
            drawableToBitmap(it)
        }

        backgroundPaint.color = Color.parseColor("#F2F2F2")
        opacityPaint.color = Color.parseColor("#CC000000")
        rotateMatrix.postRotate(180F)

        backgroundBitmap = ContextCompat.getDrawable(context, R.drawable.img_cut_music_bg)?.let {
            drawableToBitmap(it)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setOnCutterChangeListener(listener: OnCutterChangeListener) {
        this.listener = listener
    }

    private fun drawBackgroundBitmap(canvas: Canvas) {
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap!!, null, backgroundRectF, null)
        } else {
            canvas.drawRect(backgroundRectF, backgroundPaint)
        }
    }

    private fun drawBlackOpacity(canvas: Canvas) {
        canvas.drawRect(leftBlackOpacityRectF, opacityPaint)
        canvas.drawRect(rightBlackOpacityRectF, opacityPaint)
    }

    private fun drawThumb(canvas: Canvas) {
        // The left handle sits just outside the selection and ends at the start edge. Its bottom
        // equals thumbHeight because the background's vertical centre is thumbHeight / 2, e.g. 80
        // for a view 100 px tall.
        thumbLeftRectF.set(
            leftBlackOpacityRectF.right - thumbWidth,
            0f,
            leftBlackOpacityRectF.right,
            thumbHeight / 2 + (bgTop + bgBot) / 2
        )

        thumbRightRectF.set(
            rightBlackOpacityRectF.left,
            0f,
            rightBlackOpacityRectF.left + thumbWidth,
            thumbHeight / 2 + (bgTop + bgBot) / 2
        )

        canvas.drawBitmap(leftThumb!!, null, thumbLeftRectF, null)
        canvas.drawBitmap(rightThumb!!, null, thumbRightRectF, null)
    }

    /**
     * A BitmapDrawable hands back its own bitmap, and any other drawable, such as a vector, is
     * rendered once at its intrinsic size.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) {
            return drawable.bitmap
        }

        // Drawables without an intrinsic size are rendered into a 1x1 bitmap
        var bitmap: Bitmap = if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
        }

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Order matters: the background goes first, the overlays on top of it, and the handles last so
     * they stay visible over the dimming.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackgroundBitmap(canvas)
        drawBlackOpacity(canvas)
        drawThumb(canvas)
    }

    /**
     * Which handle the current gesture drags; it is chosen on ACTION_DOWN and cleared on
     * ACTION_UP.
     */
    val NONE_MODE = -1
    val LEFT_MODE = 1
    val RIGHT_MODE = 2
    var CURRENT_MODE = NONE_MODE

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Skipping unchanged layouts keeps the current selection, while any size change resets
        // both edges to the full range.
        if (!changed) return

        // Thumb images have a 10:56 width-to-height ratio; the background sits between the thumbs
        thumbHeight = height * 0.8f
        // For a 400x100 view: thumbHeight is 80 and thumbWidth about 14.29, so the background runs
        // from x 14.29 to 385.71 (bgWidth 371.43) and from y 4.76 to 75.24.
        thumbWidth = thumbHeight * 10f / 56f
        bgLeft = thumbWidth
        bgTop = thumbWidth / 3
        bgBot = thumbHeight - thumbWidth / 3
        bgRight = width - thumbWidth
        bgWidth = bgRight - bgLeft
        bgHeight = bgBot - bgTop

        backgroundRectF = RectF(bgLeft, bgTop, bgRight, bgBot)
        posLeft = bgLeft
        posRight = bgRight
        leftBlackOpacityRectF = RectF(bgLeft, bgTop, bgLeft, bgBot)
        rightBlackOpacityRectF = RectF(bgRight, bgTop, bgRight, bgBot)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // The left check runs first, so where the two zones overlap, as when the handles are
            // close together, the left handle wins. The touch must also fall strictly inside the
            // background band vertically.
            MotionEvent.ACTION_DOWN -> {
                // A touch within two thumb widths of a thumb grabs it
                if (event.x > bgLeft - 2 * thumbWidth && event.x < leftBlackOpacityRectF.right + 2 * thumbWidth &&
                    event.y > bgTop && event.y < bgBot
                ) {
                    CURRENT_MODE = LEFT_MODE
                    listener?.onLeftThumbStartChange()
                } else if (event.x > rightBlackOpacityRectF.left - 2 * thumbWidth && event.x < bgRight + 2 * thumbWidth &&
                    event.y > bgTop && event.y < bgBot
                ) {
                    CURRENT_MODE = RIGHT_MODE
                    listener?.onRightThumbStartChange()
                } else {
                    CURRENT_MODE = NONE_MODE
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Stops a scrolling parent from taking over the gesture once a drag is under way.
                parent.requestDisallowInterceptTouchEvent(true)

                when (CURRENT_MODE) {
                    LEFT_MODE -> {
                        // Past the track start, 0 is reported but the edge stays where it was last
                        // placed.
                        if (event.x < bgLeft) {
                            listener?.onLeftThumbChange(0L)
                            return true
                        }
                        // Moves beyond the end edge are ignored, so the start never crosses the
                        // end.
                        if (event.x > rightBlackOpacityRectF.left) {
                            return true
                        }
                        leftBlackOpacityRectF.right = event.x
                        // x minus thumbWidth is the offset from bgLeft. With the 400 px example
                        // and mediaDuration 1000, x = 200 gives (200 - 14.29) * 1000 / 371.43 =
                        // 500.
                        listener?.onLeftThumbChange(((leftBlackOpacityRectF.right - thumbWidth) * mediaDuration / bgWidth).toLong())
                    }
                    RIGHT_MODE -> {
                        // This mirrors the left case: beyond bgRight the full duration is reported
                        // without moving the edge, and moves left of the start edge are ignored.
                        if (event.x > bgRight) {
                            listener?.onRightThumbChange(mediaDuration)
                            return true
                        }
                        if (event.x < leftBlackOpacityRectF.right) {
                            return true
                        }
                        rightBlackOpacityRectF.left = event.x
                        listener?.onRightThumbChange(((rightBlackOpacityRectF.left - thumbWidth) * mediaDuration / bgWidth).toLong())
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (CURRENT_MODE == LEFT_MODE) {
                    // The time comes from the edge as last stored, so after an overshoot it is the
                    // last in-range position rather than the 0 or duration sent during the move.
                    listener?.onLeftThumbFinishChange(((leftBlackOpacityRectF.right - thumbWidth) * mediaDuration / bgWidth).toLong())
                } else if (CURRENT_MODE == RIGHT_MODE) {
                    listener?.onRightThumbFinishChange(((rightBlackOpacityRectF.left - thumbWidth) * mediaDuration / bgWidth).toLong())
                }
                CURRENT_MODE = NONE_MODE
                postInvalidate()
            }
        }

        // Every event triggers a redraw and returns true, so the view keeps receiving the rest of
        // the gesture.
        postInvalidate()
        return true
    }

    fun setStartTime(currentTime: Long) {
        // This is the inverse of the touch conversion: 250 of 1000 on a 371.43 px track gives 250
        // * 371.43 / 1000 + 14.29 = 107.14. It needs layout and setMediaDuration first, since
        // onLayout resets the edges and bgWidth is 0 before layout.
        leftBlackOpacityRectF.right = currentTime * bgWidth / mediaDuration + thumbWidth
        postInvalidate()
    }

    fun setEndTime(currentTime: Long) {
        rightBlackOpacityRectF.left = currentTime * bgWidth / mediaDuration + thumbWidth
        postInvalidate()
    }

    fun setMediaDuration(value: Long) {
        // Only stores the value. Edges already placed are not rescaled, so times should be set
        // again afterwards.
        mediaDuration = value
    }

    fun setBackgroundVideo(bitmap: Bitmap) {
        backgroundBitmap = Bitmap.createBitmap(bitmap)
        // The passed bitmap is recycled here, so the caller must not use it after this call. An
        // immutable bitmap comes back as the same instance, which is kept and not recycled.
        if (backgroundBitmap !== bitmap) bitmap.recycle()
        invalidate()
    }

    /**
     * Start and finish callbacks bracket each drag, and the change callbacks fire on every move
     * with the time under the finger.
     */
    interface OnCutterChangeListener {
        fun onLeftThumbStartChange()
        fun onLeftThumbChange(currentTime: Long)
        fun onLeftThumbFinishChange(startTime: Long)

        fun onRightThumbStartChange()
        fun onRightThumbChange(currentTime: Long)
        fun onRightThumbFinishChange(endTime: Long)

        fun onMidThumbChange(currentTime: Long)
    }
}
