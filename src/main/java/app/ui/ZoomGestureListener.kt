package app.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.OverScroller
import com.weltatro.bus.activities.widgets.ZoomLayout
import kotlin.math.max

class ZoomGestureListener(private val zoomLayout: ZoomLayout) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        zoomLayout.scroller.forceFinished(true)
        return true
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        val maxScrollX: Int = max(
            zoomLayout.contentWidth * zoomLayout.zoom - zoomLayout.getWidth(),
            0f
        ).toInt()
        val maxScrollY: Int = max(
            zoomLayout.contentHeight * zoomLayout.zoom - zoomLayout.getHeight(),
            0f
        ).toInt()

        val scroller: OverScroller = zoomLayout.scroller
        scroller.fling(
            (zoomLayout.centerX * zoomLayout.zoom).toInt(),  // startX
            (zoomLayout.centerY * zoomLayout.zoom).toInt(),  // startY
            -velocityX.toInt(),  // velocityX
            -velocityY.toInt(),  // velocityY
            0, maxScrollX, 0, maxScrollY
        )
        zoomLayout.postInvalidateOnAnimation()
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        zoomLayout.centerX += distanceX / zoomLayout.zoom
        zoomLayout.centerY += distanceY / zoomLayout.zoom
        zoomLayout.updateScroll()
        zoomLayout.clampScroll()
        zoomLayout.invalidate()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val oldZoomFactor = zoomLayout.zoom
        val fx: Float
        val fy: Float

        if (zoomLayout.zoom > zoomLayout.maxScale) {
            zoomLayout.zoom = zoomLayout.maxScale
            fx = 0f
            fy = 0f
        } else {
            zoomLayout.zoom = 1 / zoomLayout.minScale
            fx = (zoomLayout.contentWidth / 2).toFloat()
            fy = e.getY()
        }

        // keep the tapped point in place while the zoom changes
        zoomLayout.centerX = fx / oldZoomFactor + zoomLayout.centerX - fx / zoomLayout.zoom
        zoomLayout.centerY = fy / oldZoomFactor + zoomLayout.centerY - fy / zoomLayout.zoom

        zoomLayout.updateScroll()
        zoomLayout.invalidate()

        return true
    }

}
