package app.ui

/**
 * Groups the fixed default color, shape, fallback color and text style tokens in one object.
 */
internal object EditorDefaults {
    val defaultKind: ColorSpec = ColorSpec.DEFAULT

    val shapeKind: ShapeKind = ShapeKind.DEFAULT

    val fallbackKind: ColorSpec = ColorSpec.FALLBACK

    val textStyle: TextStyleToken = TextStyleToken.DEFAULT
}
