/*
 * Hands each accessibility event to the owner view's parent through requestSendAccessibilityEvent
 * and returns the parent's boolean answer.
 */
package app.ui

import android.view.accessibility.AccessibilityEvent

internal class AccessibilityEventForwarder(
    private val owner: AccessibilityOwner
) : Function1<AccessibilityEvent, Boolean> {
    override fun invoke(event: AccessibilityEvent): Boolean {
        val parentView = owner.view().parent
        return parentView.requestSendAccessibilityEvent(owner.view(), event)
    }
}
