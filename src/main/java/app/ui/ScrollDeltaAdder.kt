/*
 * Adds each received scroll delta to the scroll model's bounded value.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class ScrollDeltaAdder(private val scrollState: ScrollModel) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(delta: Float) {
        scrollState.bounded.value += delta
    }
}
