/*
 * Returns any collection as an ArrayList, handing back the same instance when it already is one
 * and copying it otherwise.
 */
package app.ui

@Marker4
object CollectionUtils2 {

  @JvmStatic
  @Suppress("UNCHECKED_CAST")
  fun <T> toArrayList(collection: Collection<*>): ArrayList<T> {
    // The cast is unchecked, so a reused list keeps whatever elements it holds even if they are
    // not T.
    return if (collection is ArrayList<*>) collection as ArrayList<T> else ArrayList(collection as Collection<T>)
  }
}
