/*
 * Runs the identity-transfer QR code screen. It binds the shared session, watches the view model's
 * title updates and the session location, and turns transfer states into UI messages. showState
 * records each new state in the view model and then either ends the flow or shows a message
 * carrying a request code. onResultCode and onResultCancelled map those codes back to closing or
 * resetting the flow. A Handler is attached to UiMessageQueue in onResume and the queue is paused
 * in onPause, so queued messages reach this screen only while it is in front.
 */
package com.weltatro.bus.activities

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import androidx.lifecycle.Observer
import com.weltatro.bus.R
import com.weltatro.bus.application.BankIDActivity
import com.weltatro.bus.fragments.TransferIdentityQRCodeUiFragment
import com.weltatro.bus.location.Geolocation
import com.weltatro.cava.UiMessageQueue
import vh.NavigationTarget
import vh.ConstantF
import vh.LazyFactory
import vh.EventTypes
import vh.UiMessageCallback
import vh.StringPadder
import vh.CharCodec
import vh.ActivityResultEvent
import vh.ConstantE
import app.ui.CodePointIterator
import vh.TransferIdentityViewModelProvider
import vh.ConstantH
import vh.BuildConfig
import vh.StringDecoder2
import vh.ResultCode
import vh.StringResolverF
import vh.ErrorReporter
import vh.TransferIdentityViewModel
import vh.TransferEventType
import vh.NavigationHost

/**
 * Shows the QR code used for transferring the identity.
 */
class TransferIdentityQRCodeActivity : BankIDActivity(), NavigationHost {
    /**
     * Request codes for the messages built in showState; onResultCode treats all four alike and
     * ends the flow.
     */
    companion object {
        const val STATE_READY = 0
        const val STATE_LOADING = 1
        const val STATE_IDLE = 2
        const val STATE_ERROR = 3
    }

    @JvmField
    var uiFragment: TransferIdentityQRCodeUiFragment? = null
    /**
     * Created in onCreate and attached to UiMessageQueue in onResume, so it relies on the normal
     * lifecycle order.
     */
    lateinit var handler: Handler
    @JvmField
    val viewModelHolder = LazyFactory.create(TransferIdentityViewModelProvider(this))
    private val viewModel: TransferIdentityViewModel
        get() = viewModelHolder.value as TransferIdentityViewModel

    // Called when user presses the back button
    override fun onBackPressed() {
        // With no session events the screen finishes with defaultResult; otherwise the back press
        // is passed to the events object.
        session.events?.onBackPressed() ?: finishWithResult(defaultResult)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session.reset()
        session.bind(this)
        setContentView(R.layout.transfer_id_qr_code_activity)
        // The safe cast leaves uiFragment null if the fragment is missing or of another type.
        uiFragment = controller.findFragmentById(R.id.transfer_id_qr_code_fragment) as? TransferIdentityQRCodeUiFragment
        viewModel.titleUpdates.observe(this, Observer<Boolean> {
            val model = viewModel
            val seed = ConstantH.get()
            // The and/or form equals seed xor 0x378f, since 14223 is 0x378f; the narrowed result
            // is the second argument to StringResolverF.
            setTitle(model.getText(StringResolverF.resolve("\n}\b~v",
                    (14223.inv() and seed or (seed.inv() and 0x378f)).toShort())))
        })
        session.location?.observe(this, Observer<Geolocation> { geolocation ->
            if (geolocation.mHasData) {
                session.events?.updateLocation(geolocation)
            }
        })
        handler = Handler(UiMessageCallback(this, this))
    }

    // Ends the current transfer flow and leaves the screen
    private fun resetFragment() {
        // Events are cleared before onBackPressed, so that call finds none and finishes with
        // defaultResult instead of forwarding the press.
        session.events?.close()
        session.events = null
        onBackPressed()
    }

    override fun showState(newState: Int) {
        val value = viewModel.stateValue().value
        // A state equal to the stored one is ignored, so the same message is not shown twice; with
        // nothing stored, any state passes.
        if (value == null || newState != value) {
            viewModel.setState(newState)
            val states = EventTypes.Companion
            // none and finished end the flow instead of showing a message.
            if (newState == states.none || newState == states.finished) {
                resetFragment()
                return
            }
            val target = when (newState) {
                // Login uses request code 133, which onResultCode and onResultCancelled handle
                // apart from the codes 0 to 3 below.
                states.login -> createMessage(133).navigateTo(NavigationTarget.DEFAULT).attach(ResultCode.login)
                states.signing -> createMessage(STATE_READY).withEventType(TransferEventType.signing).attach(ResultCode.signing)
                states.done -> createMessage(STATE_LOADING).withEventType(TransferEventType.done).attach(ResultCode.done)
                states.error -> createMessage(STATE_IDLE).withEventType(TransferEventType.error).attach(ResultCode.error)
                states.cancel -> createMessage(STATE_ERROR).withEventType(TransferEventType.cancel).attach(ResultCode.cancel)
                else -> null
            }
            target?.show(this)
        }
    }

    public override fun onResume() {
        super.onResume()
        UiMessageQueue.getInstance().attach(this, handler)
        // A non-null state is reapplied, but showState skips it if the view model already holds
        // the same value.
        val state = session.events?.state() ?: null
        if (state != null) {
            showState(state)
        }
        // With null events this comparison is false, so showDefault runs; only an idle state skips
        // it.
        if (session.events?.state() == EventTypes.Companion.idle) {
            return
        }
        showDefault()
    }

    override fun showDefault() {
        viewModel.showDefault()
    }

    override fun onResultEvent(event: ActivityResultEvent, resultCode: Int) {
        var resultEvent = event
        // Decode the key used for the event title
        val titleSeed = ConstantF.get()
        // Same pattern as seed xor 0x401e, since 16414 is 0x401e; narrowing to Short and widening
        // back sign-extends bit 15.
        val titleShift = (16414.inv() and titleSeed or (titleSeed.inv() and 0x401e)).toShort().toInt()
        val titleCodes = IntArray(",.0,A9B.5CDBF4J@LE?".length)
        val titleChars = CodePointIterator(",.0,A9B.5CDBF4J@LE?")
        var titleLength = 0
        while (titleChars.hasNext()) {
            val codePoint = titleChars.next()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point's value is lowered by titleShift plus its index in the string.
            titleCodes[titleLength] = codec.toCodePoint(codec.toValue(codePoint) - (titleShift + titleLength))
            // (a and 1) + (a or 1) equals a + 1; for 4 it gives 0 + 5 = 5, so this only advances
            // the index.
            titleLength = (titleLength and 1) + (titleLength or 1)
        }
        val titleKey = String(titleCodes, 0, titleLength)
        val text: String
        if (resultCode != 0) {
            val firstSeed = ConstantF.get()
            val secondSeed = ConstantF.get()
            val messageKey = StringPadder.decode("?>H@N>J>ESTRVDSL[\\KRQ",
                    (15420.inv() and firstSeed or (firstSeed.inv() and 0x3c3c)).toShort(),
                    (32543.inv() and secondSeed or (secondSeed.inv() and 0x7f1f)).toShort())
            // Codes 1 to 3 get the decoded title and a text from the view model; code 0 takes the
            // else branch at the end.
            if (resultCode == 1 || resultCode == 2 || resultCode == 3) {
                resultEvent = resultEvent.withTitle(StringDecoder2.decode(titleKey))
                text = viewModel.getText(messageKey)
            } else {
                // Other nonzero codes go to the base class; only 133 goes on to set text here, and
                // its title is left unchanged.
                super.onResultEvent(resultEvent, resultCode)
                if (resultCode != 133) {
                    return
                }
                // Decode the key used for the event text
                val shift = (BuildConfig.get() xor 0xffff875e.toInt()).toShort().toInt()
                val codes = IntArray(".3\u001b&\"\u001e#001)(:077)0>?=A/>7FG6=<".length)
                val chars = CodePointIterator(".3\u001b&\"\u001e#001)(:077)0>?=A/>7FG6=<")
                var length = 0
                while (chars.hasNext()) {
                    val codePoint = chars.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val value = codec.toValue(codePoint)
                    // (a and b) + (a or b) equals a + b, so doubled is 2 * shift and the amount
                    // subtracted below is 3 * shift plus the index.
                    val doubled = (shift and shift) + (shift or shift)
                    codes[length] = codec.toCodePoint(value - ((doubled and shift) + (doubled or shift) + length))
                    // The carry loop adds 1 to length bit by bit; for 3 it steps to sum 2, carry
                    // 2, then sum 0, carry 4, then 4 with carry 0.
                    var carry = 1
                    while (carry != 0) {
                        val sum = length xor carry
                        carry = (length and carry) shl 1
                        length = sum
                    }
                }
                text = StringDecoder2.decode(String(codes, 0, length))
            }
        } else {
            resultEvent = resultEvent.withTitle(StringDecoder2.decode(titleKey))
            // Decode the key used for the event text
            val seed = ConstantE.get()
            // Since (-31921).inv() is 31920, or 0x7cb0, the expression equals (seed xor
            // 0x7cb0).inv().
            val mask = ((-31921).inv() and seed or (seed.inv() and 0x7cb0.inv())).toShort().toInt()
            val codes = IntArray("JM3<>8KK?OP:HBIK+)#0/<;(52".length)
            val chars = CodePointIterator("JM3<>8KK?OP:HBIK+)#0/<;(52")
            var length = 0
            while (chars.hasNext()) {
                val codePoint = chars.next()
                val codec = CharCodec.forCodePoint(codePoint)
                var addend = codec.toValue(codePoint)
                // This is length xor mask; the loop below adds the character value with carries,
                // so each code becomes value + (length xor mask).
                var sum = length.inv() and mask or (mask.inv() and length)
                while (addend != 0) {
                    val partial = sum xor addend
                    addend = (sum and addend) shl 1
                    sum = partial
                }
                codes[length] = codec.toCodePoint(sum)
                length++
            }
            text = StringDecoder2.decode(String(codes, 0, length))
        }
        // Both paths that return early leave the event without text; every other path has set text
        // by here.
        resultEvent.setText(text)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onPause() {
        // The queue is paused before the base onPause, the reverse of the attach in onResume.
        UiMessageQueue.getInstance().pause()
        super.onPause()
    }

    override fun onResultCode(i: Int) {
        when (i) {
            133 -> {
                // If there are no events, 133 falls back to onBackPressed, which then finishes
                // with defaultResult.
                session.events?.reset() ?: onBackPressed()
            }
            // These are the codes given to createMessage for signing, done, error and cancel.
            STATE_READY,
            STATE_LOADING,
            STATE_IDLE,
            STATE_ERROR -> {
                resetFragment()
            }
            else -> super.onResultCode(i)
        }
    }

    override fun onResultCancelled(i: Int) {
        // Only a cancelled login message ends the flow; other cancelled codes are ignored.
        if (i == 133) {
            resetFragment()
        }
    }

    public override fun onStart() {
        super.onStart()
        ErrorReporter.report(ResultCode.start)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        applyConfiguration(newConfig)
        uiFragment?.also {
            // executePendingTransactions runs the removal at once, so it is finished before the
            // layout is inflated again and the fragment looked up anew.
            controller.beginTransaction().remove(it).commit()
            controller.executePendingTransactions()
        }
        super.onConfigurationChanged(newConfig)
        setContentView(R.layout.transfer_id_qr_code_activity)
        uiFragment = controller.findFragmentById(R.id.transfer_id_qr_code_fragment) as? TransferIdentityQRCodeUiFragment
    }

}
