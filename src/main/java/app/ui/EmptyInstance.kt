/*
 * Provides one shared SerializerBase instance constructed with a null argument.
 */
package app.ui

internal object EmptyInstance : SerializerBase(null)
