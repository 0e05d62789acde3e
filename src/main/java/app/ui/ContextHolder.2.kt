/*
 * Wraps a DefaultConstants value as a VectorIconSource with no behaviour of its own.
 */
package app.ui

class ContextHolder(
    val defaults: DefaultConstants
) : VectorIconSource
