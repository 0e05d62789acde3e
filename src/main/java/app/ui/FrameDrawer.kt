/*
 * Stores every render argument so that render can be replayed later with a fresh Composer.
 */
package app.ui

internal class FrameDrawer(private val job: Job3, private val style: BaseStyle, private val modifier: Modifier, private val flowItem: FlowItem, private val content: Function3<ColumnScope, Composer, Int, Unit>, private val flags: Int, private val extraFlags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The changed flags always get their lowest bit set before ChangedFlags.update.
        render(job, style, modifier, flowItem, content, p1, ChangedFlags.update(flags or 1), extraFlags)
    }
}
