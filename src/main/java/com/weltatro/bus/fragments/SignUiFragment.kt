/*
 * A Fragment that implements ActivationListener and holds the views, collaborators and state of a
 * signing screen, while its behaviour goes through dispatch and dispatchMember calls, each keyed
 * by a fixed integer. The lateinit references must be assigned before any of these paths read
 * them. A main-looper Handler and two DelayedAction2 runnables give it delayed work on the UI
 * thread.
 */
package com.weltatro.bus.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weltatro.bus.activities.SignActivity
import com.weltatro.bus.activities.widgets.BisaSlidingDrawer
import com.weltatro.bus.activities.widgets.BisaSpinner
import com.weltatro.bus.activities.widgets.BisaWebView
import com.weltatro.bus.activities.widgets.OrderTypeBanner
import vh.ActivationListener
import vh.BannerDataSource
import vh.BisaSession
import vh.ConstantI
import vh.DelayedAction2
import vh.Keep
import vh.KeyboardController
import vh.LazyFactory
import vh.LazyValue
import vh.SignController
import vh.SignDataHolder
import vh.SignPresenter
import vh.SignStateListener
import vh.SignStep
import app.ui.StringDecoder

@Keep
class SignUiFragment : Fragment(), ActivationListener {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var signActivity: SignActivity
    lateinit var presenter: SignPresenter

    lateinit var dataHolder: SignDataHolder
    lateinit var bannerDataSource: BannerDataSource

    lateinit var banner: OrderTypeBanner
    lateinit var controller: SignController
    lateinit var infoContainer: View
    lateinit var footer: View
    /**
     * Starts at -1, below every valid GridView position.
     */
    @JvmField
    var selectedIndex: Int = -1
    @JvmField
    var step: SignStep = SignStep.INITIAL

    lateinit var acknowledgementContainer: View
    lateinit var spinner: BisaSpinner
    lateinit var slidingDrawer: BisaSlidingDrawer
    lateinit var adapter: KeyboardController
    lateinit var inputField: EditText
    lateinit var gridView: GridView
    /**
     * Nullable, so each flag has three states and stays null until first set.
     */
    @JvmField
    var flagA: Boolean? = null
    @JvmField
    var flagB: Boolean? = null

    /**
     * The SignStateListener is built with this fragment, so it can reach the fields above.
     */
    @JvmField
    val lazyViewModel: LazyValue = LazyFactory.create(SignStateListener(this))
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * posts them.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    /**
     * Both runnables are DelayedAction2 on this fragment, told apart only by the index 0 or 1.
     */
    @JvmField
    val delayedCheck: Runnable = DelayedAction2(this, 0)
    @JvmField
    val delayedAction: Runnable = DelayedAction2(this, 1)
    lateinit var confirmButton: Button

    lateinit var webView: BisaWebView

    companion object {
        const val LONG_DELAY_MS = 1500L
        const val SHORT_DELAY_MS = 500L
        /**
         * Computed once when the companion initializes; toShort keeps the low 16 bits of each XOR
         * result.
         */
        @JvmField
        val DECODED_TEXT: String = StringDecoder.decode(
            "",
            (ConstantI.value() xor 0x54B9).toShort(),
            (ConstantI.value() xor 0x718E).toShort()
        )

        /**
         * Takes the eight View.OnLayoutChangeListener bounds plus the fragment and views, and
         * forwards them all unchanged under one key.
         */
        @JvmStatic
        fun handleLayoutChange(
            fragment: SignUiFragment, scrollView: ScrollView, textView: TextView, changedView: View,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            dispatch(
                180729, fragment, scrollView, textView, changedView,
                left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )
        }

        /**
         * Same arguments as handleLayoutChange, forwarded under a different key.
         */
        @JvmStatic
        fun applyLayoutChange(
            fragment: SignUiFragment, scrollView: ScrollView, textView: TextView, changedView: View,
            left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            dispatch(
                150028, fragment, scrollView, textView, changedView,
                left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )
        }
    }

    private fun resetSignState() {
        dispatchMember(307519)
    }

    /**
     * Only this member path forwards a session.
     */
    private fun advanceToNextStep(session: BisaSession) {
        dispatchMember(223018, session)
    }

    private fun updateDisplay() {
        dispatchMember(161538)
    }
}
