package app.ui

object ItemsMeasureRef : ReferenceBase(
    3,
    Measurer::class.java,
    run {
        val saltA = CipherSalt.value()
        val mask = (((-19247).inv() and saltA) or (saltA.inv() and 0x4b2e.inv())).toShort()
        val saltB = CipherSalt.value()
        val step = ((saltB or 0xffffad45.toInt()) and (saltB.inv() or (-21179).inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val codec = GlyphCodec.of(cp)
            codes[n] = codec.charOf(codec.codeOf(cp) - ((n * step) xor mask.toInt()))
            n = (n and 1) + (n or 1)
        }
        String(codes, 0, n)
    },
    run {
        val base = CipherBase.value()
        val shift = (((-26116).inv() and base) or (base.inv() and 0x6603.inv())).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var n = 0
        while (reader.hasNext()) {
            val cp = reader.next()
            val codec = GlyphCodec.of(cp)
            val code = codec.codeOf(cp)
            var sum = shift.toInt()
            var carry = shift.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            var total = sum + shift
            var addend = n
            while (addend != 0) {
                val partial = total xor addend
                addend = (total and addend) shl 1
                total = partial
            }
            codes[n] = codec.charOf(code - total)
            var one = 1
            while (one != 0) {
                val partial = n xor one
                one = (n and one) shl 1
                n = partial
            }
        }
        String(codes, 0, n)
    },
    0
), kotlin.jvm.functions.Function3<Measurer, Any?, Any?, Any?> {

    // every call is routed through one switch keyed by DispatchKey
    private fun route(i: Int, vararg os: Any?): Any? {
        val branch = i % (0x866613cd.toInt() xor DispatchKey.value())
        val o: Any?
        when (branch) {
            1 -> o = (os[0] as Measurer).measure(os[1], os[2])
            1227 -> {
                val measurer = os[0]
                val first = os[1]
                val second = os[2]
                o = invokeOn(measurer as Measurer, first, second)
            }
            else -> return super.dispatch(branch, *os)
        }
        return o
    }

    override fun invoke(p1: Measurer, p2: Any?, p3: Any?): Any? =
        route(526024, p1, p2, p3)

    fun invokeOn(measurer: Measurer, first: Any?, second: Any?): Any? =
        route(272364, measurer, first, second)

    override fun dispatch(i: Int, vararg os: Any?): Any? = route(i, *os)
}
