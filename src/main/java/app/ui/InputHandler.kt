/*
 * The contract for an input host: readiness, its Android View, a pending-work check and disposal,
 * along with the BaseHandler hooks it overrides.
 */
package app.ui

import android.view.KeyEvent
import android.view.View

interface InputHandler : BaseHandler {
    companion object

    fun isReady(): Boolean

    fun view(): View

    fun hasPendingWork(): Boolean

    fun dispose()

    override fun clock(): Clock?

    override fun onKeyEvent(event: KeyEvent): Boolean

    override fun softwareKeyboardBridge(): SoftwareKeyboardBridge?

    override fun selfieOwnerNode(): SelfieOwnerNode?
}
