package app.ui

/**
 * Lambda that converts both halves of a packed long with a Density and stores the
 * repacked result in a MutableValueHolder<FocusRequesterValue>.
 */
class LongValueUpdater(
    val density: Density,
    val holder: MutableValueHolder<FocusRequesterValue>
) : LambdaBase(1), SingleArgFunction {

    override fun invoke(packed: Any?): Any {
        update((packed as LongHolder).longValue())
        return Unit
    }

    fun update(longVal: Long) {
        val holder = this.holder
        val high = LongHolder.high(longVal)
        val low = LongHolder.low(longVal)

        val density = this.density
        val x = density.convert(high)
        val y = density.convert(low)
        val packedXY = x.toLong() shl 32 or (y.toLong() and 0xFFFFFFFFL)

        RememberedLambda.setFromLong(holder, FocusRequesterValue.of(packedXY))
    }
}
