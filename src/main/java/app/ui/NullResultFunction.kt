/*
 * Returns null cast to T and ignores its Int argument.
 */
package app.ui

internal fun <T> nullOfT(unused: Int): T {
    @Suppress("UNCHECKED_CAST")
    return null as T
}
