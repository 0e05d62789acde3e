/*
 * Runs the help screen for a cancelled mRTD session, driven by a BankIdViewModel scoped to this
 * activity. onStart logs an analytics event with the flow's context and starts the view model's
 * flow, whose HelpFlowStep values arrive through onStateChangedStatic. A HELP step copies the view
 * model's title text into the window title; a FINISH step closes the help and clears session data
 * held by mrtdFlow. onExit ends with result code 12, while onFinish does nothing.
 */
package com.weltatro.bus.activities.emrtd

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.weltatro.bus.fragments.emrtd.MrtdCancelledHelpUiFragment

import app.ui.Analytics
import app.ui.BankIdViewModel
import shared.CharCodec
import app.ui.ComposeDispatcher
import app.ui.EventContextFactory
import app.ui.EventKey
import app.ui.HelpFlowStep
import app.ui.KeyTable
import app.ui.Obfuscate as OBFUSCATE_ALL
import app.ui.RandomSource
import app.ui.CancelledState
import app.ui.MrtdSession
import app.ui.ResourceIds
import app.ui.StringCursor
import kotlin.Unit as UnitValue
import androidx.lifecycle.ViewModelProvider as ViewModelResolver

/**
 * Help activity shown when the user cancels an mRTD session.
 */
@OBFUSCATE_ALL
class MrtdCancelledHelpActivity : MrtdHelpBaseActivity(), ComposeDispatcher {

    companion object {
        fun getViewModel(activity: MrtdCancelledHelpActivity): BankIdViewModel =
            ViewModelResolver(activity).get(BankIdViewModel::class.java)

        fun onStateChanged(activity: MrtdCancelledHelpActivity, state: HelpFlowStep?) {
            activity.onStateChangedStatic(state)
        }
    }

    val helpPages: Int = ResourceIds.MRTD_CANCELLED_HELP

    val viewModelLazy = lazy { getViewModel(this) }

    private fun getViewModelInternal(): BankIdViewModel {
        return viewModelLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getViewModelInternal().stateLiveData().observe(this, Observer<HelpFlowStep?> { state ->
            onStateChanged(this, state)
        })
    }

    override fun onStart() {
        super.onStart()
        Analytics.track(EventKey.MRTD_CANCELLED_HELP, EventContextFactory.fragmentEventContext(mrtdFlow))
        // Runs on every start, so returning to the screen logs again and restarts the flow.
        getViewModelInternal().startFlow()
    }

    override fun onFinish() {
        // Intentionally does nothing on this screen.
    }

    override fun onExit() {
        // Skips a second finish while already closing; the caller receives result 12.
        if (!isFinishing) {
            setResult(12)
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return helpPages
    }

    override fun findFragment(): Fragment? {
        return findHelpFragment()
    }

    /**
     * Returns Unit so it can be used as an expression; it only reapplies the title.
     */
    fun refreshHelpContent(): UnitValue {
        getHelpContent()
        return UnitValue
    }

    override fun getHelpContent() {
        title = getViewModelInternal().titleText()
    }

    override fun setupViews() {
        findHelpFragment()?.setHelpContent(this)
    }

    private fun onStateChangedStatic(state: HelpFlowStep?) {
        // Null and any other step are ignored.
        when (state) {
            HelpFlowStep.HELP -> {
                refreshHelpContent()
            }
            HelpFlowStep.FINISH -> {
                // Help is closed before the session data is cleared.
                closeHelp()
                resetSession()
            }
            else -> {}
        }
    }

    private fun resetSession() {
        // Clears only what fits the current state: a MrtdSession drops the session alone, a
        // CancelledState drops read result, document data and cancelled state, and other states
        // leave mrtdFlow unchanged.
        val flowState = mrtdFlow.getCurrentState()
        if (flowState is MrtdSession) {
            mrtdFlow.setMrtdSession(null)
            return
        }
        if (flowState is CancelledState) {
            mrtdFlow.setReadResult(null)
            mrtdFlow.setDocumentData(null)
            mrtdFlow.setCancelledState(null)
        }
    }

    fun findHelpFragment(): MrtdCancelledHelpUiFragment? {
        val fragmentHost = fragmentHost()
        // Builds the tag used to look up the fragment.
        val first = RandomSource.next()
        // The form (a or k) and (not a or not k) equals a XOR k, cut to 16 bits; the step below
        // uses the mirrored form of the same XOR.
        val seed = ((first or 0x303b) and (first.inv() or 12347.inv())).toShort()
        val second = RandomSource.next()
        val step = ((14019.inv() and second) or (second.inv() and 0x36c3)).toShort()
        val codes = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Keys repeat by index modulo the table size.
            val key = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            // The carry loop adds index times step to twice the seed; seed 3, step 2 and index 1
            // give 8.
            var sum = seed + seed
            var carry = index * step
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // The key is XORed with that sum, the decoded value added, and the result re-encoded.
            codes[index] = codec.encode((key.toInt() xor sum) + decoded)
            // AND plus OR of two numbers equals their sum, so this is index + 1; for index 2 it
            // gives 0 + 3.
            index = (index and 1) + (index or 1)
        }
        // A missing or differently typed fragment gives null.
        val fragment = fragmentHost.findFragmentByTag(String(codes, 0, index))
        return fragment as? MrtdCancelledHelpUiFragment
    }
}
