/*
 * Clears a scope's name to empty, then stores the holder as its value.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class ApplyDefaultsAction(
    @JvmField val holder: CoroutineScopeHolder2,
) : Lambda<Unit>(1), (TransitionHolder2) -> Unit {

    override fun invoke(scope: TransitionHolder2) {
        scope.setName("")
        scope.setValue(holder)
    }
}
