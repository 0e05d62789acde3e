/*
 * Wraps a setter so it receives a float taken from the position change, then consumes the event.
 */
package app.ui

class FloatSetterAction(
    private val setter: (PropertyInfo, Float) -> Unit,
) : (PropertyInfo) -> Unit {
    override fun invoke(scaleInfo: PropertyInfo) {
        setter.invoke(
            scaleInfo,
            Float.fromBits((positionChange(scaleInfo) shr 32).toInt())
        )
        scaleInfo.consume()
    }
}
