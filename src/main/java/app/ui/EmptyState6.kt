/*
 * Singleton subclass of SerializerBase that adds no members.
 */
package app.ui

object EmptyState6 : SerializerBase()
