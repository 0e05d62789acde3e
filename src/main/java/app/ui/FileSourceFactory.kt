/*
 * Builds a SuspendingSource for a file by wrapping the context and file in a ScopeOwner.
 */
package app.ui

import java.io.File

fun createSource(context: KeyedContext, file: File): SuspendingSource {
    return ScopeOwner(context, file)
}
