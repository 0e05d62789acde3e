package app.ui

import com.weltatro.cava.NativeObject

/**
 * Reads typed values from [NativeObject]s through [NativeValues] and decodes stored strings by
 * index. Every call is routed through a dispatcher keyed by the remainder of its call code.
 */
class StringDecoder4 {
    private fun dispatch(n: Int, vararg r: Any?): Any? = when (n % (0x866613CD.toInt() xor SlotStore.nextValue())) {
        1 -> when (r[0] as Int) {
            0 -> {
                val seed = SeedGenerator.nextValue()
                val key = (((-25613).inv() and seed) or (seed.inv() and 0x640C.inv())).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    var k = raw.offsetOf(c)
                    var acc = (i.inv() and key) or (key.inv() and i)
                    while (k != 0) { val t = (acc and k) shl 1; acc = acc xor k; k = t }
                    arr[i] = raw.decodeChar(acc)
                    i++
                }
                String(arr, 0, i)
            }
            1 -> StringCrypt.decodeKeyed("", (Seeds.nextValue() xor 0xFFFFBB7D.toInt()).toShort())
            2 -> {
                val seed = SlotStore.nextValue()
                val key = ((32525.inv() and seed) or (seed.inv() and 0x7F0D)).toShort().toInt()
                val seed2 = SlotStore.nextValue()
                val aux = ((2728.inv() and seed2) or (seed2.inv() and 0xAA8)).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    arr[i] = raw.decodeChar(raw.offsetOf(c) - (key + i) + aux)
                    i++
                }
                String(arr, 0, i)
            }
            3 -> {
                val seed = SeedGenerator.nextValue()
                val seed2 = SeedGenerator.nextValue()
                ReflectionUtils2.decodeWithKey("",
                    ((seed or 0xFFFFED3F.toInt()) and (seed.inv() or (-4801).inv())).toShort(),
                    (((-649).inv() and seed2) or (seed2.inv() and 0x288.inv())).toShort())
            }
            4 -> {
                val seed = SeedSource.nextValue()
                StringCrypt.decodeLegacy("",
                    ((seed or 0xFFFFE471.toInt()) and (seed.inv() or (-7055).inv())).toShort())
            }
            5 -> {
                val seed = RandomSource2.nextValue()
                val key = ((757.inv() and seed) or (seed.inv() and 0x2F5)).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    var s0 = raw.offsetOf(c)
                    var acc = key
                    var k = i
                    while (k != 0) { val t = (acc and k) shl 1; acc = acc xor k; k = t }
                    while (s0 != 0) { val t = (acc and s0) shl 1; acc = acc xor s0; s0 = t }
                    arr[i] = raw.decodeChar(acc)
                    i++
                }
                String(arr, 0, i)
            }
            6 -> {
                val seed = SeedGenerator.nextValue()
                val key = (((-9446).inv() and seed) or (seed.inv() and 0x24E5.inv())).toShort().toInt()
                val seed2 = SeedGenerator.nextValue()
                val naux = (((-19779).inv() and seed2) or (seed2.inv() and 0x4D42.inv())).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    val s0 = raw.offsetOf(c)
                    var acc = key
                    var k = i
                    while (k != 0) { val t = (acc and k) shl 1; acc = acc xor k; k = t }
                    arr[i] = raw.decodeChar(s0 - acc - naux)
                    i = (i and 1) + (i or 1)
                }
                String(arr, 0, i)
            }
            7 -> {
                val key1 = (PcgRandom.nextValue() xor 0xFFFFFF14.toInt()).toShort().toInt()
                val seed = PcgRandom.nextValue()
                val key2 = ((seed or 0xFFFFE143.toInt()) and (seed.inv() or (-7869).inv())).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    var s0 = raw.offsetOf(c)
                    val product = i * key2
                    var acc = (key1.inv() and product) or (product.inv() and key1)
                    while (s0 != 0) { val t = (acc and s0) shl 1; acc = acc xor s0; s0 = t }
                    arr[i] = raw.decodeChar(acc)
                    var k = 1
                    while (k != 0) { val t = (i and k) shl 1; i = i xor k; k = t }
                }
                String(arr, 0, i)
            }
            8 -> {
                val seed = SeedSource3.nextValue()
                val key = ((seed or 0xFFFFB0DA.toInt()) and (seed.inv() or (-20262).inv())).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    val s0 = raw.offsetOf(c)
                    val tri = key + key + key
                    val s1 = (tri and i) + (tri or i)
                    arr[i] = raw.decodeChar((s1 and s0) + (s1 or s0))
                    i = (i and 1) + (i or 1)
                }
                String(arr, 0, i)
            }
            9 -> {
                val seed = SeedGenerator2.nextValue()
                val key1 = ((12650.inv() and seed) or (seed.inv() and 0x316A)).toShort().toInt()
                val key2 = (SeedGenerator2.nextValue() xor 0x3C69).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    val s0 = raw.offsetOf(c)
                    val key = StringCrypt.table[i % StringCrypt.table.size].toInt()
                    val product = i * key2
                    arr[i] = raw.decodeChar(s0 - (key xor ((product and key1) + (product or key1))))
                    var k = 1
                    while (k != 0) { val t = (i and k) shl 1; i = i xor k; k = t }
                }
                String(arr, 0, i)
            }
            12 -> {
                val seed = SlotStore.nextValue()
                val key = ((31574.inv() and seed) or (seed.inv() and 0x7B56)).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    var s0 = raw.offsetOf(c)
                    val key2 = StringCrypt.table[i % StringCrypt.table.size].toInt()
                    var acc = key
                    var k = key
                    while (k != 0) { val t = (acc and k) shl 1; acc = acc xor k; k = t }
                    var mixed = key2 xor (acc + i)
                    while (s0 != 0) { val t = (mixed and s0) shl 1; mixed = mixed xor s0; s0 = t }
                    arr[i] = raw.decodeChar(mixed)
                    i++
                }
                String(arr, 0, i)
            }
            13 -> {
                val key = (SeedSource3.nextValue() xor 0xFFFFAC3A.toInt()).toShort()
                val seed = SeedSource3.nextValue()
                ShortPairDecoder.decode("", key,
                    (((-20883).inv() and seed) or (seed.inv() and 0x5192.inv())).toShort())
            }
            14 -> {
                val key = (SeedSource.nextValue() xor 0xFFFF8B13.toInt()).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    arr[i] = raw.decodeChar(key + key + i + raw.offsetOf(c))
                    var k = 1
                    while (k != 0) { val t = (i and k) shl 1; i = i xor k; k = t }
                }
                String(arr, 0, i)
            }
            15 -> SingleKeyDecoder.decode("", (PcgRandom.nextValue() xor 0xFFFFA7F1.toInt()).toShort())
            16 -> {
                val seed = SeedGenerator.nextValue()
                val key = ((seed or 0xFFFFBD3D.toInt()) and (seed.inv() or (-17091).inv())).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    val s0 = raw.offsetOf(c)
                    val twice = key + key
                    arr[i] = raw.decodeChar(s0 - ((twice and i) + (twice or i)))
                    i = (i and 1) + (i or 1)
                }
                String(arr, 0, i)
            }
            else -> {
                val key1 = (RandomSource2.nextValue() xor 0x2339).toShort().toInt()
                val seed = RandomSource2.nextValue()
                val key2 = ((21736.inv() and seed) or (seed.inv() and 0x54E8)).toShort().toInt()
                val arr = IntArray("".length)
                val cs = StringCursor("")
                var i = 0
                while (cs.hasNext()) {
                    val c = cs.next()
                    val raw = CharDecoder.lookup(c)
                    val s0 = raw.offsetOf(c)
                    val key = StringCrypt.table[i % StringCrypt.table.size].toInt()
                    var acc = key1 + key1
                    var k = i * key2
                    while (k != 0) { val t = (acc and k) shl 1; acc = acc xor k; k = t }
                    val mixed = (acc.inv() and key) or (key.inv() and acc)
                    arr[i] = raw.decodeChar((mixed and s0) + (mixed or s0))
                    i = (i and 1) + (i or 1)
                }
                String(arr, 0, i)
            }
        }
        2 -> when (r[0] as Int) {
            4, 5, 6, 7, 8, 9, 10, 11, 12, 14 -> true
            else -> false
        }
        3 -> {
            val value = r[0] as Int
            value == 1 || value == 2
        }
        6 -> NativeValues.envMode(r[0] as NativeObject)
        7 -> NativeValues.envBytes(r[0] as NativeObject)
        8 -> NativeValues.envInt(r[0] as NativeObject)
        9 -> NativeValues.envSurent(r[0] as NativeObject)
        10 -> NativeValues.envPos(r[0] as NativeObject)
        11 -> NativeValues.envPrimary(r[0] as NativeObject)
        12 -> NativeValues.envFlag(r[0] as NativeObject)
        13 -> NativeValues.envSurrogate(r[0] as NativeObject)
        else -> null
    }

    operator fun invoke(n: Int, vararg r: Any?): Any? = dispatch(n, *r)

    fun describe(r0: Int): String = dispatch(292293, r0) as String

    fun hasState(r0: Int): Boolean = dispatch(597872, r0) as Boolean

    fun hasFlag(r0: Int): Boolean = dispatch(524800, r0) as Boolean

    private fun envBytes(r: NativeObject): ByteArray = dispatch(544733, r) as ByteArray

    private fun envInt(r: NativeObject): Int = dispatch(372016, r) as Int

    private fun envMode(r: NativeObject): Int = dispatch(631091, r) as Int

    private fun envFlag(r: NativeObject): Boolean = dispatch(265732, r) as Boolean

    private fun envSurent(r: NativeObject): Int = dispatch(651023, r) as Int

    private fun envSurrogate(r: NativeObject): Int = dispatch(524810, r) as Int

    private fun envPrimary(r: NativeObject): IntArray = dispatch(498236, r) as IntArray

    private fun envPos(r: NativeObject): Int = dispatch(491592, r) as Int

    companion object {
        @JvmStatic fun decode(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decryptString(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithRange(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeWithKeys(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeText(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun decodeRange(vararg a: Any?): String = a.firstOrNull { it is String } as String? ?: ""
        @JvmStatic fun key(vararg a: Any?): Int = -2040133058
        @JvmField val table = intArrayOf(-2040133058)

        @JvmStatic
        fun callOn(o: Int, vararg r: Any?): Any? = when (o % (0x866613CD.toInt() xor SlotStore.nextValue())) {
            14 -> (r[0] as StringDecoder4).envMode(r[1] as NativeObject)
            15 -> (r[0] as StringDecoder4).envBytes(r[1] as NativeObject)
            16 -> (r[0] as StringDecoder4).envInt(r[1] as NativeObject)
            17 -> (r[0] as StringDecoder4).envSurent(r[1] as NativeObject)
            18 -> (r[0] as StringDecoder4).envPos(r[1] as NativeObject)
            19 -> (r[0] as StringDecoder4).envPrimary(r[1] as NativeObject)
            20 -> (r[0] as StringDecoder4).envFlag(r[1] as NativeObject)
            21 -> (r[0] as StringDecoder4).envSurrogate(r[1] as NativeObject)
            else -> null
        }

        @JvmStatic
        fun accessEnvSurrogate(dec: StringDecoder4, nob: NativeObject): Int = callOn(239169, dec, nob) as Int

        @JvmStatic
        fun accessEnvSurent(dec: StringDecoder4, nob: NativeObject): Int = callOn(451741, dec, nob) as Int

        @JvmStatic
        fun accessEnvFlag(dec: StringDecoder4, nob: NativeObject): Boolean = callOn(232525, dec, nob) as Boolean

        @JvmStatic
        fun accessEnvPos(dec: StringDecoder4, nob: NativeObject): Int = callOn(551387, dec, nob) as Int

        @JvmStatic
        fun accessEnvBytes(dec: StringDecoder4, nob: NativeObject): ByteArray = callOn(106303, dec, nob) as ByteArray

        @JvmStatic
        fun accessEnvInt(dec: StringDecoder4, nob: NativeObject): Int = callOn(591243, dec, nob) as Int

        @JvmStatic
        fun accessEnvMode(dec: StringDecoder4, nob: NativeObject): Int = callOn(358736, dec, nob) as Int

        @JvmStatic
        fun accessEnvPrimary(dec: StringDecoder4, nob: NativeObject): IntArray = callOn(19948, dec, nob) as IntArray
    }
}
