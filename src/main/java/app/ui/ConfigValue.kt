/*
 * Holds the display texts for a configuration entry and picks one of four modes from the account's
 * step kind. It then serves texts, a route and a set flag through one tag-dispatch method. The
 * constructor decodes title, hint, label and description once and keeps them, while the three
 * mode-dependent texts are decoded again on every request. Each public getter passes a fixed tag
 * to call, which reduces it by a key-derived modulus and branches on the remainder; remainders
 * with no branch go to the base class. Mode is fixed at construction, so all mode-based answers
 * agree for the object's life.
 */
package app.ui

class ConfigValue(account: AuthViewModel2?) : CountedBase() {
    private val title: String
    private val hint: String
    private val label: String
    /**
     * Set once in init from the account's step kind; a null account, a null step holder or any
     * unlisted kind yields FLAG.
     */
    private val mode: ConfigMode
    private val description: String

    init {
        // Texts are stored encoded and decoded once here.
        title = StringPool.intern(KeyedDecoder.decode("", (PrimarySeed.value() xor 0x4fc7).toShort()))
        // Truncating to Short and widening back to Int sign-extends the key, so it lies in
        // -32768..32767.
        val hintKey = (SecondarySeed.value() xor 0xffffad57.toInt()).toShort().toInt()
        // The array is sized to the encoded text, and String(hintCodes, 0, hintIndex) below keeps
        // only the filled prefix.
        val hintCodes = IntArray("".length)
        val hintCursor = CharCursor("")
        var hintIndex = 0
        while (hintCursor.hasMore()) {
            val charCode = hintCursor.nextCode()
            val codec = CharCodec.forCode(charCode)
            // Each code is shifted down by its position xor the key; for example, at index 3 with
            // key 5 the value drops by 6.
            hintCodes[hintIndex] = codec.fromValue(codec.toValue(charCode) - (hintIndex xor hintKey))
            hintIndex++
        }
        hint = StringPool.intern(String(hintCodes, 0, hintIndex))
        label = StringPool.intern(ShiftDecoder.decode("", (TertiarySeed.value() xor -16361).toShort()))
        // The safe-call chain turns a missing account or step holder into a null kind, which the
        // when sends to FLAG.
        val kind = account?.getStepHolder()?.kind
        mode = when (kind) {
            StepKind.ONE -> ConfigMode.NONE
            StepKind.TWO -> ConfigMode.NUMBER
            StepKind.THREE -> ConfigMode.TEXT
            else -> ConfigMode.FLAG
        }
        // Both keys come from the same seed and differ only by the constants they are xored with
        // below.
        val firstKey = TertiarySeed.value()
        val secondKey = TertiarySeed.value()
        description = StringPool.intern(
            TwoKeyDecoder.decode("", (firstKey xor -2229).toShort(), (secondKey xor -29037).toShort())
        )
    }

    override val hintText: String
        get() = call(26581) as String

    /**
     * The result is cast, so a tag that falls through to the base class must return a String there
     * or the cast throws ClassCastException.
     */
    override fun getTitle(): String = call(338801) as String

    override fun getLabel(): String = call(518161) as String

    fun getDescription(): String = call(112946) as String

    fun getRoute(): ActivityRoute = call(225878) as ActivityRoute

    fun getModeTitle(): String = call(205945) as String

    fun getModeHint(): String = call(186017) as String

    fun getModeSummary(): String = call(411880) as String

    val isModeSet: Boolean
        get() = call(538100) as Boolean

    // Members are reached by the remainder of the tag; other remainders go to the base class.
    override fun call(tag: Int, vararg args: Any?): Any? {
        // The modulus is rebuilt from DispatchKey on every call. Kotlin's % keeps the dividend's
        // sign, so a negative tag gives a remainder of zero or less, which always reaches the base
        // class.
        val code = tag % (0x866613cd.toInt() xor DispatchKey.value())
        return when (code) {
            // Remainders 7, 8, 9 and 15 return texts cached in init; 12, 13 and 14 decode afresh
            // each time without caching.
            7 -> label
            8 -> title
            9 -> hint
            // NONE and FLAG share the else branch, so they get the same text.
            12 -> when (mode) {
                ConfigMode.TEXT -> StringPool.intern(OffsetDecoder.decode("", (PrimarySeed.value() xor 0x48aa).toShort()))
                ConfigMode.NUMBER -> {
                    val firstKey = (DispatchKey.value() xor 0x582a).toShort()
                    val secondKey = (DispatchKey.value() xor 0x471a).toShort()
                    StringPool.intern(DualKeyDecoder.decode("", firstKey, secondKey))
                }
                else -> StringPool.intern(MaskDecoder.decode("", (StringSeed.value() xor -31935).toShort()))
            }
            13 -> when (mode) {
                ConfigMode.TEXT -> StringPool.intern(ShiftDecoder.decodeVariant("", (TertiarySeed.value() xor -904).toShort()))
                ConfigMode.NUMBER -> {
                    val firstKey = (CipherSeed.value() xor -19668).toShort().toInt()
                    val secondKey = (CipherSeed.value() xor 0xffff9fd6.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasMore()) {
                        val charCode = cursor.nextCode()
                        val codec = CharCodec.forCode(charCode)
                        // The subtracted amount grows with position; for example, with firstKey 10
                        // and secondKey 1, index 2 drops by 13.
                        codes[index] = codec.fromValue(codec.toValue(charCode) - (firstKey + index) - secondKey)
                        index++
                    }
                    StringPool.intern(String(codes, 0, index))
                }
                else -> {
                    val firstKey = (CipherSeed.value() xor 0xffffffad.toInt()).toShort().toInt()
                    val secondKey = (CipherSeed.value() xor 0xffffb2b0.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasMore()) {
                        val charCode = cursor.nextCode()
                        val codec = CharCodec.forCode(charCode)
                        // Infix xor binds looser than *, so this adds (index * secondKey) xor
                        // firstKey; for example, index 2, secondKey 3 and firstKey 1 add 6 xor 1 =
                        // 7.
                        codes[index] = codec.fromValue((index * secondKey xor firstKey) + codec.toValue(charCode))
                        index++
                    }
                    StringPool.intern(String(codes, 0, index))
                }
            }
            14 -> when (mode) {
                ConfigMode.TEXT -> {
                    val firstKey = (StringSeed.value() xor -7630).toShort().toInt()
                    val secondKey = (StringSeed.value() xor -13067).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasMore()) {
                        val charCode = cursor.nextCode()
                        val codec = CharCodec.forCode(charCode)
                        // Subtracts firstKey plus the position, then adds secondKey back.
                        codes[index] = codec.fromValue(codec.toValue(charCode) - (firstKey + index) + secondKey)
                        index++
                    }
                    StringPool.intern(String(codes, 0, index))
                }
                ConfigMode.NUMBER -> {
                    val firstKey = (CipherSeed.value() xor -25196).toShort().toInt()
                    val secondKey = (CipherSeed.value() xor -12022).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasMore()) {
                        val charCode = cursor.nextCode()
                        val codec = CharCodec.forCode(charCode)
                        // Subtracts (index * secondKey) xor firstKey, mirroring the addition used
                        // in the summary's FLAG/NONE branch.
                        codes[index] = codec.fromValue(codec.toValue(charCode) - (index * secondKey xor firstKey))
                        index++
                    }
                    StringPool.intern(String(codes, 0, index))
                }
                else -> {
                    val key = (CipherSeed.value() xor -21281).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasMore()) {
                        val charCode = cursor.nextCode()
                        val codec = CharCodec.forCode(charCode)
                        // Subtracts three times the key plus the position; for example, key 2 at
                        // index 1 drops the value by 7.
                        codes[index] = codec.fromValue(codec.toValue(charCode) - (key + key + key + index))
                        index++
                    }
                    StringPool.intern(String(codes, 0, index))
                }
            }
            15 -> description
            16 -> {
                // The when lists all four modes, so it needs no else, and adding a mode makes this
                // fail to compile until it is mapped.
                when (mode) {
                    ConfigMode.NONE -> ActivityRoute.ROUTE_NONE
                    ConfigMode.TEXT -> ActivityRoute.ROUTE_TEXT
                    ConfigMode.NUMBER -> ActivityRoute.ROUTE_NUMBER
                    ConfigMode.FLAG -> ActivityRoute.ROUTE_FLAG
                }
            }
            // True for TEXT, NUMBER and FLAG; only NONE counts as unset.
            17 -> mode != ConfigMode.NONE
            else -> super.call(code, *args)
        }
    }
}
