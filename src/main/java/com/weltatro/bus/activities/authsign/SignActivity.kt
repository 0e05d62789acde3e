package com.weltatro.bus.activities.authsign

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.cava.OrderChallenge

/**
 * The sign screen: a show-sign message opens it (BankIDActivity), and the queue hands the same message on to it
 * once it is shown. It shows the order's text; its cancel button (and the back key) cancels the order in the core and closes the
 * screen. Its fragment (fragments.authsign.SignUiFragment: account choice, security code, fingerprint) is not in
 * the build yet.
 */
class SignActivity : BankIDActivity() {

    /** The order of the show-sign message this screen took. */
    var order: OrderChallenge? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_activity)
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
}
