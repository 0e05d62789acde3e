/*
 * Hosts a single child view, draws it scaled by zoom and shifted by centerX/centerY, and reports
 * to a listener whether the bottom of the content is in view. Pinch and other gestures reach
 * listener objects that are built with this layout, and flings run through the OverScroller, which
 * computeScroll polls on each frame. setContent must install the child before measuring. onMeasure
 * then reads the content size from the child, and updateScroll keeps the offsets inside that size.
 */
package com.weltatro.bus.activities.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import app.ui.ConfigException
import app.ui.ZoomChildHelper
import app.ui.ViewListProvider
import app.ui.FragmentLifecycle
import androidx.core.view.ViewCompat
import app.ui.ZoomGestureListener
import app.ui.RetryException2
import app.ui.ZoomScaleListener
import com.weltatro.bus.activities.widgets.ttbs.ZoomableContentLayout

class ZoomLayout : ViewGroup {
    /**
     * Works in scaled pixels; computeScroll divides its position by zoom to get content units.
     */
    internal val scroller: OverScroller = OverScroller(context)
    internal val minScale = 1f
    private var measuredWidthValue: Int = 0
    private var measuredHeightValue: Int = 0
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector
    private val zoomChildHelper: ZoomChildHelper

    internal var child: ViewListProvider? = null
    internal var contentWidth: Int = 0
    internal var contentHeight: Int = 0

    /**
     * Offset in content units: dispatchDraw translates after scaling, so the on-screen shift is
     * centerX * zoom pixels.
     */
    internal var centerX = 0f
    /**
     * Set in onMeasure to contentWidth divided by the child's measured width, e.g. 2000 / 1000 =
     * 2.
     */
    internal var viewScale = 1f
    internal var zoom = 1f
    internal val maxScale = ZoomableContentLayout.MAX_ZOOM_LEVELS.toFloat()

    internal var centerY = 0f

    // The scroll offset in the child's own (unscaled) units, as the accessibility helper maps it.
    internal val offsetX get() = zoom * centerX / viewScale
    internal val offsetY get() = zoom * centerY / viewScale
    private var scrollListener: FragmentLifecycle? = null

    fun setListener(scrollListener: FragmentLifecycle) {
        this.scrollListener = scrollListener
    }

    constructor(context: Context) : super(context) {
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
        gestureDetector = GestureDetector(context, ZoomGestureListener(this))
        zoomChildHelper = ZoomChildHelper(this, this)
        ViewCompat.setAccessibilityDelegate(this, zoomChildHelper)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
        gestureDetector = GestureDetector(context, ZoomGestureListener(this))
        zoomChildHelper = ZoomChildHelper(this, this)
        ViewCompat.setAccessibilityDelegate(this, zoomChildHelper)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
        gestureDetector = GestureDetector(context, ZoomGestureListener(this))
        zoomChildHelper = ZoomChildHelper(this, this)
        ViewCompat.setAccessibilityDelegate(this, zoomChildHelper)
    }

    /**
     * Clears any earlier child, since onMeasure throws if more than one is present; the child's
     * height wraps its content.
     */
    fun setContent(child: View) {
        if (child is ViewListProvider) {
            removeAllViews()
            child.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            this.child = child
            addView(child)
        } else {
            throw ConfigException()
        }
    }

    /**
     * Bounds each offset to 0..(content * zoom - viewport) / zoom. For example, contentWidth 1000,
     * zoom 2 and width 800 give maxX 1200 and a cap of 600; content smaller than the view pins the
     * offset to 0.
     */
    internal fun updateScroll() {
        val maxX = Math.max(contentWidth * zoom - width, 0f)
        val maxY = Math.max(contentHeight * zoom - height, 0f) / zoom

        centerX = centerX.coerceIn(0f, maxX / zoom)
        centerY = centerY.coerceIn(0f, maxY)
    }

    // Notifies the listener once the content is scrolled to its bottom edge.
    internal fun clampScroll() {
        // The gap is truncated to Int, so anything under one pixel either way counts as the
        // bottom; only true is ever sent from here.
        if ((contentHeight * zoom - height - centerY * zoom).toInt() == 0) {
            scrollListener?.setAtBottom(true)
        }
    }

    /**
     * Converts the scroller's pixel position to content units and clamps before the bottom check,
     * so an overshooting fling lands exactly on the bottom edge.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            this.centerX = scroller.currX / zoom
            this.centerY = scroller.currY / zoom
            updateScroll()
            clampScroll()
            postInvalidateOnAnimation()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // save/restore keeps the zoom and translation limited to the children's drawing.
        canvas.save()
        canvas.scale(zoom, zoom)
        canvas.translate(-centerX, -centerY)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // The accessibility helper gets the event first; super runs only if the helper does not
        // consume it.
        return zoomChildHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return zoomChildHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        zoomChildHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getChildAt(0).run {
            // The child is placed at the origin at its full size; all scrolling happens in
            // dispatchDraw.
            layout(0, 0, measuredWidth, measuredHeight)
        }
        // True when the whole scaled content fits the height, false otherwise.
        scrollListener?.setAtBottom(contentHeight * zoom <= height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount > 1) {
            throw RetryException2()
        }
        (getChildAt(0)).run {
            // Height is UNSPECIFIED, so the child can be taller than the viewport.
            measureChild(this, widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.UNSPECIFIED))
            measuredWidthValue = this.measuredWidth
            measuredHeightValue = this.measuredHeight
            (this as ViewListProvider).pages.let {
                contentWidth = it.first
                contentHeight = it.second
            }
            // Float division, so a zero measured width gives Infinity or NaN rather than an
            // exception.
            viewScale = contentWidth.toFloat() / measuredWidthValue
            setMeasuredDimension(View.resolveSize(measuredWidthValue, widthMeasureSpec),
                    View.resolveSize(measuredHeightValue, heightMeasureSpec))
        }


    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var retVal = false
        if (event != null) {
            retVal = scaleDetector.onTouchEvent(event)
            // The gesture detector is called before the ||, so it sees every event even when
            // scaling consumed it.
            retVal = gestureDetector.onTouchEvent(event) || retVal
        }
        return retVal
    }

}
