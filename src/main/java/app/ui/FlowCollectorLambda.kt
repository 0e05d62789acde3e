/*
 * Restartable composable lambda that calls FloatType.ConfirmToggle again with the captured content
 * and flags.
 */
package app.ui

import kotlin.jvm.internal.Lambda

public class FlowCollectorLambda(
    @JvmField public val content: suspend () -> Unit,
    @JvmField public val changed: Int
) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        // The composer's Int argument is ignored. Using changed or 1 forces bit 0 on, so 4 becomes
        // 5.
        FloatType.ConfirmToggle(
            content,
            composer,
            RecomposeFlags.updateChangedFlags(changed or 1)
        )
    }
}
