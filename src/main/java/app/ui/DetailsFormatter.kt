/*
 * Turns a border spec into one joined value built from its color name, width description and style
 * label, each passed through the Encoder first.
 */
package app.ui

internal object DetailsFormatter : (Matcher2, BorderSpec) -> Any? {
    /**
     * The parts always join in the order color, width, style.
     */
    override fun invoke(p1: Matcher2, p2: BorderSpec): Any? =
        DefaultIds.join(
            arrayOf<Any?>(
                Encoder.encode(ColorNames.name(p2.colorCode())),
                Encoder.encode(ActionType2.describe(p2.widthCode())),
                Encoder.encode(StyleNames.label(p2.styleCode())),
            ),
        )
}
