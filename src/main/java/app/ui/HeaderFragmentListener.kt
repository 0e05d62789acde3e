/*
 * Back-press handler tied to a preference header fragment's sliding pane. It registers itself as a
 * panel listener on construction and is enabled while the view has appeared. When onStop is
 * called, it closes the pane.
 */
package app.ui

import android.view.View
import androidx.preference.PreferenceHeaderFragmentCompat

/**
 * Passing true to BackPressHandler makes the handler start out enabled.
 */
class HeaderFragmentListener(val fragment: PreferenceHeaderFragmentCompat) : BackPressHandler(true),
    ViewAppearListener {
    @Override
    override fun onViewAppeared(view: View?) {
        setEnabled(true)
    }

    /**
     * Runs during construction, after fragment is assigned, so the listener is attached before any
     * callback can arrive.
     */
    init {
        fragment.slidingPaneLayout.addPanelSlideListener(this)
    }

    @Override
    override fun onViewDisappeared(view: View?) {
        setEnabled(false)
    }

    @Override
    override fun onSlide(view: View?, f: Float) {
    }

    @Override
    override fun onStop() {
        fragment.slidingPaneLayout.closePane()
    }
}
