/*
 * Owner contract tied to a UiNode that receives key down and key up events, each answered with a
 * Boolean.
 */
package app.ui

import android.view.KeyEvent

internal interface KeyEventHandler : OwnerBase {
    override val node: UiNode
    fun onKeyDown(event: KeyEvent): Boolean
    fun onKeyUp(event: KeyEvent): Boolean
}
