package app.ui

internal object MatcherOffsetLambda : LambdaBase<Any>(2), Function2<Matcher2, Offset, Any> {
    override fun invoke(p1: Matcher2, p2: Offset): Any {
        return if (p2 == Offset.Unspecified) {
            false
        } else {
            // x is packed in the high 32 bits, y in the low 32 bits
            val x = Float.fromBits((p2.packedValue shr 32).toInt())
            DefaultIds.of(Floats.box(x), Floats.box(Float.fromBits((p2.packedValue and 0xffffffffL).toInt())))
        }
    }
}
