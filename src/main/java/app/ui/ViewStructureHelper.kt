/*
 * Reaches ViewStructure's own setter, because member functions win over extensions.
 */
package app.ui

import android.view.ViewStructure

internal object ViewStructureHelper {
    fun ViewStructure.setMaxTextLength(maxTextLength: Int) {
        setMaxTextLength(maxTextLength)
    }
}
