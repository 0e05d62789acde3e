/*
 * Measure lambda that subcomposes the stored content under a Unit slot and hands the resulting
 * measurables to the measure policy.
 */
package app.ui

@Metadata2
class ResultLambda2(val measurePolicy: MeasurePolicy2, val content: Function3<ConstrainedScope, Composer, Int, Unit>) : Lambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(o: Any?, o1: Any?): Any? {
        return invoke(o as MeasureScope, (o1 as Constraints).value)
    }

    fun invoke(measureScope: MeasureScope, j: Long): MeasureResult {
        val composedResult = ComposedResult(measureScope, j, null)
        // ComposedResult carries the scope and raw constraints into the content through
        // RenderBlockLambda.
        val list = measureScope.subcompose(Unit, ComposerKt.composableLambda(-1945019079, true, RenderBlockLambda(content, composedResult)))
        return measurePolicy.measure(measureScope, list, j)
    }
}
