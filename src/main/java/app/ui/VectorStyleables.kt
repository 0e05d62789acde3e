/*
 * Pairs Android vector-drawable attribute id arrays with named positions in them for vector,
 * group, path and clip-path elements. Each intArrayOf lists framework attribute ids, and each
 * index constant names a slot in the matching array. A value read from attributes obtained with
 * one of these arrays must use that array's own index constants, since the same number means
 * different attributes in different arrays.
 */
package app.ui

/**
 * VectorStyleables - Shared XML attribute indices for Android vector drawables.
 */
object VectorStyleables {
    // Vector drawable attributes
    val vectorNameIndex = 0
    val vectorTintIndex = 1
    val vectorHeightIndex = 2
    val vectorWidthIndex = 3
    val vectorAlphaIndex = 4
    val vectorAutoMirroredIndex = 5
    val vectorTintModeIndex = 6
    val vectorViewportWidthIndex = 7
    val vectorViewportHeightIndex = 8

    /**
     * Entry order must match the vector index constants above, because moving an id shifts what
     * every later index reads.
     */
    val vectorDrawableAttrs = intArrayOf(
        android.R.attr.name,        // 0
        android.R.attr.tint,        // 1
        android.R.attr.height,      // 2
        android.R.attr.width,       // 3
        android.R.attr.alpha,       // 4
        android.R.attr.autoMirrored, // 5
        android.R.attr.tintMode,    // 6
        android.R.attr.viewportWidth, // 7
        android.R.attr.viewportHeight // 8
    )

    // Group attributes
    val groupNameIndex = 0
    val groupPivotXIndex = 1
    val groupPivotYIndex = 2
    val groupScaleXIndex = 3
    val groupScaleYIndex = 4
    val groupRotationIndex = 5
    val groupTranslateXIndex = 6
    val groupTranslateYIndex = 7

    /**
     * Order matches the group index constants, so pivots sit at 1 and 2 and translations at 6 and
     * 7.
     */
    val groupAttrs = intArrayOf(
        android.R.attr.name,        // 0
        android.R.attr.pivotX,      // 1
        android.R.attr.pivotY,      // 2
        android.R.attr.scaleX,      // 3
        android.R.attr.scaleY,      // 4
        android.R.attr.rotation,    // 5
        android.R.attr.translateX,  // 6
        android.R.attr.translateY   // 7
    )

    // Path attributes
    val pathNameIndex = 0
    val pathFillColorIndex = 1
    val pathPathDataIndex = 2
    val pathStrokeColorIndexValue = 3
    val pathStrokeWidthIndex = 4
    /**
     * The path indices are not declared in array order. For example, fillAlpha is slot 12 and
     * strokeAlpha slot 11, as in pathAttrs.
     */
    val pathFillAlphaIndex = 12
    val pathStrokeAlphaIndex = 11
    val pathStrokeLineCapIndex = 8
    val pathStrokeLineJoinIndex = 9
    val pathStrokeMiterLimitIndex = 10
    val pathTrimPathStartIndex = 5
    val pathTrimPathEndIndex = 6
    val pathTrimPathOffsetIndex = 7
    val pathFillTypeIndex = 13

    /**
     * Slots follow pathAttrs order, so the trim values sit at 5 to 7 ahead of the stroke cap, join
     * and miter at 8 to 10.
     */
    val pathAttrs = intArrayOf(
        android.R.attr.name,          // 0
        android.R.attr.fillColor,     // 1
        android.R.attr.pathData,      // 2
        android.R.attr.strokeColor,   // 3
        android.R.attr.strokeWidth,   // 4
        android.R.attr.trimPathStart, // 5
        android.R.attr.trimPathEnd,   // 6
        android.R.attr.trimPathOffset, // 7
        android.R.attr.strokeLineCap, // 8
        android.R.attr.strokeLineJoin, // 9
        android.R.attr.strokeMiterLimit, // 10
        android.R.attr.strokeAlpha,   // 11
        android.R.attr.fillAlpha,     // 12
        android.R.attr.fillType       // 13
    )

    // ClipPath attributes
    val clipPathNameIndex = 0
    val clipPathDataIndex = 1

    /**
     * Both clip-path slots follow this two-entry order, with name at 0 and pathData at 1.
     */
    val clipPathAttrs = intArrayOf(
        android.R.attr.name,     // 0
        android.R.attr.pathData  // 1
    )

    /**
     * Unlike the other indices, this is a compile-time constant, so it can be used in annotations
     * and constant expressions.
     */
    const val pathFillTypeAltIndex = 8
}
