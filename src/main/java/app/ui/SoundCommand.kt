/*
 * Stores the arguments of one ComposeUiBridge.LazyColumn call and replays that call when invoked
 * with a Composer.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class SoundCommand(
    val modifier: Modifier3,
    val arrangement: ArrangementSpec,
    val delay: Long,
    val duration: Long,
    val curve: Float,
    val tick: ParagraphFactoryHolder,
    val content: Function3<ColumnScope, Composer, Int, Unit>,
    val index: Int,
    val flags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(paddingContentDescription: Composer, paddingTop: Int) {
        // The int argument is ignored; the changed flags come from the stored index with its
        // lowest bit set.
        ComposeUiBridge.LazyColumn(modifier, arrangement, delay, duration, curve, tick, content, paddingContentDescription, ChangedFlags.update(index or 0x1), flags)
    }
}
