/*
 * A single-method functional interface that gives the window bounds of an Activity as a Rect.
 */
package app.ui

import android.app.Activity
import android.graphics.Rect

fun interface WindowBoundsProvider {
    fun currentWindowBounds(activity: Activity): Rect

    /**
     * The empty companion lets extension functions attach to WindowBoundsProvider itself.
     */
    companion object
}
