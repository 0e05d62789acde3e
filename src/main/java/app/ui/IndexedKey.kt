/*
 * Contract for items that expose an integer position and an optional key.
 */
package app.ui

interface IndexedKey {
    val index: Int
    val key: Any?
}
