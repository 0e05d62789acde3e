/*
 * Shows the selfie capture help screen. The base class's onCreate sets the layout, binds and
 * initialises the views, and then this class attaches its decorator. The title comes from a
 * CaptureHelpViewModel that is resolved lazily. The help fragment is looked up by a tag rebuilt on
 * each call, and the activity registers itself as that fragment's listener, so a close request
 * ends the screen through onFinish. When the screen is shown, it queues an event for the capture
 * lock, built from the session.
 */
package com.weltatro.bus.activities.selfie

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.selfie.SelfieCaptureHelpUiFragment
import app.ui.ActivityDecorator
import app.ui.CaptureHelpViewModel
import app.ui.CharDecoder
import app.ui.EventContextFactory
import app.ui.EventQueue
import app.ui.Layouts
import app.ui.Seeds
import app.ui.SharedLocks
import app.ui.CaptureHelpListener as StateListener
import app.ui.StringCursor
import androidx.lifecycle.ViewModelProvider as ViewModelResolver

class SelfieCaptureHelpActivity : SelfieHelpBaseActivity(), StateListener {

    private val lockObject = SharedLocks.lock
    /**
     * Resolved on first use, which is initViews during the base onCreate, through
     * ViewModelProvider scoped to this activity.
     */
    private val viewModelHolder = lazy { viewModelOf(this) }

    private val viewModel: CaptureHelpViewModel
        get() = viewModelHolder.value

    override fun layoutResId() = Layouts.selfieCaptureHelp

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityDecorator.attach(this)
    }

    override fun onCloseRequested() {
        onFinish()
    }

    override fun initViews() {
        setTitle(viewModel.title())
    }

    override fun currentFragment(): Fragment? = helpFragment()
    override fun bindViews() {
        helpFragment()?.listener = this
    }
    override fun onScreenShown() {
        EventQueue.enqueueShared(SharedLocks.captureLock, EventContextFactory.from(session))
    }

    override fun activeTarget(): Any = lockObject

    fun helpFragment(): SelfieCaptureHelpUiFragment? {
        val host = fragmentHost()
        val seed = Seeds.nextSeed()
        // The seed is XORed with a fixed constant and narrowed to Short, so the key follows
        // whatever Seeds returns.
        val key = (seed xor -3222).toShort()
        // Decode the fragment tag
        val codePoints = IntArray("".length)
        val cursor = StringCursor("")
        var index = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val decoder = CharDecoder.of(code)
            // Each output code point encodes the key plus the character's position plus its
            // decoded value, so the key and the position both affect the result.
            codePoints[index] = decoder.encode(key + index + decoder.decode(code))
            index++
        }
        // Gives null when no fragment has this tag and also when the one found is another type.
        val fragment = host.findFragmentByTag(String(codePoints, 0, index))
        return fragment as? SelfieCaptureHelpUiFragment
    }

    companion object {
        private fun viewModelOf(activity: SelfieCaptureHelpActivity) =
            ViewModelResolver(activity)[CaptureHelpViewModel::class.java]
    }
}
