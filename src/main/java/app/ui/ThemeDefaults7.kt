/*
 * Holds shared defaults: ratios, dp sizes, a shape, a text style and colours, most colours
 * aliasing earlier ones.
 */
package app.ui

/** Default ratios, dimensions, shape, text style and colours. */
@Suppress("ConstPropertyName", "RedundantInitializer")
object ThemeDefaults7 {

    const val HEIGHT_RATIO = 0.38f

    const val WIDTH_RATIO = 0.38f

    const val PADDING_RATIO = 0.12f

    /** Default height. */
    val DEFAULT_HEIGHT = 40.dp

    /** Default size of icons. */
    val ICON_SIZE = 18.dp

    val FULL_WIDTH = 1.dp

    // Shorthands.
    val SHAPE = ShapeKind.Rounded
    val TEXT_STYLE = TextStyleToken.Body
    val PRIMARY_COLOR = ColorSpec.Primary
    /**
     * Aliases rely on declaration order; moving one above its source would read that source before
     * it is initialized.
     */
    val BRAND_COLOR = PRIMARY_COLOR
    val SURFACE_COLOR = ColorSpec.Surface
    val CARD_COLOR = SURFACE_COLOR
    /**
     * This chain makes TEXT, ACCENT, HIGHLIGHT, SUCCESS, ERROR, WARNING and DISABLED all resolve
     * to ColorSpec.Surface.
     */
    val TEXT_COLOR = CARD_COLOR
    val OUTLINE_COLOR = ColorSpec.Outline
    val ACCENT_COLOR = TEXT_COLOR
    val TRACK_COLOR = OUTLINE_COLOR
    val HIGHLIGHT_COLOR = ACCENT_COLOR
    val SUCCESS_COLOR = HIGHLIGHT_COLOR
    val ERROR_COLOR = SUCCESS_COLOR
    val WARNING_COLOR = ERROR_COLOR
    val DIVIDER_COLOR = TRACK_COLOR
    val BORDER_COLOR = BRAND_COLOR
    val DISABLED_COLOR = WARNING_COLOR
}
