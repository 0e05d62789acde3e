package app.ui

import com.weltatro.bus.fragments.selfie.SelfieTutorialUiFragment

class SelfiePageCallback(val selfieFragment: SelfieTutorialUiFragment) : PageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        selfieFragment.viewModel.onPageChanged(position)
    }
}
