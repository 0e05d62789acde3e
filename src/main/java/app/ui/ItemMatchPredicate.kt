/*
 * Decides a Measurement by running NodeSearch only when the captured offset key still equals the
 * scope's key. When verifyTarget is on, the captured element must also be the owner's active node.
 * In every other case it answers true.
 */
package app.ui

internal class ItemMatchPredicate(
  private val `$offsetKey`: Int,
  private val `$scope`: Layout3,
  private val `$element`: SearchNode,
  private val `$filter`: SearchNode,
  private val `$tracker`: SearchNode,
  private val `$mode`: Int,
  private val `$predicate`: (SearchNode) -> Boolean,
) : (Measurement) -> Boolean? {
  public override operator fun invoke(measurement: Measurement): Boolean? {
    if (`$offsetKey` == `$scope`.offsetKey() &&
        (!SearchFlags.verifyTarget || `$element` === NodeLookup.ownerOf(`$filter`).state().activeNode())) {
      val found = NodeSearch.search(`$filter`, `$tracker`, `$mode`, `$predicate`)
      // A null result means the search found nothing yet but more content remains, so the answer
      // is still open.
      if (!found && measurement.hasMoreContent()) {
        return null
      }
      return found
    }
    return true
  }
}
