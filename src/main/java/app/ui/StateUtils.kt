/*
 * Applies withFlag to this modifier with false and the FlagDefaults value.
 */
package app.ui

fun Modifier.withoutFocus(): Modifier = withFlag(false, FlagDefaults.value)
