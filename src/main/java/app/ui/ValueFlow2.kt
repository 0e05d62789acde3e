/*
 * Flow2 that also exposes its values as a list of T.
 */
package app.ui

interface ValueFlow2<T> : Flow2<T> {
    val values: List<T>
}
