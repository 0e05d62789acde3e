/*
 * Suspends for a delay derived from the dialog's policy and then dismisses it; a null dialog
 * returns at once without waiting.
 */
package app.ui

suspend fun AutoDismissEffect(dialog: Dismissable?, policy: DismissPolicy) {
    dialog
        ?.run {
            DelayScheduler.pause(
                DelayPolicy.compute(
                    timeout = getPolicy().getTimeout(),
                    hasTimeout = getPolicy().getAction() != null,
                    policy = policy,
                ),
            )
            dismiss()
        }
}
