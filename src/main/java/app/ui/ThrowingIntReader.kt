/*
 * Bounds2 base whose four Int queries each delegate to an open hook that throws
 * IllegalStateException with message; subclasses must supply only measure.
 */
package app.ui

abstract class ThrowingIntReader(val message: String) : Bounds2 {

    override fun first(scope: MeasureScope, items: List<MeasureItem>, value: Int): Int = failSafeFirst(scope, items, value)

    override fun second(scope: MeasureScope, items: List<MeasureItem>, value: Int): Int = failSafeSecond(scope, items, value)

    override fun third(scope: MeasureScope, items: List<MeasureItem>, value: Int): Int = failThirdMeasure(scope, items, value)

    override fun fourth(scope: MeasureScope, items: List<MeasureItem>, value: Int): Int = failSafeFourth(scope, items, value)

    /**
     * Hooks return Nothing, so overrides can only throw; to return a value, override first,
     * second, third or fourth directly.
     */
    open fun failSafeFirst(scope: MeasureScope, items: List<MeasureItem>, value: Int): Nothing = error(message)

    open fun failSafeSecond(scope: MeasureScope, items: List<MeasureItem>, value: Int): Nothing = error(message)

    open fun failSafeFourth(scope: MeasureScope, items: List<MeasureItem>, value: Int): Nothing = error(message)

    /**
     * third routes here, not to a failSafeThird name.
     */
    open fun failThirdMeasure(scope: MeasureScope, items: List<MeasureItem>, width: Int): Nothing = error(message)

    abstract override fun measure(scope: MeasureContext, measurables: List<MeasureInput>, constraints: Long): MeasureOutcome
}
