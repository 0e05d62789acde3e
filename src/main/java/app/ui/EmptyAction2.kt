/*
 * Provides one shared SerializerBase instance built with a null argument.
 */
package app.ui

object EmptyAction2: SerializerBase(null)
