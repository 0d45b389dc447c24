/*
 * Feeds synthetic MotionEvents straight into two custom views' onTouchEvent, after a fixed measure
 * and layout, so pixel positions map to known values. The AudioCutter test writes every listener
 * callback as a string and compares the whole sequence, which checks order, values and the moves
 * that report nothing. The ProgressVideoPlayer test records progress values, with -1 and -2
 * marking start and finish. Another test checks that an immutable bitmap given as the cutter's
 * background is not recycled.
 */
package pion.tech.voicechanger.customview

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomViewTouchTest {

    /**
     * EXACTLY specs followed by a layout at the origin make the view exactly width by height
     * pixels, which the position arithmetic relies on.
     */
    private fun View.layoutAt(width: Int, height: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        layout(0, 0, width, height)
    }

    private fun View.touch(action: Int, x: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // Down time and event time are equal and metaState is 0. The event comes from
        // MotionEvent's pool, so it is recycled once the view has handled it.
        val event = MotionEvent.obtain(time, time, action, x, y, 0)
        onTouchEvent(event)
        event.recycle()
    }

    @Test
    fun audioCutterThumbsReportTimes() {
        val events = mutableListOf<String>()
        val cutter = AudioCutter(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        FrameLayout(cutter.context).addView(cutter)
        // 60000 ms is spread over the 1000 px width set just below.
        cutter.setMediaDuration(60000)
        cutter.layoutAt(1000, 100)
        cutter.setOnCutterChangeListener(object : AudioCutter.OnCutterChangeListener {
            override fun onLeftThumbStartChange() { events += "leftStart" }
            override fun onLeftThumbChange(currentTime: Long) { events += "left $currentTime" }
            override fun onLeftThumbFinishChange(startTime: Long) { events += "leftEnd $startTime" }
            override fun onRightThumbStartChange() { events += "rightStart" }
            override fun onRightThumbChange(currentTime: Long) { events += "right $currentTime" }
            override fun onRightThumbFinishChange(endTime: Long) { events += "rightEnd $endTime" }
            override fun onMidThumbChange(currentTime: Long) { events += "mid $currentTime" }
        })

        cutter.touch(MotionEvent.ACTION_DOWN, 20f, 40f)
        // Worked number: the left thumb dragged to x=500 of 1000 px gives 30000 ms, half of the
        // 60000 ms duration.
        cutter.touch(MotionEvent.ACTION_MOVE, 500f, 40f)
        cutter.touch(MotionEvent.ACTION_UP, 500f, 40f)
        cutter.touch(MotionEvent.ACTION_DOWN, 980f, 40f)
        cutter.touch(MotionEvent.ACTION_MOVE, 900f, 40f)
        cutter.touch(MotionEvent.ACTION_MOVE, 400f, 40f) // would cross the left edge: ignored
        cutter.touch(MotionEvent.ACTION_MOVE, 999f, 40f) // past the end: the whole duration
        cutter.touch(MotionEvent.ACTION_UP, 999f, 40f)

        // The move to 400 produces no callback. The right thumb at x=900 reads 54705, and the move
        // to 999 reads the full 60000. The finish callback carries 54705, the value from the move
        // to 900.
        assertEquals(listOf("leftStart", "left 30000", "leftEnd 30000", "rightStart", "right 54705", "right 60000", "rightEnd 54705"), events)
    }

    @Test
    fun audioCutterKeepsAnImmutableBackground() {
        val cutter = AudioCutter(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())
        // A copy with isMutable false gives an immutable bitmap, the case under test.
        val frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, false)
        cutter.setBackgroundVideo(frame)
        // The !! also requires setBackgroundVideo to have stored a bitmap at all.
        assertFalse(cutter.backgroundBitmap!!.isRecycled)
    }

    @Test
    fun progressPlayerMapsDragToPercent() {
        val changes = mutableListOf<Int>()
        val player = ProgressVideoPlayer(ApplicationProvider.getApplicationContext())
        // At 200 px wide, x=100 is the middle of the bar.
        player.layoutAt(200, 40)
        player.setProgressListener(object : ProgressVideoPlayer.ProgressChangeListener {
            override fun onStartChange() { changes += -1 }
            override fun onChange(progress: Int) { changes += progress }
            override fun onFinishChange() { changes += -2 }
        })

        player.touch(MotionEvent.ACTION_DOWN, 100f, 20f)
        player.touch(MotionEvent.ACTION_MOVE, 100f, 20f)
        player.touch(MotionEvent.ACTION_MOVE, 100.5f, 20f) // same percent: no report
        player.touch(MotionEvent.ACTION_MOVE, 5f, 20f)
        player.touch(MotionEvent.ACTION_MOVE, 250f, 20f)
        player.touch(MotionEvent.ACTION_UP, 250f, 20f)

        // -1 marks the start and 50 comes from x=100. The 100.5 move reads 50 again and is not
        // reported. x=5 reads 0, and x=250, past the width, reads 100, so progress stays within
        // 0..100. -2 marks the finish.
        assertEquals(listOf(-1, 50, 0, 100, -2), changes)
        // progress keeps the last value after the finger lifts.
        assertEquals(100, player.progress)
    }
}
