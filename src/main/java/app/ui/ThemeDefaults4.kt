/*
 * Gathers fixed default tokens for shapes, text styles, dimensions and colors in one object. Each
 * is a constant enum entry, a value passed through toDimension, or a value copied from
 * SpacingDefaults2, all set once when the object initializes. Several roles share one entry, so
 * replacing the entry for one role leaves the others unchanged.
 */
package app.ui

/**
 * Default tokens: shapes, text styles, sizes and colors.
 */
internal object ThemeDefaults4 {
    const val ZERO = 0

    val defaultShapeKind: ShapeKind = ShapeKind.Kind2
    val defaultIconShape: ShapeKind = ShapeKind.Kind2
    val defaultCornerShape: ShapeKind = ShapeKind.Kind1

    val defaultTextStyle: TextStyleToken = TextStyleToken.Style3
    val defaultCaptionStyle: TextStyleToken = TextStyleToken.Style4
    val defaultTitleStyle: TextStyleToken = TextStyleToken.Style2
    val defaultLabelStyle: TextStyleToken = TextStyleToken.Style5
    val defaultShape: TextStyleToken = TextStyleToken.Style1

    /**
     * Dimensions are converted once at initialization; defaultRadius and defaultElevation both
     * come from 72f.
     */
    val defaultPadding: Float = toDimension(96f)
    /**
     * Copied from SpacingDefaults2 at initialization rather than converted from a literal here.
     */
    val defaultSpacing: Float = SpacingDefaults2.defaultSpacing
    val defaultRadius: Float = toDimension(72f)
    val defaultBorderWidth: Float = toDimension(1f)
    val defaultStrokeWidth: Float = toDimension(2f)
    val defaultMinHeight: Float = toDimension(52f)
    val defaultElevation: Float = toDimension(72f)

    /**
     * Color7 serves secondary, error, background, border, hover and divider; Color10 serves
     * primary, focus, selection and success; Color2 serves surface, text and outline.
     */
    val defaultPrimary: ColorSpec = ColorSpec.Color10
    val defaultSecondary: ColorSpec = ColorSpec.Color7
    val defaultAccent: ColorSpec = ColorSpec.Color4
    val defaultSurface: ColorSpec = ColorSpec.Color2
    val defaultError: ColorSpec = ColorSpec.Color7
    val defaultOnAccent: ColorSpec = ColorSpec.Color5
    val defaultTextColor: ColorSpec = ColorSpec.Color2
    val defaultBackground: ColorSpec = ColorSpec.Color7
    val defaultBorderColor: ColorSpec = ColorSpec.Color7
    val defaultHighlight: ColorSpec = ColorSpec.Color11
    val defaultDisabled: ColorSpec = ColorSpec.Color3

    val defaultHover: ColorSpec = ColorSpec.Color7
    val defaultPressed: ColorSpec = ColorSpec.Color6
    val defaultFocus: ColorSpec = ColorSpec.Color10
    val defaultSelection: ColorSpec = ColorSpec.Color10
    val defaultOutline: ColorSpec = ColorSpec.Color2
    val defaultDivider: ColorSpec = ColorSpec.Color7
    val defaultMuted: ColorSpec = ColorSpec.Color8
    val defaultIconTint: ColorSpec = ColorSpec.Color1
    val defaultWarning: ColorSpec = ColorSpec.Color9
    val defaultSuccess: ColorSpec = ColorSpec.Color10
}
