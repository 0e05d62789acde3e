/*
 * Singleton HolderProvider for nullable IconKey that declares no members of its own.
 */
package app.ui

object IconKeySerializer : HolderProvider<IconKey?>
