/*
 * Single-method interface that combines two Views into one, so callers can pass a lambda.
 */
package app.ui

import android.view.View

fun interface ViewMerger {
    fun merge(first: View, second: View): View
}
