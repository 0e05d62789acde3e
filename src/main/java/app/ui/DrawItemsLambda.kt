/*
 * Converts the points to a list, takes the spans between rangeStart and rangeEnd, and draws one
 * rectangle per span.
 */
package app.ui

class DrawItemsLambda(
    private val points: PointList,
    private val rangeStart: Int,
    private val rangeEnd: Int
) : Function1<LayoutInfo, Unit> {
  override fun invoke(scope: LayoutInfo) {
    val spans = points.toList().spanFromStart(rangeStart, rangeEnd)

    for (i in spans.indices) {
      val span = spans[i]
      scope.drawRect(span.radius(), span.blur())
    }
  }
}
