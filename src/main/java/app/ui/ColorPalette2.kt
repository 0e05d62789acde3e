/*
 * Exposes the current mode's colours as properties and packs six of them into a list.
 */
package app.ui

class ColorPalette2 {
    /**
     * Each getter calls ModeValue2 on every read, so values are not captured when the palette is
     * built.
     */
    val primary get() = ModeValue2.primaryValue()
    val secondary get() = ModeValue2.secondaryValue()
    val tertiary get() = ModeValue2.tertiaryValue()
    val background get() = ModeValue2.backgroundValue()
    val surface get() = ModeValue2.surfaceValue()

    val error get() = ModeValue2.errorValue()
    val onPrimary get() = ModeValue2.onPrimaryValue()

    /**
     * The order is background, primary, onPrimary, secondary, error, surface, and tertiary is not
     * included, so callers indexing this list depend on that order.
     */
    fun palette() =
        listOf(
            ModeValue2.of(background),
            ModeValue2.of(primary),
            ModeValue2.of(onPrimary),
            ModeValue2.of(secondary),
            ModeValue2.of(error),
            ModeValue2.of(surface),
        )
}
