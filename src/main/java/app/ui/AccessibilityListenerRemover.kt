/*
 * Runs one teardown step: invoking it unregisters the accessibility manager from the shared state.
 */
package app.ui

import android.view.accessibility.AccessibilityManager

class AccessibilityListenerRemover(
    private val state: AccessibilityState,
    private val manager: AccessibilityManager
) : LambdaBase(0), ValueProducer {

    fun removeListener() {
        state.unregister(manager)
    }

    override fun invoke() { removeListener() }
}
