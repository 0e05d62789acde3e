/*
 * Holds the arguments of one collect call and, when invoked with a composer, runs collect again
 * with them.
 */
package app.ui

import androidx.compose.runtime.Composer

/** Calls collect again with the captured arguments. */
class CollectorLambda2(
    val CollectorParametersState2: Boolean,
    val onToggle: (Boolean) -> Unit,
    val CollectorSettings2: ProductData,
    val CollectorConfig2: Boolean,
    val CollectorParameters2: FontId,
    val doAction: DefineProfileUseCase,
    val content: (Composer, Int) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val modifier = this
        // Bit 1 is set on the stored changed flags before they go through
        // FlagUtils2.updateChangedFlags, while defaultFlags is passed unchanged; the incoming
        // changed value is not used.
        CollectorUtils.collect(modifier.CollectorParametersState2, modifier.onToggle, modifier.CollectorSettings2, modifier.CollectorConfig2, modifier.CollectorParameters2, modifier.doAction, modifier.content, composer, FlagUtils2.updateChangedFlags(modifier.changedFlags or 1), modifier.defaultFlags)
    }
}
