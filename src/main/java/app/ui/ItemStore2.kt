/*
 * Suspending add, update and clear operations over items of type T.
 */
package app.ui

interface ItemStore2<T> {
    suspend fun add(item: T): Boolean

    suspend fun update(item: T): T

    suspend fun clear()
}
