/*
 * Exposes two deprecated top-level functions under the JVM class name SystemGestureExclusionKt.
 * Each forwards its arguments unchanged to the same-named function on SystemGestureExclusion and
 * returns that Modifier.
 */
@file:JvmName("SystemGestureExclusionKt")

package app.ui

@Deprecated(
    message = "Use systemGestureExclusion",
    replaceWith = ReplaceWith(
        expression = "systemGestureExclusion"
    )
)
fun systemGestureExclusion(modifier: Modifier): Modifier {
    return SystemGestureExclusion.systemGestureExclusion(modifier)
}

@Deprecated(
    message = "Use systemGestureExclusion",
    replaceWith = ReplaceWith(
        expression = "systemGestureExclusion"
    )
)
/**
 * This overload also passes on the lambda that maps a layout position to an exclusion rectangle.
 */
fun systemGestureExclusion(modifier: Modifier, exclusion: (LayoutPosition) -> ExclusionRect): Modifier {
    return SystemGestureExclusion.systemGestureExclusion(modifier, exclusion)
}
