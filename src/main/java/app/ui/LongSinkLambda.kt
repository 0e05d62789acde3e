package app.ui

class LongSinkLambda(val offset: Marker25) : LambdaBase<Unit>(1), (PackedOffset) -> Unit {
    override fun invoke(packed: PackedOffset) = setValue(packed.packedValue())

    fun setValue(timestamp: Long) {
        this.offset.set(timestamp)
    }
}
