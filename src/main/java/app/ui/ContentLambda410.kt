/*
 * Renders the item at a given index from a captured list by forwarding the context and
 * items[index] to the stored content. The changed state of both the context and the index is
 * recorded so that an unchanged call can be skipped.
 */
package app.ui

internal class ContentLambda410(
    private val content: QuadFunction,
    private val items: List<Any?>,
) : LambdaBase(4),
    QuadFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any = render(p1 as ActionContext, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())

    fun render(
        context: ActionContext,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        ComposerHooks.sourceInformation(composer, "")
        // Mark which parameters changed so an unchanged call can be skipped.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(context)) 4 else 2) or changed
        } else {
            changed
        }
        // Bits 0x30 track the index: 32 means it changed and 16 means it did not.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed = 128, an unchanged context and an unchanged index give dirty = 128|2|16 =
        // 146, so the body may be skipped.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (ComposerHooks.isTraceInProgress()) {
                ComposerHooks.traceEventStart(-632812321, dirty, -1, "")
            }
            // Only the context bits (0xE) are forwarded, and index must lie within items.
            this.content.invoke(context, this.items[index], composer, 0xE and dirty)
            if (ComposerHooks.isTraceInProgress()) {
                ComposerHooks.traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }
}
