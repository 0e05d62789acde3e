/*
 * Hosts the signing screen as an AndroidX Fragment that also receives activation callbacks. Almost
 * every lifecycle override, listener callback and public accessor passes its arguments to the
 * instance dispatcher dispatch3. The companion's static helpers instead take the fragment as an
 * argument and pass it to dispatch. State shared by both paths sits in public nullable fields: the
 * controller, the sign data, the drawer, web view and banner widgets, the selected index and the
 * current step. Only onCreate and onCreateView do their work inline.
 */
package com.weltatro.bus.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltatro.bus.R
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaWebView
import com.weltatro.bus.activities.widgets.OrderTypeBanner
import core.ActivationEvent
import core.ActivationListener
import core.BannerDataSource
import core.BisaSession
import core.DelayedAction2
import core.KeyboardController
import core.LazyFactory
import core.SignController
import core.SignDataHolder
import core.SignHolder
import core.SignStateListener
import core.SignStep
import core.SpinnerState
import core.ViewState
import vh.u870u1acau865

// Most members forward to dispatch (static) or dispatch3 (instance), which pick the
// behaviour by a numeric key.
@u870u1acau865
class SignUiFragment : Fragment(), ActivationListener {

    /**
     * Public JVM fields with no accessors, so code that receives the fragment can read and replace
     * the controller and views directly; each starts null until something assigns it.
     */
    @JvmField var controller: SignController? = null
    @JvmField var enabledFlag: Boolean? = null
    @JvmField var signData: SignDataHolder? = null
    @JvmField var slidingDrawer: BisaSlidingDrawer? = null
    @JvmField var panelView: View? = null
    @JvmField var webView: BisaWebView? = null
    @JvmField var banner: OrderTypeBanner? = null
    @JvmField var actionButton: Button? = null
    @JvmField var dataSource: BannerDataSource? = null
    /**
     * -1 marks that nothing is selected; onCreate writes -1 again.
     */
    @JvmField var selectedIndex: Int = -1
    /**
     * Starts at SignStep.INITIAL rather than null, although the type still admits null.
     */
    @JvmField var step: SignStep? = SignStep.INITIAL

    companion object {
        const val LONG_DELAY_MS = 1500L
        const val SHORT_DELAY_MS = 500L
        const val EMPTY_TEXT = ""

        /**
         * Shared by every instance through the companion; reading it before something assigns it
         * throws UninitializedPropertyAccessException.
         */
        lateinit var signHolder: SignHolder

        @JvmStatic
        fun postUpdate(fragment: SignUiFragment?) {
            dispatch(292159, fragment)
        }

        @JvmStatic
        fun applyEnabled(fragment: SignUiFragment?, enabled: Boolean?) {
            dispatch(69328, fragment, enabled)
        }

        @JvmStatic
        fun notifyChanged(fragment: SignUiFragment?) {
            dispatch(69361, fragment)
        }

        @JvmStatic
        fun showMessage(fragment: SignUiFragment?, text: String?) {
            dispatch(30946, fragment, text)
        }

        /**
         * The nullable cast lets a null result through but throws ClassCastException if dispatch
         * returns anything other than a Handler.
         */
        @JvmStatic
        fun mainHandlerOf(fragment: SignUiFragment?): Handler? = dispatch(199919, fragment) as Handler?

        @JvmStatic
        fun onActionButtonClick(fragment: SignUiFragment?, view: View?) {
            dispatch(261389, fragment, view)
        }

        @JvmStatic
        fun scheduleRefresh(fragment: SignUiFragment?) {
            dispatch(111580, fragment)
        }

        @JvmStatic
        fun onCancelClick(fragment: SignUiFragment?, view: View?) {
            dispatch(238368, fragment, view)
        }

        @JvmStatic
        fun showError(fragment: SignUiFragment?, text: String?) {
            dispatch(230655, fragment, text)
        }

        @JvmStatic
        fun startSign(fragment: SignUiFragment?) {
            dispatch(4030, fragment)
        }

        /**
         * Here the fragment comes last, after the two views, and dispatch receives the arguments
         * in that order.
         */
        @JvmStatic
        fun scrollToText(textView: TextView?, scrollView: ScrollView?, fragment: SignUiFragment?) {
            dispatch(246060, textView, scrollView, fragment)
        }

        @JvmStatic
        fun onDrawerClick(fragment: SignUiFragment?, view: View?) {
            dispatch(288296, fragment, view)
        }

        @JvmStatic
        fun hideProgress(fragment: SignUiFragment?) {
            dispatch(345889, fragment)
        }

        @JvmStatic
        fun loadContent(webView: BisaWebView?, fragment: SignUiFragment?, content: String?) {
            dispatch(242221, webView, fragment, content)
        }

        @JvmStatic
        fun dataSourceOf(fragment: SignUiFragment?): BannerDataSource? = dispatch(180711, fragment) as BannerDataSource?

        @JvmStatic
        fun showProgress(fragment: SignUiFragment?) {
            dispatch(57848, fragment)
        }

        @JvmStatic
        fun closeDrawer(fragment: SignUiFragment?) {
            dispatch(353570, fragment)
        }

        @JvmStatic
        fun onBannerClick(fragment: SignUiFragment?, view: View?) {
            dispatch(153871, fragment, view)
        }

        @JvmStatic
        fun onPanelClick(fragment: SignUiFragment?, view: View?) {
            dispatch(242176, fragment, view)
        }

        @JvmStatic
        fun onSignClick(fragment: SignUiFragment?, view: View?) {
            dispatch(115458, fragment, view)
        }

        @JvmStatic
        fun onKeyboardChanged(fragment: SignUiFragment?, keyboardController: KeyboardController?) {
            dispatch(372796, fragment, keyboardController)
        }

        @JvmStatic
        fun runDelayed(fragment: SignUiFragment?) {
            dispatch(196115, fragment)
        }

        @JvmStatic
        fun openDrawer(fragment: SignUiFragment?) {
            dispatch(92366, fragment)
        }

        /**
         * The only companion helper that reads a field instead of calling dispatch; its parameter
         * is non-null, so a null fragment fails at the call site.
         */
        @JvmStatic
        fun signDataOf(fragment: SignUiFragment): SignDataHolder? = fragment.signData

        @JvmStatic
        fun scrollToBottom(textView: TextView?, scrollView: ScrollView?, fragment: SignUiFragment?) {
            dispatch(357443, textView, scrollView, fragment)
        }

        @JvmStatic
        fun evaluateScript(webView: BisaWebView?, fragment: SignUiFragment?, script: String?) {
            dispatch(219172, webView, fragment, script)
        }
    }

    /**
     * Runs during construction and passes this before the constructor finishes, as delayedAction
     * below also does, so the listener holds the fragment from the start.
     */
    @JvmField val lazyViewModel = LazyFactory.create(SignStateListener(this))
    /**
     * Bound to the main looper, so runnables posted through it run on the UI thread whichever
     * thread posts them.
     */
    @JvmField val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField val delayedAction: Runnable = DelayedAction2(this, 1)

    private fun resetDisplay() {
        dispatch3(196132)
    }

    /**
     * The non-null cast throws if dispatch3 returns null or a non-Boolean, so this key has to
     * yield a Boolean.
     */
    private fun isReady(): Boolean = dispatch3(276784) as Boolean

    private fun updateViews() {
        dispatch3(46329)
    }

    private fun setupDrawer() {
        dispatch3(246041)
    }

    private fun setupWebView() {
        dispatch3(157703)
    }

    private fun setupBanner() {
        dispatch3(180752)
    }

    private fun handleKeyboard(keyboardController: KeyboardController?) {
        dispatch3(261430, keyboardController)
    }

    fun resetSession() {
        dispatch3(253507)
    }

    override fun onAttach(context: Context) {
        dispatch3(3912, context)
    }

    /**
     * Calls the superclass first and then resets the index, so each creation starts from -1
     * whatever was written before.
     */
    override fun onCreate(savedInstanceState: Bundle?) = super.onCreate(savedInstanceState).also {
        selectedIndex = -1
    }

    override fun onActivationComplete(event: ActivationEvent?) {
        dispatch3(207383, event)
    }

    override fun onActivationEvent(event: ActivationEvent?) {
        dispatch3(275227, event)
    }

    /**
     * attachToRoot is false because the container only supplies layout params; the FragmentManager
     * adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sign_fragment, container, false)

    override fun onDestroy() {
        dispatch3(119150)
    }

    /**
     * Same non-null Boolean cast as isReady, so a null result throws instead of reading as false.
     */
    fun isSigning(): Boolean = dispatch3(173022) as Boolean

    fun setViewState(state: ViewState?) {
        dispatch3(330497, state)
    }

    fun getSignController(): SignController? = dispatch3(149801) as SignController?

    fun setButtonEnabled(enabled: Boolean) {
        dispatch3(161498, enabled)
    }

    fun updateEnabled(enabled: Boolean?) {
        dispatch3(126925, enabled)
    }

    fun setSignController(signController: SignController?) {
        dispatch3(330500, signController)
    }

    fun cancelSigning() {
        dispatch3(69317)
    }

    override fun onActivationUpdate(event: ActivationEvent) {
        dispatch3(110409, event)
    }

    override fun onActivationCancelled() {
        dispatch3(352879)
    }

    fun refreshState() {
        dispatch3(353541)
    }

    /**
     * Lets code that holds only an ActivationListener reach the same keyed handlers; the spread
     * passes the varargs on as separate arguments, not as one array.
     */
    override fun dispatchCall(i: Int, vararg os: Any?): Any? = dispatch3(i, *os)

    fun getViewState(): ViewState? = dispatch3(196059) as ViewState?

    fun bindSession(session: BisaSession?) {
        dispatch3(276730, session)
    }

    fun changeStep(newStep: SignStep?) {
        dispatch3(199905, newStep)
    }

    fun setDrawerVisible(visible: Boolean) {
        dispatch3(261358, visible)
    }

    fun setSpinnerState(state: SpinnerState?) {
        dispatch3(303614, state)
    }

    /**
     * Like the other nullable getters, null passes the cast and any other type throws
     * ClassCastException.
     */
    fun getSpinnerState(): SpinnerState? = dispatch3(115233) as SpinnerState?

}
