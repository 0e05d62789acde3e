/*
 * Declares an id plus enter, exit and update callbacks, each given a view and a parent group.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

interface ViewTransition {
	fun getId(): Int

	fun onEnter(view: View, parent: ViewGroup)

	fun onExit(view: View, parent: ViewGroup)

	fun onUpdate(view: View, parent: ViewGroup)
}
