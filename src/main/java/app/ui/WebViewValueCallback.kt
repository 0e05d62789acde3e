package app.ui

import android.webkit.ValueCallback
import com.weltatro.bus.activities.widgets.BisaWebView

/**
 * Receives a JavaScript evaluation result, resets the view's flag and resumes the
 * waiting coroutine with the result.
 */
class WebViewValueCallback(
    private val view: BisaWebView,
    private val continuation: Delegate<String?>,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        BisaWebView.updatePressed(view, false)
        continuation.resumeWith(Result.success(value))
    }
}
