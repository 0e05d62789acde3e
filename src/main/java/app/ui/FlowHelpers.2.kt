/*
 * Helpers that read structured values from a ValueReader, inside a group or with a fallback
 * default.
 */
package app.ui

/**
 * Opens a group for sd, runs transform on the group reader, then closes the same group before
 * returning the result.
 */
inline operator fun <T> ValueReader.get(sd: ShapeDescriptor, crossinline transform: (GroupReader) -> T): T
{
    val holder = beginGroup(sd)
    val result = transform(holder)
    holder.endGroup(sd)
    return result
}

inline fun <T> ValueReader.observeStateAsAny(managedValue: ValueStrategy<out T>, crossinline default: () -> T): T =
    if (managedValue.shape().isNullable() || readNotNullMark()) default() else readNull() as T
