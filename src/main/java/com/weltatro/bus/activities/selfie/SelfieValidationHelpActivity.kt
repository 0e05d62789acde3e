/*
 * Shows the selfie validation help screen on top of SelfieHelpBaseActivity by supplying its layout
 * and help content target through overridden hooks. initViews sets the title from a view model,
 * and bindViews registers this activity as the listener of a help fragment found by tag, whose
 * button click ends the screen.
 */
package com.weltatro.bus.activities.selfie

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.selfie.SelfieValidationHelpUiFragment
import app.ui.ActivityDecorator as ActivitySetup
import app.ui.CipherKey
import app.ui.HelpContents
import app.ui.HelpLayouts
import androidx.annotation.Keep as ScreenEntryPoint
import app.ui.SelfieValidationHelpListener as SelfieHelpCallback
import app.ui.SelfieValidationHelpViewModel
import app.ui.StringCipher
import androidx.lifecycle.ViewModelProvider as ViewModelLookup

@ScreenEntryPoint
class SelfieValidationHelpActivity : SelfieHelpBaseActivity(), SelfieHelpCallback {

    override fun layoutResId(): Int = HelpLayouts.SELFIE_VALIDATION

    override fun activeTarget(): Any = HelpContents.SELFIE_VALIDATION

    /**
     * Lazy, so the lookup runs on first use, such as in initViews, not at construction.
     */
    private val viewModel: SelfieValidationHelpViewModel by lazy {
        // A provider scoped to this activity returns the same view model instance for the
        // activity's lifetime.
        ViewModelLookup(this).get(SelfieValidationHelpViewModel::class.java)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs after super.onCreate, so the base class's onCreate work is done before the
        // decorator is attached.
        ActivitySetup.attach(this)
    }

    override fun onButtonClicked() {
        // The fragment reports its button click here, and the screen closes through the base
        // onFinish.
        onFinish()
    }

    override fun initViews() {
        setTitle(viewModel.helpTitle())
    }

    override fun currentFragment(): Fragment? = findHelpUiFragment()

    override fun bindViews() {
        // If no matching fragment is found, no listener is set and its clicks never reach this
        // activity.
        findHelpUiFragment()?.listener = this
    }

    /**
     * The tag is decoded with a key taken from CipherKey.current(), mixed bitwise with two
     * constants and narrowed to Short.
     */
    fun findHelpUiFragment(): SelfieValidationHelpUiFragment? {
        val key = CipherKey.current()
        // The fragment tag is stored encoded and decoded at runtime
        val fragment: Fragment? = fragmentHost().findFragmentByTag(
            StringCipher.decode(
                "dU[TVQJ`JTPJFXLQO?GCIL:N:?",
                (((-27108).inv() and key) or (key.inv() and 0x69e3.inv())).toShort()
            )
        )
        // Using as? returns null when the tag matches a fragment of another type, rather than
        // throwing.
        return fragment as? SelfieValidationHelpUiFragment
    }
}
