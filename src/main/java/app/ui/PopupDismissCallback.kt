/*
 * Repositions a PopupLayout through updatePosition, but only while it is attached to a window.
 */
package app.ui

import androidx.compose.ui.window.PopupLayout

object PopupDismissCallback : LambdaBase(1), Function1<PopupLayout, Unit> {
    override fun invoke(layout: PopupLayout) {
        val v = layout
        if (
            v.isAttachedToWindow
            ) {
            v.updatePosition()
        }
    }
}
