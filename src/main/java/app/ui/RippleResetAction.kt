/*
 * When invoked with an OffsetBox, sets the sink's raw offset to zero and then runs the sink's raw
 * offset action.
 */
package app.ui

internal class RippleResetAction(@JvmField val scale: FloatSink) : LambdaBase(1), OneArgFunction {
    override fun invoke(drawScope: Any?): Any? {
        setSharedIndex((drawScope as OffsetBox).offset())
        return UnitValue.INSTANCE
    }

    fun setSharedIndex(value: Long) {
        scale.setRawOffset(0.0f)
        scale.rawOffsetAction().invoke()
    }
}
