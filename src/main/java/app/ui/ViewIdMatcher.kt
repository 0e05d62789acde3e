/*
 * Function object that returns true for views whose id equals id.
 */
package app.ui

import android.view.View

internal class ViewIdMatcher(
    val id: Int
) : (View) -> Boolean {
    override fun `invoke`(view: View): Boolean = view.id == id
}
