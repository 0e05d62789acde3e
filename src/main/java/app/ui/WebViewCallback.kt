/*
 * Error handler that, on any Throwable, clears the web view's flag through BisaWebView.setFlag.
 */
package app.ui

import com.weltatro.bus.activities.widgets.BisaWebView

class WebViewCallback(private val webView: BisaWebView) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        BisaWebView.setFlag(webView, false)
    }
}
