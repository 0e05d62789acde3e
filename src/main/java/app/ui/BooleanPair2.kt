/*
 * Abstract base that holds two read-only boolean values for subclasses.
 */
package app.ui

internal abstract class BooleanPair2(
    val first: Boolean,
    val second: Boolean
)
