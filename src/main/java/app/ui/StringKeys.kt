package app.ui

import vh.CharCodec

class StringKeys : androidx.lifecycle.ViewModel() {

    val keyA: String
    val keyB: String
    val keyC: String
    val keyD: String
    val keyE: String

    init {
        val shiftA = (SlotStore.currentSlot() xor 0x60bb).toShort()
        val decodedA = IntArray("".length)
        val readerA = CodePointReader("")
        var indexA = 0
        while (readerA.hasNext()) {
            val codePoint = readerA.next()
            val codec = CharCodec.of(codePoint)
            decodedA[indexA] = codec.fromIndex(codec.toIndex(codePoint) - (shiftA + indexA))
            indexA++
        }
        keyA = StringPool.resolve(String(decodedA, 0, indexA))

        val shiftB = (OffsetStore.current() xor 0xffffb341.toInt()).toShort()
        val decodedB = IntArray("".length)
        val readerB = CodePointReader("")
        var indexB = 0
        while (readerB.hasNext()) {
            val codePoint = readerB.next()
            val codec = CharCodec.of(codePoint)
            decodedB[indexB] = codec.fromIndex((shiftB.toInt() xor indexB) + codec.toIndex(codePoint))
            indexB++
        }
        keyB = StringPool.resolve(String(decodedB, 0, indexB))

        val shiftC = (ShiftStore.current() xor 0xffff9065.toInt()).toShort()
        val decodedC = IntArray("".length)
        val readerC = CodePointReader("")
        var indexC = 0
        while (readerC.hasNext()) {
            val codePoint = readerC.next()
            val codec = CharCodec.of(codePoint)
            val tableValue = KeyTable.values[indexC % KeyTable.values.size]
            decodedC[indexC] = codec.fromIndex(codec.toIndex(codePoint) - (tableValue.toInt() xor (shiftC + indexC)))
            indexC++
        }
        keyC = StringPool.resolve(String(decodedC, 0, indexC))

        val shiftD = (SlotStore.currentSlot() xor 0x4b31).toShort()
        val slot = SlotStore.currentSlot()
        val maskD = (slot xor 0x3099).toShort()
        val decodedD = IntArray("".length)
        val readerD = CodePointReader("")
        var indexD = 0
        while (readerD.hasNext()) {
            val codePoint = readerD.next()
            val codec = CharCodec.of(codePoint)
            decodedD[indexD] = codec.fromIndex(shiftD + indexD + codec.toIndex(codePoint) - maskD)
            indexD++
        }
        keyD = StringPool.resolve(String(decodedD, 0, indexD))

        val shiftE = (MaskStore.current() xor 0xffffec54.toInt()).toShort()
        val stepE = (MaskStore.current() xor 0xffff9cee.toInt()).toShort()
        val decodedE = IntArray("".length)
        val readerE = CodePointReader("")
        var indexE = 0
        while (readerE.hasNext()) {
            val codePoint = readerE.next()
            val codec = CharCodec.of(codePoint)
            val tableValue = KeyTable.values[indexE % KeyTable.values.size]
            val key = shiftE + shiftE + indexE * stepE
            decodedE[indexE] = codec.fromIndex((tableValue.toInt() xor key) + codec.toIndex(codePoint))
            indexE++
        }
        keyE = StringPool.resolve(String(decodedE, 0, indexE))
    }

    // maps a call id to one of the keys; ids outside the known range give null
    private fun select(i: Int, vararg args: Any?): Any? {
        val s: String
        when (i % (0x866613cd.toInt() xor SlotStore.currentSlot())) {
            7 -> s = keyE
            8 -> s = keyA
            9 -> s = keyD
            10 -> s = keyB
            11 -> s = keyC
            else -> return null
        }
        return s
    }

    val title: String? get() = select(279016) as String?

    val titleText: String? get() = select(431806) as String?
    val bodyText: String? get() = select(405230) as String?
    val buttonOneText: String? get() = select(411875) as String?
    val buttonTwoText: String? get() = select(66438) as String?

    fun dispatch(i: Int, vararg args: Any?): Any? = select(i, *args)

    companion object {
        @JvmField val KEYS = intArrayOf(-2040133058)
        @JvmField val KEY = intArrayOf(-2040133058)
        @JvmField val TABLE = intArrayOf(-2040133058)
        @JvmStatic fun base(vararg a: Any?): Int = -2040133058
        @JvmStatic fun current(vararg a: Any?): Int = -2040133058
        @JvmStatic fun decodeAlternate(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode_DEPRECATED(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmField val keys = intArrayOf(-2040133058)
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmField val label: Int = -2040133058
        @JvmStatic fun next(vararg a: Any?): Int = -2040133058
        @JvmStatic fun reveal(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun seed(vararg a: Any?): Int = -2040133058
        @JvmField val table = intArrayOf(-2040133058)
        @JvmStatic fun unmask(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun unwrap(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun value(vararg a: Any?): Int = -2040133058
    }
}
