package app.ui

/**
 * Returns the enum entries for the given constants, in the given order.
 */
internal fun <E : Enum<E>> enumEntries(entries: Array<E>): IndexedEnum<E> = EnumEntries(entries)

internal fun <E : Enum<E>> enumEntries(entriesProvider: () -> Array<E>): IndexedEnum<E> = EnumEntries(entriesProvider())

internal inline fun <reified T : Enum<T>> enumEntries(): IndexedEnum<T> {
    throw NotImplementedError()
}
