/*
 * Zero-argument callback that marks the given AnimationState as no longer running.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class FlagOffLambda(@JvmField val state: AnimationState) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.isRunning = false
    }
}
