/*
 * Collects numbers, converts each one to Float and passes it to the scope's update method.
 */
package app.ui

public class FloatEmitter<T>(public val scope: DensityScope2) : ValueCollector<Number> {
    override suspend fun emit(value: Number) {
        this.emitFloat(value.toFloat())
    }

    public suspend fun emitFloat(value: Float) {
        scope.update(value)
    }
}
