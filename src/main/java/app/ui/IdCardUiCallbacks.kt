/*
 * Implements ViewHandler for the ID card fragment: when idle it fades the sound effect out and
 * enables the controls, and when active it fades the sound in and disables them.
 */
package app.ui

import com.weltatro.bus.fragments.idcard.IdCardPresentationUiFragment

class IdCardUiCallbacks(val fragment: IdCardPresentationUiFragment) : ViewHandler {

    override fun onIdle() {
        IdCardPresentationUiFragment.getSoundEffectPlayerOf(fragment)?.fadeOut()
        IdCardPresentationUiFragment.getBindingOf(fragment).controls.isEnabled = true
    }

    override fun onActive() {
        IdCardPresentationUiFragment.getSoundEffectPlayerOf(fragment)?.fadeIn()
        IdCardPresentationUiFragment.getBindingOf(fragment).controls.isEnabled = false
    }

}
