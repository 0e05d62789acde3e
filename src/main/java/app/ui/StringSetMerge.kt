/*
 * Mergeable that, when merged with another instance, returns a new one holding the union of both
 * string sets.
 */
package app.ui

internal class StringSetMerge(
  val backing: Set<String>,
) : Mergeable {
  private fun merge(other: StringSetMerge): StringSetMerge {
    val backing = Sets.union(backing, other.backing)

    return StringSetMerge(backing)
  }

  /**
   * Any other Mergeable type makes the cast throw.
   */
  override fun mergeWith(other: Mergeable): Mergeable =
    merge(other as StringSetMerge)
}
