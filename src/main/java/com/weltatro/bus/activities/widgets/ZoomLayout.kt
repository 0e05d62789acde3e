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
import app.ui.ActionModeUtils
import app.ui.ZoomGestureListener
import app.ui.RetryException2
import app.ui.ZoomScaleListener

class ZoomLayout : ViewGroup {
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

    internal var scrollX = 0f
    internal var scaleBase = 1f
    internal var scale = 1f

    internal var scrollY = 0f
    private var scrollListener: FragmentLifecycle? = null

    fun setScrollListener(scrollListener: FragmentLifecycle) {
        this.scrollListener = scrollListener
    }

    constructor(context: Context) : super(context) {
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
        gestureDetector = GestureDetector(context, ZoomGestureListener(this))
        zoomChildHelper = ZoomChildHelper(this, this)
        ActionModeUtils.install(this, zoomChildHelper)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
        gestureDetector = GestureDetector(context, ZoomGestureListener(this))
        zoomChildHelper = ZoomChildHelper(this, this)
        ActionModeUtils.install(this, zoomChildHelper)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
        gestureDetector = GestureDetector(context, ZoomGestureListener(this))
        zoomChildHelper = ZoomChildHelper(this, this)
        ActionModeUtils.install(this, zoomChildHelper)
    }

    fun setChild(child: View) {
        if (child is ViewListProvider) {
            removeAllViews()
            child.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            this.child = child
            addView(child)
        } else {
            throw ConfigException()
        }
    }

    internal fun clampPosition() {
        val maxX = Math.max(contentWidth * scale - width, 0f)
        val maxY = Math.max(contentHeight * scale - height, 0f) / scale

        scrollX = scrollX.coerceIn(0f, maxX / scale)
        scrollY = scrollY.coerceIn(0f, maxY)
    }

    // Notifies the listener once the content is scrolled to its bottom edge.
    internal fun clampScroll() {
        if ((contentHeight * scale - height - scrollY * scale).toInt() == 0) {
            scrollListener?.setAtBottom(true)
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            this.scrollX = scroller.currX / scale
            this.scrollY = scroller.currY / scale
            clampPosition()
            clampScroll()
            postInvalidateOnAnimation()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        canvas.scale(scale, scale)
        canvas.translate(-scrollX, -scrollY)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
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
            layout(0, 0, measuredWidth, measuredHeight)
        }
        scrollListener?.setAtBottom(contentHeight * scale <= height)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount > 1) {
            throw RetryException2()
        }
        (getChildAt(0)).run {
            measureChild(this, widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(heightMeasureSpec), View.MeasureSpec.UNSPECIFIED))
            measuredWidthValue = this.measuredWidth
            measuredHeightValue = this.measuredHeight
            (this as ViewListProvider).sizes().let {
                contentWidth = it.first
                contentHeight = it.second
            }
            scaleBase = contentWidth.toFloat() / measuredWidthValue
            setMeasuredDimension(View.resolveSize(measuredWidthValue, widthMeasureSpec),
                    View.resolveSize(measuredHeightValue, heightMeasureSpec))
        }


    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        var retVal = false
        if (event != null) {
            retVal = scaleDetector.onTouchEvent(event)
            retVal = gestureDetector.onTouchEvent(event) || retVal
        }
        return retVal
    }

}
