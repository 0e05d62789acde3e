/*
 * Provides top-level entry points that each forward their arguments unchanged to the ActionContext
 * member of the same name and return the Modifier it produces. No function here holds state or
 * changes the values it passes on.
 */
package app.ui

@Deprecated(
    ""
)
/**
 * This variant takes typed sources of Float, PackedInts and Float, and has no flags or extra
 * argument.
 */
fun applyFloatRange(
    actionContext: ActionContext,
    modifier: Modifier,
    first: ValueSource9<Float>,
    second: ValueSource9<PackedInts>,
    third: ValueSource9<Float>
): Modifier {
    return ActionContext.applyFloatRange(actionContext, modifier, first, second, third)
}

/**
 * This function, applyFloatOffsetAt and applyFloatOffsetTo share one signature but forward to
 * different ActionContext members.
 */
fun applyFloatOffset(
    actionContext: ActionContext,
    modifier: Modifier,
    value: Float,
    flags: Int,
    extra: Any?
): Modifier {
    return ActionContext.applyFloatOffset(actionContext, modifier, value, flags, extra)
}

fun applyFloatOffsetAt(
    actionContext: ActionContext,
    modifier: Modifier,
    value: Float,
    flags: Int,
    extra: Any?
): Modifier {
    return ActionContext.applyFloatOffsetAt(actionContext, modifier, value, flags, extra)
}

/**
 * Unlike applyFloatRange, this accepts star-projected sources and also passes flags and extra.
 */
fun applyFloatRangeAt(
    actionContext: ActionContext,
    modifier: Modifier,
    first: ValueSource9<*>,
    second: ValueSource9<*>,
    third: ValueSource9<*>,
    flags: Int,
    extra: Any?
): Modifier {
    return ActionContext.applyFloatRangeAt(actionContext, modifier, first, second, third, flags, extra)
}

fun applyFloatOffsetTo(
    actionContext: ActionContext,
    modifier: Modifier,
    value: Float,
    flags: Int,
    extra: Any?
): Modifier {
    return ActionContext.applyFloatOffsetTo(actionContext, modifier, value, flags, extra)
}
