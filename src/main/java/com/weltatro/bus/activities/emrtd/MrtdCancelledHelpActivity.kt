package com.weltatro.bus.activities.emrtd

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.weltatro.bus.fragments.emrtd.MrtdCancelledHelpUiFragment

import app.ui.Analytics
import app.ui.BankIdViewModel
import app.ui.CharCodec
import app.ui.ComposeDispatcher
import app.ui.EventContextFactory
import app.ui.EventKey
import app.ui.HelpFlowStep
import app.ui.KeyTable
import app.ui.OBFUSCATE_ALL
import app.ui.RandomSource
import app.ui.ReadFlowState
import app.ui.ResourceIds
import app.ui.ScanFlowState
import app.ui.StringCursor
import app.ui.UnitValue
import app.ui.ViewModelResolver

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
        Analytics.sendWithContext(EventKey.MRTD_CANCELLED_HELP, EventContextFactory.INSTANCE.create(session))
        getViewModelInternal().startFlow()
    }

    override fun onFinish() {
        // Intentionally does nothing on this screen.
    }

    override fun onExit() {
        if (!isCancelled()) {
            setResult(12)
            finish()
        }
    }

    override fun getPages(): Int {
        return helpPages
    }

    override fun findFragment(): Fragment? {
        return findHelpFragment()
    }

    override fun refreshHelpContent(): UnitValue {
        getHelpContent()
        return UnitValue.INSTANCE
    }

    fun getHelpContent() {
        title = getViewModelInternal().titleText()
    }

    override fun setupViews() {
        findHelpFragment()?.setHelpContent(this)
    }

    private fun onStateChangedStatic(state: HelpFlowStep?) {
        when (state) {
            HelpFlowStep.HELP -> {
                showHelpPage()
            }
            HelpFlowStep.FINISH -> {
                closeHelp()
                resetSession()
            }
            else -> {}
        }
    }

    private fun resetSession() {
        val flowState = session.flowState
        if (flowState is ScanFlowState) {
            session.setScanResult(null)
            return
        }
        if (flowState is ReadFlowState) {
            session.setReadResult(null)
            session.setReadKey(null)
            session.setReadSession(null)
        }
    }

    fun findHelpFragment(): MrtdCancelledHelpUiFragment? {
        val fragmentHost = getFragmentHost()
        // Builds the tag used to look up the fragment.
        val first = RandomSource.next()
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
            val key = KeyTable.KEYS[index % KeyTable.KEYS.size].toInt()
            var sum = seed + seed
            var carry = index * step
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            codes[index] = codec.encode((key.toInt() xor sum) + decoded)
            index = (index and 1) + (index or 1)
        }
        val fragment = fragmentHost.findFragmentByTag(String(codes, 0, index))
        return fragment as? MrtdCancelledHelpUiFragment
    }
}
