/*
 * A measure policy that never measures or places its children and reports a layout as large as the
 * maximum constraints allow, with placement handed to NoOpHandler7.
 */
package app.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

public object MeasurePolicyImpl2 : MeasurePolicy {
    /**
     * Children add nothing to the size, which comes only from constraints.maxWidth and
     * constraints.maxHeight.
     */
    public override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult = layout(constraints.maxWidth, constraints.maxHeight, placementBlock = NoOpHandler7)
}
