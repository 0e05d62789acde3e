/*
 * Listens for pointer events in a loop and acts only on those whose first change matches a target
 * kind: one matching property set launches a DragSessionCoroutine in owner, another dismisses the
 * dialog.
 */
package app.ui

class TransitionSuspendLambda(@JvmField val owner: LaunchScope, @JvmField val dialog: DialogController) {

    suspend fun run(coroutineScope: CoroutineScope) {
        val pass = EventPass.standard
        // The loop has no exit, so run never returns normally; events of other kinds or properties
        // are skipped.
        while (true) {
            val propertyInfo = coroutineScope.awaitEvent(pass)
            // Only the first change is checked, so each event must carry at least one.
            if (PointerKind.check(propertyInfo.changes[0].type, PointerKind.Companion.targetKind())) {
                val properties = propertyInfo.value
                if (SeedGenerator.matches(properties, SeedGenerator.Companion.seedC())) {
                    CoroutineBuilders.launchDefault(owner, null, null, DragSessionCoroutine(dialog, null), 3, null)
                } else if (SeedGenerator.matches(properties, SeedGenerator.Companion.seedB())) {
                    dialog.dismiss()
                }
            }
        }
    }

}
