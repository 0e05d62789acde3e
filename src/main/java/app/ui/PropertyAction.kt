/*
 * Acts as a three-argument callable reference that sends every entry point through one private
 * dispatcher. The dispatcher picks a branch from the remainder of a key, divided by a value mixed
 * from SlotStore's key. Any remainder it does not handle goes to the base class dispatch.
 */
package app.ui

object PropertyAction : FunctionReferenceBase(
    3,
    DelayedCall::class.java,
    NameCodec.decode("", (SaltStore.xorKey() xor 0xffff947b.toInt()).toShort()),
    decodeSignature(),
    0
), TernaryFunction<Any?, Any?, Any?, Any?> {
    private fun runCall(key: Int, vararg args: Any?): Any? {
        var result: UnitValue? = null
        val slot = key % (0x866613cd.toInt() xor SlotStore.xorKey())
        when (slot) {
            // Arguments are cast from the varargs without checks, so an argument of the wrong type
            // throws here; this branch leaves the result null.
            1 -> DelayedCall.delayInvoke(args[0] as DelayedCall?, args[1] as PendingResult<*>?, args[2])
            1227 -> {
                callDelayed(args[0] as DelayedCall?, args[1] as PendingResult<*>?, args[2])
                result = UnitValue.INSTANCE
            }
            else -> return super.dispatch(slot, *args)
        }
        return result
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = runCall(187231, p1, p2, p3)

    fun callDelayed(delayed: DelayedCall?, pending: PendingResult<*>?, value: Any?) {
        runCall(338794, delayed, pending, value)
    }

    override fun dispatch(i: Int, vararg p: Any?): Any? = runCall(i, *p)
}

// Decodes the signature handed to the reference base.
private fun decodeSignature(): String {
    val key = MaskStore.xorKey()
    // Equals key xor 2020, since (a or c) and (not a or not c) is a xor c.
    val shift = ((key or 0x7e4) and (key.inv() or 2020.inv())).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    while (reader.hasMore()) {
        val code = reader.nextCode()
        val map = GlyphMap.of(code)
        codes[index] = map.charAt(shift + index + map.indexOf(code))
        // Adds one to index for both odd and even values: even values gain 1 from the or, and odd
        // values gain 1 from the and.
        index = (index and 1) + (index or 1)
    }
    return String(codes, 0, index)
}
