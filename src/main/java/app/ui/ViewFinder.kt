/*
 * Returns the view tree owner of the composition's current view, or null.
 */
package app.ui

import android.view.View
import androidx.compose.runtime.Composable

@Composable
fun findViewOwner(): ViewTreeOwner? {
    val view: View = ViewFactory3.create().current
    return ViewTreeOwners.ownerOf(view)
}
