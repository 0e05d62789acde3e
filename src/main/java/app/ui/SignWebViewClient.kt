/*
 * Connects WebView page events to a SignUiFragment. Page completion goes through handleCall, whose
 * case 2 removes the fragment's pending runnable from its handler, then marks the page ready and
 * sets up the spinner. Load errors and a gone render process both show the fragment's error.
 * dispatch lets callers reach the same routing.
 */
package app.ui

import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.weltatro.bus.fragments.authsign.SignUiFragment

class SignWebViewClient(val fragment: SignUiFragment) : WebViewClient()
{
    // Routes a call id to its handler; the divisor mixes in a runtime value.
    private fun handleCall(id: Int, vararg args: Any?): Any?
    {
        return when (id % (0x866613cd.toInt() xor SlotStore.nextSlot().toInt()))
        {
            2    ->
            {
                val view = args[0] as WebView?
                val url = args[1] as String?
                SignUiFragment.getHandler(fragment).removeCallbacks(SignUiFragment.getRunnable(fragment))
                SignUiFragment.onPageReady(fragment)
                SignUiFragment.setupSpinner(fragment)
                null
            }

            else -> null
        }
    }

    override fun onPageFinished(view: WebView?, url: String?)
    {
        handleCall(59789, view, url)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?)
    {
        super.onReceivedError(view, request, error)
        SignUiFragment.showError(fragment)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean
    {
        SignUiFragment.showError(fragment)
        // Returning true tells WebView the app handled the lost renderer, so the app process is
        // not ended.
        return true
    }

    fun dispatch(id: Int, vararg args: Any?): Any? = handleCall(id, *args)
}
