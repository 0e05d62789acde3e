package com.weltatro.bus.activities

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Message
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.MexxMessageUiFragment
import com.weltatro.cava.UiMessageQueue
import vh.ActivityListener
import app.ui.DecoderKey
import vh.HandlerCallback
import vh.Keep
import vh.MessageHandlerCallback
import vh.MessageWrapper
import vh.ScreenId
import vh.ScreenKey
import vh.ScreenTracker
import app.ui.StringDecoder

@Keep
class MexxMessageActivity : BankIDActivity(), MessageHandlerCallback, ActivityListener {

    /**
     * Built in onCreate and handed to UiMessageQueue in each onResume, which always runs after
     * onCreate, so it is set before it is first read.
     */
    lateinit var handler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mexx_message_activity)
        // The fragment is looked up only after setContentView, because the layout has to be in
        // place before the tagged fragment can be found; if none is found, no host is bound.
        val fragment = currentFragment()
        fragment?.bindHost(this)

        val callback = HandlerCallback(this, this)
        handler = Handler(callback)
    }

    override fun onStart() {
        super.onStart()
        ScreenTracker.enter(ScreenId.MEXX_MESSAGE)
    }

    // Back navigation is ignored on this screen.
    override fun onBackPressed() {
    }

    override fun onResume() {
        super.onResume()
        // Paired with pause() in onPause, so the queue delivers to this handler only while the
        // screen is in the foreground.
        UiMessageQueue.getInstance().bind(this, handler)
    }

    override fun onPause() {
        UiMessageQueue.getInstance().pause()
        super.onPause()
    }

    override fun handleMessage(msg: Message) {
        Session.setMessage(MessageWrapper(msg))
        // The request code is the stored wrapper's hash, or -1 when Session holds no message.
        val requestCode = Session.message()?.hashCode() ?: -1
        if (!isEmptyMessage(Session.message())) {
            // A message whose code() is 4 sends 143; any other non-empty message sends 128.
            // onResultCode handles both values by setting result 429 and closing the screen.
            newResult(if (Session.message()?.code() == 4) 143 else 128)
                .withRequestCode(requestCode).send(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfiguration(newConfig)

        val controller = fragmentController()
        var currentFragment = currentFragment()
        if (currentFragment != null) {
            // The old fragment is removed and flushed before the layout is inflated again, so the
            // lookup below returns the new fragment instead of the stale one.
            controller.beginTransaction().remove(currentFragment).commit()
            controller.flush()
        }
        super.onConfigurationChanged(newConfig)

        setContentView(R.layout.mexx_message_activity)
        currentFragment = currentFragment()
        currentFragment?.bindHost(this)
    }

    private fun currentFragment(): MexxMessageUiFragment? {
        val controller = fragmentController()
        val key = DecoderKey.value()
        // The tag is computed at runtime from DecoderKey.value(). If the found fragment is not a
        // MexxMessageUiFragment, this returns null.
        val tag = StringDecoder.decode(
            "ri{z`mdqp]b_XlX]",
            ((-3264).inv() and key or (key.inv() and 0xcbf.inv())).toShort()
        )
        return controller.findFragment(tag) as? MexxMessageUiFragment
    }

    override fun onResultCode(code: Int) {
        when (code) {
            128, 143, 162, 164, 139, 140, 141 -> {
                setResult(429)
                // The stored message is cleared so a later handleMessage starts from an empty
                // Session.
                Session.setMessage(null)
                closeScreen()
            }
            else -> super.onResultCode(code)
        }
    }

    override fun onMessage(message: Message) {
        forwardMessage(message, true)
        finish()
    }

    override fun onSessionStart() {
        resolvePending(true)
    }

    override fun onSessionEnd() {
        resolvePending(false)
    }

    private fun closeScreen() {
        showScreen(ScreenKey.CLOSE)
    }

    // Resolves the pending state and closes the screen unless it asked to stay open.
    private fun resolvePending(accepted: Boolean) {
        val pendingState = Session.pendingState()
        // Read before resolve() runs, so the decision reflects the state as it was before
        // resolution. With no pending state, the screen closes.
        val shouldClose = !(pendingState != null && pendingState.keepsScreenOpen())
        Session.pendingState()?.resolve(accepted)
        Session.setPendingState(null)
        if (shouldClose) {
            closeScreen()
        }
    }
}
