/*
 * Shared spacing values and a modifier helper that conditionally attaches click handling.
 */
package app.ui

object LayoutDefaults {
    val LargeSpacing = dpOf(40)

    val SmallSpacing = dpOf(10)


    val PADDING = SpacingValues(
        start = SmallSpacing,
        top = LargeSpacing,
        end = SmallSpacing,
        bottom = LargeSpacing,
    )

    fun UiModifier.applyIfEnabled(
        enabled: Boolean,
        disableInteractions: Boolean,
        onClick: ValueProducer<Unit>,
    ): UiModifier {
        var modifier = this
        // If either check fails, the receiver is returned unchanged; the PADDING decoration is
        // added before the click node only when disableInteractions is true.
        if (enabled && BuildVersion2.isSupported()) {
            if (disableInteractions) {
                modifier = modifier.decorate(IndicationStyle.present(), false, PADDING)
            }
            modifier = modifier.then(ClickHandlerNode(onClick))
        }
        return modifier
    }
}
