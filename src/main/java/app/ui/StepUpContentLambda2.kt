/*
 * Holds the step-up screen callbacks and two integer flags, and renders StepUpContent with them
 * when invoked as a composable.
 */
package app.ui

import androidx.compose.runtime.Composable

class StepUpContentLambda2(
    private val onClose: () -> Unit,
    private val onAction: (StepUpAction) -> Unit,
    private val onNavigateBack: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) {

    @Composable
    operator fun invoke() {
        StepUpContent(
            onClose,
            onAction,
            onNavigateBack,
            FlagUtils2.markChanged(changed or 1),
            changed1,
        )
    }
}
