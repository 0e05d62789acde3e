/*
 * Helpers that build a ScaleSpec with default arguments and map each EnumMode to the ContentKind
 * of the same name.
 */
package app.ui

public fun createScale(
    canvas: Canvas2,
    modifierSize: Path2 = Path2.DEFAULT,
    iconSize: Float = 0.25f,
): ScaleSpec {
    return ScaleImpl(canvas, modifierSize, iconSize)
}


public fun EnumMode.toStyle(): ContentKind {
    return when (this) {
        EnumMode.ALPHA -> ContentKind.ALPHA
        EnumMode.BETA -> ContentKind.BETA
        EnumMode.GAMMA -> ContentKind.GAMMA
        EnumMode.DELTA -> ContentKind.DELTA
        EnumMode.EPSILON -> ContentKind.EPSILON
        EnumMode.ZETA -> ContentKind.ZETA
        EnumMode.ETA -> ContentKind.ETA
    }
}

/**
 * Only delegates to toStyle, which covers every constant, so no default is ever substituted.
 */
public fun EnumMode.toStyleOrDefault(): ContentKind {
    return toStyle()
}
