/*
 * Composition locals for minimum interactive component sizing, and a modifier that applies the
 * size.
 */
package app.ui

@Deprecated(
    level = DeprecationLevel.ERROR,
    replaceWith = ReplaceWith("LocalMinimumInteractiveComponentSize"),
    message = "Use LocalMinimumInteractiveComponentSize with Dp.Unspecified to turn off " +
        "enforcement instead."
)
/**
 * This is an error-level deprecation, so using it fails compilation. Its default is true.
 */
val LocalMinimumInteractiveComponentEnforcement = EntryFactory2.compositionLocalOf { true }

/**
 * The default is FloatDp.Unspecified unless a provider supplies a size.
 */
val LocalMinimumInteractiveComponentSize = EntryFactory2.compositionLocalOf {
    FloatDp.Unspecified
}

/**
 * Appends the shared MinimumInteractiveModifier after this modifier chain.
 */
fun Modifier.minimumInteractiveComponentSize(): Modifier = this.then(IdentityToken2.MinimumInteractiveModifier)
