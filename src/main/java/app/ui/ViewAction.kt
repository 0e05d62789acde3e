/*
 * Holds a (View) -> Unit lambda with an empty body, so invoking it with any view does nothing.
 */
package app.ui

import android.view.View

val ViewAction: (View) -> Unit = {}
