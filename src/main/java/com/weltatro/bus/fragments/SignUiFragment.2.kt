/*
 * Runs a sign screen in which a sliding drawer, an input field, a web view and a sign button share
 * state held on the fragment. Nearly all behaviour goes through the static dispatch, which reduces
 * an integer code and then reads or writes a fragment field, calls a helper, or runs an inline
 * step. The contentSeen flag gates signing: it is set by scrolling to the end of a text, by web
 * view load results and directly through dispatch, and updateSignButton or updateContentState then
 * reflect it. Delayed work is posted on the main-thread handler, and a finished page load removes
 * the pending timeout runnable.
 */
package com.weltatro.bus.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaWebView
import com.weltatro.bus.activities.widgets.OrderTypeBanner
import vh.LazyFactory
import vh.ActivationListener
import vh.Constants
import vh.SignStep
import vh.CharCodec
import app.ui.CodePointIterator
import vh.BannerDataSource
import vh.SignStateListener
import vh.BuildConfig
import vh.DelayedAction2
import vh.SignController
import vh.Keep
import vh.KeyboardController
import vh.FeatureFlags
import vh.ViewState
import vh.ScrollPreDrawAction

/**
 * Fragment that keeps the sign screen's views and flags as public fields, so that the dispatch
 * cases can read and change them from outside an instance method.
 */
@Keep
class SignUiFragment : Fragment(), ActivationListener  {

    lateinit var inputField: EditText
    var keyboardController: KeyboardController? = null
    /**
     * Tri-state flag that is passed unchanged to updateContentState whenever the content state is
     * refreshed.
     */
    var signAllowed: Boolean? = null
    var signController: SignController? = null
    /**
     * Tri-state flag: signing treats null as seen because it tests != false, while the page-load
     * check treats null as unseen because it tests != true.
     */
    var contentSeen: Boolean? = null
    lateinit var drawer: BisaSlidingDrawer
    var webView: BisaWebView? = null
    var banner: OrderTypeBanner? = null
    lateinit var signButton: Button
    var bannerDataSource: BannerDataSource? = null

    var signStep: SignStep = SignStep.INITIAL
    val viewModelLazy = LazyFactory.create(SignStateListener(this))
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread, where the views may
     * be touched.
     */
    val handler = Handler(Looper.getMainLooper())
    val checkRunnable: Runnable = DelayedAction2(this, 0)
    /**
     * Kept as a field so that the same instance can be passed to removeCallbacks when a page
     * finishes loading.
     */
    val timeoutRunnable: Runnable = DelayedAction2(this, 1)

    companion object {
        // Delay lengths in milliseconds.
        const val LONG_DELAY_MS = 1500L
        const val SHORT_DELAY_MS = 500L

        // Routes an operation code to the matching fragment helper.
        @JvmStatic
        fun dispatch(code: Int, vararg args: Any?): Any? {
            var result: Any? = null
            // Kotlin's % keeps the sign of the dividend, so a negative code gives a negative or
            // zero remainder, which no case matches.
            when (code % (0xe15c9796.toInt() xor Constants.key())) {
                182 -> onKeyboardHidden(args[0] as SignUiFragment)
                183 -> result = (args[0] as SignUiFragment).signAllowed
                184 -> result = (args[0] as SignUiFragment).bannerDataSource
                185 -> result = (args[0] as SignUiFragment).contentSeen
                187 -> result = (args[0] as SignUiFragment).handler
                188 -> result = (args[0] as SignUiFragment).checkRunnable
                189 -> (args[0] as SignUiFragment).scrollToContent()
                190 -> (args[0] as SignUiFragment).contentSeen = args[1] as Boolean?
                191 -> (args[0] as SignUiFragment).updateSignButton()
                192 -> onDrawerClick(args[0] as SignUiFragment, args[1] as View)
                193 -> onOutsideClick(args[0] as SignUiFragment, args[1] as View)
                195 -> setInputText(args[0] as SignUiFragment, args[1] as String)
                196 -> renderState(args[0] as SignUiFragment, args[1] as ViewState)
                197 -> {
                    val fragment = args[0] as SignUiFragment
                    val view: WebView? = fragment.webView
                    if (view != null) {
                        // Scripts are turned off before the content is marked as seen; nothing
                        // happens while no web view is attached.
                        view.settings.javaScriptEnabled = false
                        fragment.contentSeen = true
                        fragment.updateContentState(fragment.signAllowed)
                    }
                }
                198 -> startLongDelay(args[0] as SignUiFragment)
                199 -> startLazyInit(args[0] as SignUiFragment)
                201 -> onInputClick(args[0] as SignUiFragment, args[1] as View)
                202 -> runScrollAnimation(
                    args[0] as SignUiFragment, args[1] as ScrollView, args[2] as TextView, args[3] as View,
                    args[4] as Int, args[5] as Int, args[6] as Int, args[7] as Int,
                    args[8] as Int, args[9] as Int, args[10] as Int, args[11] as Int
                )
                218 -> {
                    val fragment = args[0] as SignUiFragment
                    val text = args[1] as String?
                    val view: TextView = fragment.inputField
                    view.setText(text)
                }
                219 -> (args[0] as SignUiFragment).applyState(args[1] as ViewState)
                221 -> {
                    val fragment = args[0] as SignUiFragment
                    val view = args[1] as View?
                    val input: EditText = fragment.inputField
                    // The drawer closes only when the clicked view passes the FeatureFlags check
                    // against the input field and also holds accessibility focus.
                    if (FeatureFlags.matches(view, input) && view?.isAccessibilityFocused == true) {
                        fragment.drawer.close()
                    }
                }
                223 -> {
                    val fragment = args[0] as SignUiFragment
                    val paddingBottom = fragment.inputField.paddingBottom
                    val paddingTop = fragment.inputField.paddingTop
                    val paddingLeft = fragment.inputField.paddingLeft
                    val paddingRight = fragment.inputField.paddingRight
                    // Padding is written back with the values just read, and the cursor is then
                    // shown.
                    fragment.inputField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                    fragment.inputField.setCursorVisible(true)
                    val value = fragment.getUiState().inputValue().value as CharSequence?
                    if (value.isNullOrEmpty()) {
                        fragment.inputController().openKeyboard()
                    }
                }
                224 -> {
                    val fragment = args[0] as SignUiFragment
                    val height = fragment.inputField.height
                    val paddingBottom = fragment.inputField.paddingBottom
                    val paddingTop = fragment.inputField.paddingTop
                    val paddingLeft = fragment.inputField.paddingLeft
                    val paddingRight = fragment.inputField.paddingRight
                    // Pins the field to its current measured height before hiding the cursor.
                    fragment.inputField.setHeight(height)
                    fragment.inputField.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                    fragment.inputField.setCursorVisible(false)
                }
                226 -> {
                    val fragment = args[0] as SignUiFragment
                    // Closing is guarded by isOpened, so calling this on a closed drawer does
                    // nothing.
                    if (fragment.drawer.isOpened()) {
                        fragment.drawer.close()
                    }
                }
                228 -> {
                    val fragment = args[0] as SignUiFragment
                    if (fragment.drawer.isOpened()) {
                        fragment.drawer.close()
                    }
                }
                229 -> {
                    val fragment = args[0] as SignUiFragment
                    val scrollView = args[1] as ScrollView
                    val textView = args[2] as TextView?
                    val button: Button = fragment.signButton
                    // The listener fires once, just before the button's next draw, so the scroll
                    // action runs after layout has measured the views.
                    OneShotPreDrawListener.add(button, ScrollPreDrawAction(button, scrollView, textView, fragment))
                }
                230 -> {
                    val textView: View? = args[0] as TextView?
                    val scrollView: View = args[1] as ScrollView
                    val fragment = args[2] as SignUiFragment
                    // With no text view the bottom is taken as 0, so the end test passes as soon
                    // as the scroll view is attached.
                    val textBottom = textView?.bottom ?: 0
                    if (scrollView.isAttachedToWindow) {
                        val height = scrollView.height
                        // Counts the text as read when its bottom lies within the visible window;
                        // for example bottom 1200, scrollY 500 and height 700 gives 1200 <= 1200,
                        // which marks it seen.
                        if (textBottom <= scrollView.scrollY + height) {
                            fragment.contentSeen = true
                            fragment.updateSignButton()
                        }
                    }
                }
                231 -> {
                    val fragment = args[0] as SignUiFragment
                    val view = args[1] as View?
                    if (view != null && view.isEnabled) {
                        if (fragment.contentSeen != false) {
                            fragment.signEvents().onSignClicked()
                        } else {
                            // Reports the blocked attempt first, then scrolls to the content that
                            // still has to be read.
                            fragment.signEvents().onSignBlocked()
                            fragment.scrollToContent()
                        }
                    }
                }
                233 -> scheduleCheck(args[0] as SignUiFragment)
                234 -> onSignButtonClick(args[0] as SignUiFragment, args[1] as View)
                235 -> onPageFinished(args[0] as BisaWebView, args[1] as SignUiFragment, args[2] as String)
                236 -> checkScrolledToEnd(args[0] as TextView, args[1] as ScrollView, args[2] as SignUiFragment)
                238 -> {
                    val view: WebView = args[0] as BisaWebView
                    val fragment = args[1] as SignUiFragment
                    val url = args[2] as String?
                    view.settings.javaScriptEnabled = false
                    // A finished load cancels the pending timeout, so that runnable does not fire
                    // for this page.
                    fragment.handler.removeCallbacks(fragment.timeoutRunnable)
                    // Once the content has been marked seen, later page loads do not change the
                    // flag.
                    if (fragment.contentSeen != true) {
                        // Decodes the expected value that the loaded address is compared with.
                        val base = (BuildConfig.key() xor 0xffffbc91.toInt()).toShort()
                        val seed = BuildConfig.key()
                        // Per-index step derived from the same key; each position's offset is the
                        // index multiplied by this step.
                        val step = (((-14524).inv() and seed) or (seed.inv() and 0x38bb.inv())).toShort()
                        val decoded = IntArray("".length)
                        val iterator = CodePointIterator("")
                        var index = 0
                        while (iterator.hasNext()) {
                            val codePoint = iterator.next()
                            val codec = CharCodec.forCodePoint(codePoint)
                            val charValue = codec.toIndex(codePoint)
                            val offset = index * step
                            decoded[index] = codec.fromIndex(
                                ((base.toInt().inv() and offset) or (offset.inv() and base.toInt())) + charValue
                            )
                            index++
                        }
                        // Marks the content seen only when the loaded address equals the decoded
                        // string exactly, including when the address is null.
                        fragment.contentSeen = url == String(decoded, 0, index)
                        fragment.updateContentState(fragment.signAllowed)
                    }
                }
                243 -> (args[0] as SignUiFragment).scrollToContent()
                else -> return null
            }
            return result
        }

        @JvmStatic
        fun handleViewClick(fragment: SignUiFragment, view: View?) {
            // Forwards a click to dispatch with a fixed code; any return value is discarded.
            dispatch(4075, fragment, view)
        }
    }

}
