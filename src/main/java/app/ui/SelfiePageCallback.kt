/*
 * Reports each ViewPager2 page selection, after the base callback, to the selfie fragment's view
 * model as its position.
 */
package app.ui

import com.weltatro.bus.fragments.selfie.SelfieTutorialUiFragment

class SelfiePageCallback(val selfieFragment: SelfieTutorialUiFragment) : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        selfieFragment.viewModel.onPageChanged(position)
    }
}
