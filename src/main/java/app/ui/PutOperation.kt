/*
 * Provides a three-argument function object whose calls all funnel into one private handle method,
 * which picks a branch from id modulo a value derived from DispatchKey. Depending on that branch,
 * a call reaches PutOperationTarget.invokePut, reaches invokePutInternal and yields
 * UnitValue.INSTANCE, or falls through to the base class dispatch. The name and signature passed
 * to FunctionReferenceBase come from the two helpers at the end.
 */
package app.ui

class PutOperation : FunctionReferenceBase(
    3,
    PutOperationTarget::class.java,
    decodeName(),
    decodeSignature(),
    0
), Function3<Any?, Any?, Any?, Any?> {

    companion object {
        @JvmField
        val INSTANCE = PutOperation()
    }

    private fun handle(id: Int, vararg args: Any?): Any? {
        // Branch 1 leaves result null, so only branch 1227 returns UnitValue.INSTANCE.
        var result: UnitValue? = null
        val key = id % (0x866613cd.toInt() xor DispatchKey.value())
        when (key) {
            1 -> PutOperationTarget.invokePut(
                args[0] as PutOperationTarget<*>?,
                args[1] as Continuation3<*>?,
                args[2]
            )
            1227 -> {
                invokePutInternal(
                    args[0] as PutOperationTarget<*>?,
                    args[1] as Continuation3<*>?,
                    args[2]
                )
                result = UnitValue.INSTANCE
            }
            else -> return super.dispatch(key, *args)
        }
        return result
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        return handle(658884, p1, p2, p3)
    }

    fun invokePutInternal(
        target: PutOperationTarget<*>?,
        continuation: Continuation3<*>?,
        value: Any?
    ) {

        handle(458368, target, continuation, value)
    }

    override fun dispatch(id: Int, vararg args: Any?): Any? =
        handle(id, *args)
}
private inline fun decodeName(): String {

    val seed = NameKey.value()

    // The bit pattern equals seed xor 12329, cut to a Short.
    val base = ((12329.inv() and seed) or (seed.inv() and 0x3029)).toShort()

    val codePoints = IntArray("".length)
    val reader = CodePointReader("")
    var count = 0
    while (reader.hasNext()) {
        val codePoint = reader.next()
        val mapper = CharMapper.of(codePoint)
        val value = mapper.toIndex(codePoint)
        val shift = ShiftTable.shifts[count % ShiftTable.shifts.size]
        val mixed = base + base + count
        // This is mixed xor shift, with shift taken from ShiftTable in turn by position.
        val key = (mixed.inv() and shift.toInt()) or (shift.toInt().inv() and mixed)
        codePoints[count] = mapper.fromIndex(key + value)
        count++
    }

    return String(codePoints, 0, count)
}

private fun decodeSignature(): String {
    val seed = SignatureKey.value()
    return TextDecoder.decode(
        "",
        ((seed or 0x41f7) and (seed.inv() or 16887.inv())).toShort(),
        (SignatureKey.value() xor 0x6c07).toShort()
    )
}
