/*
 * Shows the selfie validation help screen by giving its base class a layout and help content,
 * titling the screen from a view model and closing on the done action. The help fragment is found
 * by a tag decoded at runtime, and this activity registers as its callback.
 */
package com.weltatro.bus.activities.selfie

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.weltatro.bus.fragments.selfie.SelfieValidationHelpUiFragment
import app.ui.ActivitySetup
import app.ui.CipherKey
import app.ui.HelpContents
import app.ui.HelpLayouts
import app.ui.ScreenEntryPoint
import app.ui.SelfieHelpCallback
import app.ui.SelfieValidationHelpViewModel
import app.ui.StringCipher
import app.ui.ViewModelLookup

@ScreenEntryPoint
class SelfieValidationHelpActivity : SelfieHelpBaseActivity(), SelfieHelpCallback {

    override val layoutRes: Int = HelpLayouts.SELFIE_VALIDATION

    override val helpContent: Any = HelpContents.SELFIE_VALIDATION

    /**
     * Looked up on first access, such as the first setupTitle call, then reused.
     */
    private val viewModel: SelfieValidationHelpViewModel by lazy {
        ViewModelLookup(this).get(SelfieValidationHelpViewModel::class.java)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ActivitySetup.onCreated(this)
    }

    override fun onDoneClicked() {
        closeScreen()
    }

    override fun setupTitle() {
        setTitle(viewModel.helpTitle())
    }

    override fun helpFragment(): Fragment? = findHelpUiFragment()

    override fun attachFragmentCallback() {
        // If no fragment matches, no callback is registered and nothing fails.
        findHelpUiFragment()?.setCallback(this)
    }

    fun findHelpUiFragment(): SelfieValidationHelpUiFragment? {
        val key = CipherKey.current()
        // The fragment tag is stored encoded and decoded at runtime
        val fragment: Fragment? = fragmentLookup().findByTag(
            StringCipher.decode(
                "dU[TVQJ`JTPJFXLQO?GCIL:N:?",
                (((-27108).inv() and key) or (key.inv() and 0x69e3.inv())).toShort()
            )
        )
        // Gives null, not an exception, when the tag matches nothing or a fragment of another
        // class.
        return fragment as? SelfieValidationHelpUiFragment
    }
}
