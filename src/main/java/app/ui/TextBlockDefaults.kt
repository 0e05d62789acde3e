package app.ui

/**
 * Text block theme values organized by component families.
 */
object TextBlockDefaults {

    // Basic layout values
    const val DEFAULT_ELEVATION_INDEX = 0

    // Shape configurations
    val DEFAULT_SHAPE = ShapeKind.Rounded
    val DEFAULT_CORNER = Shape3.Corner

    // Color values
    val DEFAULT_COLOR = Color2.Base
    val DEFAULT_CONTENT_COLOR = Color2.Content

    // Level value
    val DEFAULT_LEVEL = ElevationLevels.base.level()

    // Size constraints
    val DEFAULT_WIDTH = SizeFactory.dp(152f)
    val DEFAULT_HEIGHT = SizeFactory.dp(24f)

    // Color configurations
    val DEFAULT_TEXT_COLOR = Color2.Text

    // Further color values
    val TEXT_ALIGNMENT = Color2.Accent
    val END_ALIGNMENT = DEFAULT_TEXT_COLOR

    // Elevation values
    val DEFAULT_ELEVATION = SizeFactory.dp(24f)
}
