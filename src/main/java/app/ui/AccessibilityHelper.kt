/*
 * Copies a view's accessibility class name into a ViewStructure as its class name.
 */
package app.ui

import android.view.View
import android.view.ViewStructure

object AccessibilityHelper {
    fun setClassName(structure: ViewStructure, view: View) {
        structure.setClassName(view.getAccessibilityClassName().toString())
    }

}
