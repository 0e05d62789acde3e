package com.weltatro.bus.activities.widgets

import android.content.Context
import android.webkit.WebView

/**
 * The web view that shows an order's text when it comes as a page. When the page is scrolled past its end, it tells
 * its scroll callback (the sign screen: the text was read to its end) with the over-scroll's position and clamps.
 */
class BisaWebView(context: Context) : WebView(context) {

    private var scrollCallback: ((Int, Int, Boolean, Boolean) -> Unit)? = null

    fun setScrollCallback(callback: ((Int, Int, Boolean, Boolean) -> Unit)?) {
        scrollCallback = callback
    }

    public override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        scrollCallback?.invoke(scrollX, scrollY, clampedX, clampedY)
    }
}
