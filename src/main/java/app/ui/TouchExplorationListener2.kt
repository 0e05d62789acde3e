/*
 * Copies the accessibility touch-exploration state into a holder: the system callback writes it
 * through touchExploration, which reads and updates that holder.
 */
package app.ui

import android.view.accessibility.AccessibilityManager

class TouchExplorationListener2 : AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Reports false until the first callback arrives.
     */
    private val explorationState = mutableHolderOf(false)

    var touchExploration: Boolean
        get() = this.explorationState.value
        set(value) {
            this.explorationState.update(value)
        }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        this.touchExploration = enabled
    }
}
