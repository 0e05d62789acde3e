/*
 * Extension that converts any collection into an ArrayList using CollectionUtils2.
 */
package app.ui

internal object ArrayListUtil {
    fun <T> Collection<*>.toArrayList(): ArrayList<T> {
        val collection = this
        return CollectionUtils2.toArrayList(collection)
    }
}
