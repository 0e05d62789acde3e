/*
 * Measures by handing the scope, the constraints and the measurables, wrapped by
 * CollectionUtils.singletonList, to the measurer.
 */
package app.ui

class ChainFactory(private val measurer: IntrinsicMeasurer2) : MeasurePolicy2 {
   override fun measure(scope: LayoutScope, measurables: List<IconSource>, constraints: Long): MeasureResult {
      return measurer.measure(scope, CollectionUtils.singletonList(measurables), constraints)
   }
}
