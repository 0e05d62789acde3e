package app.ui

class TimestampSetterLambda(val state: IconSource) : LambdaBase<Unit>(2),
    (Input, PackedOffset) -> Unit
{
    override fun invoke(input: Input, offset: PackedOffset) = setTimestamp(input, offset.packedValue())

    fun setTimestamp(input: Input, timestamp: Long) {
        input.touch()
        state.timestamp = timestamp
    }
}
