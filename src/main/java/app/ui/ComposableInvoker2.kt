/*
 * Stores each argument as a field. When invoked with a composer, it forwards the stored arguments
 * and that composer to PathBuilderOwner.decorate, and only the flags value is changed on the way.
 */
package app.ui

/** Calls [PathBuilderOwner.decorate] again with the arguments it was first called with. */
public class ComposableInvoker2(
    public val leadingContent: (u865u870u1acf, Int) -> Unit,
    public val modifier: u872u860,
    public val centerContent: (u865u870u1acf, Int) -> Unit,
    public val trailingIcon: (SlotScope, u865u870u1acf, Int) -> Unit,
    public val label: TextMetrics,
    public val placeholder: PlaceholderStyle,
    public val style: StyleProvider,
    public val flags: Int,
    public val maxLength: Int,
) : (u865u870u1acf, Int) -> Unit {
    override fun invoke(composer: u865u870u1acf, changed: Int) {
        // The stored flags get bit 0 set before FlagUtils2.updateFlags sees them, so 4 becomes 5.
        // The changed value given to invoke is not forwarded.
        PathBuilderOwner.decorate(
            leadingContent,
            modifier,
            centerContent,
            trailingIcon,
            label,
            placeholder,
            style,
            composer,
            FlagUtils2.updateFlags(flags or 1),
            maxLength,
        )
    }
}
