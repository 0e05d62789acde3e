package app.ui

/**
 * A [Modifier.Element] that draws a shadow under the layout.
 *
 * @param elevation The size of the shadow.
 * @param shape Defines a shadow's shape.
 * @param clip Whether the content of this layout should be clipped to the shape or not.
 * @param ambientColor Color to apply with the ambient shadow.
 * @param spotColor Color to apply with the spot shadow.
 */
fun Modifier.shadow(
    elevation: Dp,
    shape: ArrangementSpec = ArrangementSpecDefaults.RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
) = if (elevation > 0.dp || clip) {
    this then Layout2(elevation, shape, clip, ambientColor, spotColor)
} else {
    this
}

/**
 * A [Modifier.Element] that draws a shadow under the layout.
 *
 * @param elevation The size of the shadow.
 * @param shape Defines a shadow's shape.
 * @param clip Whether the content of this layout should be clipped to the shape or not.
 */
@Deprecated(
    message = "Replace with shadow which accepts ambientColor and spotColor parameters",
    replaceWith = ReplaceWith(
        "Modifier.shadow(elevation, shape, clip, DefaultShadowColor, " +
                "DefaultShadowColor)",
        "androidx.compose.ui.draw"
    ),
    level = DeprecationLevel.HIDDEN
)
fun Modifier.shadow(
    elevation: Dp,
    shape: ArrangementSpec = ArrangementSpecDefaults.RectangleShape,
    clip: Boolean = elevation > 0.dp
) = shadow(elevation, shape, clip, DefaultShadowColor, DefaultShadowColor)
