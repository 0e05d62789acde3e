/*
 * Declares a HolderProvider of TextToken3 with no members of its own.
 */
package app.ui

internal class EmptyState9 : HolderProvider<TextToken3>
