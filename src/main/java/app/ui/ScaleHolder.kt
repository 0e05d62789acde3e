/*
 * Holds one shared default Scale, built from 1.0f.of(1.0f) and created once.
 */
package app.ui

private val defaultScale = 1.0f.of(1.0f)

val default: Scale get() = defaultScale
