/*
 * Holds fixed design values for one component as properties of a single object: colors,
 * elevations, shapes, text styles and sizes wrapped in Dimension. Many tokens are aliases of other
 * tokens rather than values of their own, so editing one base token changes every alias chained to
 * it.
 */
package app.ui

/**
 * Fixed colors, shapes, text styles and dimensions shared by one component.
 */
object DesignTokens {

    val PRIMARY_COLOR = ColorSpec.PRIMARY

    val PRIMARY_ELEVATION = ComponentSizes.BASE_LEVEL

    val WIDTH_WIDE = Dimension(568.0f)

    val CORNER_SHAPE = ShapeKind.Default

    val SHEET_WIDTH = Dimension(360.0f)

    val BUTTON_HEIGHT = Dimension(40.0f)

    val LARGE_SHAPE = ShapeKind.Large

    val ITEM_HEIGHT = Dimension(40.0f)

    val HEADER_STYLE = TextStyleToken.Header

    val SECONDARY_COLOR = ColorSpec.ACCENT

    val SURFACE_COLOR = ColorSpec.SURFACE

    val TOOLBAR_HEIGHT = Dimension(40.0f)

    /**
     * Each alias names a token declared above it; CARD_SHAPE resolves through CHIP_SHAPE and
     * TILE_SHAPE to LARGE_SHAPE, that is ShapeKind.Large.
     */
    val TILE_SHAPE = LARGE_SHAPE

    val BUTTON_SIZE = Dimension(40.0f)

    val BACKGROUND_COLOR = SECONDARY_COLOR

    val BORDER_WIDTH = Dimension(1.0f)

    val OVERLAY_COLOR = BACKGROUND_COLOR

    val ERROR_COLOR = ColorSpec.ERROR

    val CONTAINER_HEIGHT = Dimension(120.0f)

    val HEIGHT_TALL = Dimension(360.0f)

    val ON_PRIMARY_COLOR = ColorSpec.ON_PRIMARY

    val BODY_STYLE = TextStyleToken.Body

    val ON_SECONDARY_COLOR = ON_PRIMARY_COLOR

    val CAPTION_STYLE = TextStyleToken.Caption

    val OUTLINE_COLOR = ColorSpec.OUTLINE

    val ROW_HEIGHT = Dimension(40.0f)

    val CHIP_SHAPE = TILE_SHAPE

    val SECONDARY_ELEVATION = ComponentSizes.RAISED_LEVEL

    val SMALL_SHAPE = ShapeKind.Compact

    val ON_SURFACE_COLOR = ColorSpec.ON_SURFACE

    val HEADER_HEIGHT = Dimension(128.0f)

    val FOOTER_STYLE = TextStyleToken.Footer

    /**
     * TEXT_COLOR, and ACCENT_COLOR after it, resolve through ON_SECONDARY_COLOR and
     * ON_PRIMARY_COLOR to ColorSpec.ON_PRIMARY.
     */
    val TEXT_COLOR = ON_SECONDARY_COLOR

    val LIST_STYLE = TextStyleToken.List

    val HINT_COLOR = ERROR_COLOR

    val TEXT_STYLE_DEFAULT = HEADER_STYLE

    val ICON_SIZE = Dimension(36.0f)

    val ITEM_WIDTH = Dimension(72.0f)

    val CARD_STYLE = TEXT_STYLE_DEFAULT

    /**
     * DISABLED_COLOR follows OVERLAY_COLOR, BACKGROUND_COLOR and SECONDARY_COLOR down to
     * ColorSpec.ACCENT.
     */
    val DISABLED_COLOR = OVERLAY_COLOR

    val DIVIDER_COLOR = SURFACE_COLOR

    val TILE_SIZE = Dimension(36.0f)

    val CARD_SHAPE = CHIP_SHAPE

    val FOOTER_HEIGHT = Dimension(72.0f)

    val ACCENT_COLOR = TEXT_COLOR

}
