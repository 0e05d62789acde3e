/*
 * Maps a view-model state to an EventContextFactory constant by checking three sources in fixed
 * order: disposable, then cancelled, then camera.
 */
package app.ui

/**
 * Derives the event context for the current scan state, or null when none applies.
 */
internal object StepClassifier {
    @JvmStatic
    fun classify(state: AuthViewModel2?): EventContextFactory? =
        state?.disposable()?.let { flow ->
            when (flow.currentStep()) {
                is ResultStep -> EventContextFactory.RESULT
                is TerminalStep -> EventContextFactory.TERMINAL
                else -> EventContextFactory.UNKNOWN
            }
        } ?: run {
            // Reached only when state or its disposable is null, because the let block always
            // yields a non-null constant.
            val cancelled = state?.cancelled()
            // A non-null cancelled flow decides alone: an unmatched step gives null without
            // consulting camera.
            if (cancelled != null) {
                when (cancelled.currentStep()) {
                    is ActionStep -> EventContextFactory.UNKNOWN
                    is ResultStep -> EventContextFactory.RESULT
                    is TerminalStep -> EventContextFactory.TERMINAL
                    is ExitCheckState -> EventContextFactory.EXIT
                    else -> null
                }
            } else {
                // A null state makes session null, which falls to the else branch and returns
                // null.
                when (val session = state?.camera()) {
                    is MrtdSession -> EventContextFactory.TERMINAL
                    is OrderChallenge ->
                        when (session.orderStage()) {
                            // Only stages 1 through 5 map to an ORDER constant; any other stage,
                            // such as 0 or 6, yields null.
                            1 -> EventContextFactory.ORDER_1
                            2 -> EventContextFactory.ORDER_2
                            3 -> EventContextFactory.ORDER_3
                            4 -> EventContextFactory.ORDER_4
                            5 -> EventContextFactory.ORDER_5
                            else -> null
                        }
                    is CancelledState -> if (session.inner() is ExitCheckState) EventContextFactory.EXIT else null
                    else -> null
                }
            }
        }
}
