/*
 * Orders TaggedResult values by passing both key() results to compareBy.
 */
package app.ui

class ComparatorByKey<T> : Comparator<TaggedResult> {
    override fun compare(a: TaggedResult, b: TaggedResult): Int {
      return compareBy(a.key(), b.key())
    }
}
