/*
 * Always throws StringDecodeError, so no caller ever receives an IndexedEnum.
 */
package app.ui

internal fun <T : Enum<T>> emptyIndexedEnum(): IndexedEnum<T> {
    throw StringDecodeError()
}
