/*
 * Holds a value with its index and a count, and rejects negative indexes and counts below one.
 */
package app.ui

class IndexedValue2<T> (
    val index: Int,
    val count: Int,
    val value: T
){
    init {
        if (index < 0) {
            Requirements.fail("")
        }
        if (count <= 0) {
            Requirements.fail("")
        }
    }
}
