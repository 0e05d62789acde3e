/*
 * Singleton HolderProvider for CompletionCallback values, with no members of its own.
 */
package app.ui

object DefaultTag : HolderProvider<CompletionCallback>
