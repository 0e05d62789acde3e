/*
 * Callback that resets the given PropertyInfo, then stores the float in the shared FloatHolder3.
 */
package app.ui

class FloatSetter3(val holder: FloatHolder3)
    : Lambda(2), Function2<PropertyInfo, Float, Unit> {
    override fun invoke(p1: PropertyInfo, p2: Float): Unit {
        update(p1, p2)
        return Unit.INSTANCE
    }

    fun update(p1: PropertyInfo, p2: Float) {
        p1.reset()
        holder.value = p2
    }
}
