package com.weltatro.bus.activities.authsign

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import app.ui.ActionKind2
import app.ui.AnimationCallbackListener
import app.ui.ChallengeEvent
import app.ui.LocationBridge
import app.ui.NativeHandle
import app.ui.NativeMessage
import app.ui.Notice
import app.ui.SignFlowController
import app.ui.SignOutcome
import com.weltatro.cava.OrderChallenge
import common.SignSession

/**
 * The sign screen: a show-sign message opens it (BankIDActivity), and the queue hands the same message on to it
 * once it is shown. It shows the order's text; its cancel button (and the back key) cancels the order in the core and closes the
 * screen. Its fragment (fragments.authsign.SignUiFragment: account choice, security code, fingerprint) is not in
 * the build yet. The queue's messages come to it through its flow, [SignFlowController] (the core's status codes and
 * steps for the order); what the flow asks of the fragment (code entry, confirmation, steps) waits for the fragment.
 */
class SignActivity : BankIDActivity(), LocationBridge, AnimationCallbackListener {

    /** What the flow keeps of the order's signing. */
    @JvmField val session = SignSession()

    private var credential: Any? = null
    private var inputEnabled = true
    private var retries = -1

    /** The order of the show-sign message this screen took. */
    var order: OrderChallenge? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_activity)
        setHandler(Handler(Looper.getMainLooper(), SignFlowController(this, this, this)))
        findViewById<View>(R.id.cancel_button).setOnClickListener { cancelOrder() }
        // Going back leaves the order as the cancel button does, so that the core does not keep waiting on it.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = cancelOrder()
        })
    }

    /** The show-sign message is this screen's own order: shown here, not opened again. */
    override fun handleShowAuthSignMessage(message: Message) {
        val order = OrderChallenge(message)
        this.order = order
        findViewById<TextView>(R.id.text_to_be_signed).text = order.text
        findViewById<View>(R.id.text_to_be_signed_scroll).visibility = View.VISIBLE
        hideProgress()
    }

    /** The user turns the order down: the core cancels it, and the screen closes. */
    fun cancelOrder() {
        order?.cancelNative()
        finishFlow()
    }

    /** Closes the screen; the one that opened it reads no result but the cancel. */
    fun finishFlow() {
        setResult(RESULT_CANCELED)
        finish()
    }

    fun hideProgress() {
        findViewById<View>(R.id.progress_overlay).visibility = View.GONE
    }

    /** Clears what was entered for the signing (the code entry is the fragment's). */
    fun clearInput() = reset()

    // The signing's input (LocationBridge): the code entry is the fragment's, so no code is entered here.
    override fun setCredential(credential: Any?) { this.credential = credential }
    override fun setEnabled(enabled: Boolean) { inputEnabled = enabled }
    override fun reset() { retries = -1 }
    override fun pin(): Any? = null
    override fun payload(): Any? = order?.text
    override fun flags(): Any? = null
    override fun isComplete(): Boolean = false

    // What the flow asks of the screen (AnimationCallbackListener).
    /** The flow ends the signing: the screen closes; the one that opened it reads the cancel. */
    override fun finish(outcome: SignOutcome.Result, code: Int) = finishFlow()
    override fun setBusy(busy: Boolean) { if (busy) showProgress() else hideProgress() }
    override fun showProgress() { findViewById<View>(R.id.progress_overlay).visibility = View.VISIBLE }
    override fun setRetries(retries: Int) { this.retries = retries }
    override fun onStart(event: ChallengeEvent) {}
    override fun showNotice(notice: Notice) {}
    override fun showPinEntry() {}
    override fun showConfirmation() {}
    override fun hideKeyboard() {}
    override fun showStep(step: Any?) {}
    // The listener's animation members: this screen has no animation.
    override fun isIdleAvailable(animationCallback: Any) {}
    override fun playAnimation() {}
    override fun stopAnimation() {}
    override fun endAnimation(timeDelta: Int) {}
    override fun addAnimatorListener(animationAvailable: Boolean) {}
    override fun removeAnimatorListener(metaData: NativeHandle) {}
    override fun onAnimationUpdate() {}
    override fun updateAnimatorState() {}
    override fun onAnimatorMessage(message: NativeMessage) {}
    override fun resetAnimation() {}
    override fun onTransitionChanged(action: ActionKind2, key: Int) {}
}
