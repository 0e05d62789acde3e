package app.ui

object FloatPairUnpacker : LambdaBase(1), UnaryFunction<FloatPair, Vector2> {
    // The high 32 bits hold the first float, the low 32 bits the second
    fun unpack(packed: Long): Vector2 {
        val a = Float.fromBits((packed shr 32).toInt())
        val b = Float.fromBits(packed.toInt())
        return Vector2(a, b)
    }

    override fun invoke(v: FloatPair): Vector2 {
        return unpack(v.packed())
    }
}
