/*
 * A singleton ValueType specialized for Float, with no members of its own.
 */
package app.ui

object FloatDefaults : ValueType<Float>()
