/*
 * Captures every argument of an item-row content call so the call can be replayed later. Invoking
 * it with a composer forwards the stored values plus that composer to ItemRowContent.
 */
package app.ui

class ContentLambda76(
    private val params: MutableValueHolder<ItemSlot>,
    private val leadingContent: MutableValueHolder<ItemSlot>,
    private val trailingContent: ValueSource<Float>,
    private val supportingContent: SlotSource<ItemSlot>,
    private val headlineContent: ValueProvider3<kotlin.Unit>,
    private val colors: ValueHolder24<ItemColorScheme>,
    private val tonalElevation: Int,
    private val shadowElevation: ValueProducer<kotlin.Unit>,
    private val modifier: UiModifier,
    private val content: BinaryFunction2<UiComposer, Int, kotlin.Unit>,
    private val changed: Int
) : LambdaBase(2), BinaryFunction2<UiComposer?, Int, kotlin.Unit> {
    /**
     * Delegates straight to render, so both entry points behave the same.
     */
    override fun invoke(p1: UiComposer?, p2: Int) {
        render(p1, p2)
    }

    // Re-runs the content with the stored arguments; the incoming flags are not used.
    fun render(composer: UiComposer?, flags: Int) {
        // The stored changed mask is OR-ed with 1 before refreshChangedFlags, so bit 0 is always
        // set on replay; for example, changed = 4 is passed as 5.
        ItemRowContent(
            params,
            leadingContent,
            trailingContent,
            supportingContent,
            headlineContent,
            colors,
            tonalElevation,
            shadowElevation,
            modifier,
            content,
            composer,
            refreshChangedFlags(changed or 1)
        )
    }
}
