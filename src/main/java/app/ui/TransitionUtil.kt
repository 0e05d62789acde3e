/*
 * Lets two Modifiers be joined with + by delegating to then.
 */
package app.ui

@java.lang.Deprecated
operator fun Modifier.plus(other: Modifier): Modifier {
    return this.then(other)
}
