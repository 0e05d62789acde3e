/*
 * Fixed shape values, each built from dp values through `ShapeFactory` and created once when the
 * object is first initialized. `ofDp` takes one value, `ofFloatValues` takes four, and `none()`
 * gives the empty variant.
 */
package app.ui

object IconShapeTokens {
    val largeIconSize: QuadTuple = ShapeFactory
        .ofDp(28.00F.ConstructorValue())

    /**
     * Only the first two of the four values are 28; the last two are zero.
     */
    val largeIconPadding: QuadTuple = ShapeFactory.ofFloatValues(
        28.00F.ConstructorValue(),
        28.00F.ConstructorValue(),
        0.00F.ConstructorValue(),
        0.00F.ConstructorValue()
    )

    val smallIconSize: QuadTuple = ShapeFactory
        .ofDp(4.00F.ConstructorValue())

    val smallIconPadding: QuadTuple = ShapeFactory.ofFloatValues(
        4.00F.ConstructorValue(),
        4.00F.ConstructorValue(),
        0.00F.ConstructorValue(),
        0.00F.ConstructorValue()
    )

    val noIconPadding: QuadTuple = ShapeFactory.none()

    val mediumIconSize: QuadTuple = ShapeFactory
        .ofDp(16.00F.ConstructorValue())

    /**
     * Unlike the other four-value entries, only the second and third values are nonzero (16 each).
     */
    val trailingIconPadding: QuadTuple = ShapeFactory.ofFloatValues(
        0.00F.ConstructorValue(),
        16.00F.ConstructorValue(),
        16.00F.ConstructorValue(),
        0.00F.ConstructorValue()
    )

    /**
     * Same as `trailingIconPadding` but with the 16s in the first two positions.
     */
    val mediumIconPaddingEnd: QuadTuple = ShapeFactory.ofFloatValues(
        16.00F.ConstructorValue(),
        16.00F.ConstructorValue(),
        0.00F.ConstructorValue(),
        0.00F.ConstructorValue()
    )

    val compactIconSize: QuadTuple = ShapeFactory
        .ofDp(12.00F.ConstructorValue())
    /**
     * Unlike every other member, this is an `ArrangementSpec` taken from `ModifierDefaults`, not
     * built by `ShapeFactory`.
     */
    val defaultIconColor: ArrangementSpec = ModifierDefaults.defaultArrangement()
    val tinyIconSize: QuadTuple = ShapeFactory
        .ofDp(8.00F.ConstructorValue())
}
