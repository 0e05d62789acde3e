/*
 * Value holder for five FormatConfig parts, with field-by-field equality, a combined hash,
 * destructuring and a copy that can change parts. toString appends each part between labels
 * decoded from keys; each key is a fresh source value XORed with a constant, or the complement of
 * that, cut to Short. A selector-based call method offers a second route to the same fields and
 * operations.
 */
package app.ui

class Theme(val first: FormatConfig,val second: FormatConfig,val third: FormatConfig,val fourth: FormatConfig,val fifth: FormatConfig) {
    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if (other !is Theme) return false
        val that = other

        // Fields are compared in order using their own equals, and the first mismatch returns
        // false without checking the rest.
        if(this.first != that.first) {
            return false
        }
        if(this.second != that.second) {
            return false
        }
        if(this.third != that.third) {
            return false
        }
        if(this.fourth != that.fourth) {
            return false
        }
        return this.fifth == that.fifth
    }
    override fun hashCode(): Int {
        // The first part's hash is multiplied by 31, HashUtil.hash folds in the middle three, and
        // the fifth part's hash is added last with no multiplier.
        var result: Int = this.first.hashCode() * 31
        result = HashUtil.hash(result, 31, this.second)
        result = HashUtil.hash(result, 31, this.third)
        result = HashUtil.hash(result, 31, this.fourth)
        return this.fifth.hashCode() + result
    }
    override fun toString(): String {
        val salt1 = SaltSource.next()
        val salt2 = SaltSource.next()
        val sb = StringBuilder(CryptoUtils.decodeString("",
                ((salt1 or 0x1a92) and (salt1.inv() or 6802.inv())).toShort(),
                ((20722.inv() and salt2) or (salt2.inv() and 0x50f2)).toShort()))
        val sb2 = sb.append(this.first)
        val mask1 = MaskSource.next()
        val sb3 = sb2.append(ValueProvider3.decode("",
                (((-23328).inv() and mask1) or (mask1.inv() and 0x5b1f.inv())).toShort()))
        val sb4 = sb3.append(this.second)
        val shift1 = ShiftSource.next()
        val shift2 = ShiftSource.next()
        val sb5 = sb4.append(DigestHelper.decodeToString("",
                (((-32016).inv() and shift1) or (shift1.inv() and 0x7d0f.inv())).toShort(),
                (((-14118).inv() and shift2) or (shift2.inv() and 0x3725.inv())).toShort()))
        val sb6 = sb5.append(this.third)
        val key1 = DispatchKey.next()
        val key2 = DispatchKey.next()
        val sb7 = sb6.append(ValueProvider3.decodeKeyed("",
                ((key1 or 0x217e) and (key1.inv() or 8574.inv())).toShort(),
                ((6243.inv() and key2) or (key2.inv() and 0x1863)).toShort()))
        val sb8 = sb7.append(this.fourth)
        val sb9 = sb8.append(StringCodec.decode("", (MaskSource.next() xor 0xffffff3a.toInt()).toShort()))
        val sb10 = sb9.append(this.fifth)
        val mask2 = MaskSource.next()
        val key = (((-26089).inv() and mask2) or (mask2.inv() and 0x65e8.inv())).toShort()
        // Decodes the closing label one code point at a time. Each code point is turned into a key
        // by its GlyphMapper, shifted down by three times key plus its position, and mapped back.
        // With key 5, the code point at position 2 is shifted down by 17.
        val arr = IntArray("".length)
        val reader = CodePointReader("")
        var j = 0
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = GlyphMapper.forCodePoint(codePoint)
            val encoded = mapper.toKey(codePoint)
            val doubled = key + key
            arr[j] = mapper.fromKey(encoded - (doubled + key + j))
            j++
        }
        // Only the first j entries are used, with ZERO as the start offset.
        return sb10.append(String(arr, ZERO, j)).toString()
    }
    /**
     * Any part that is not passed keeps this instance's value, and the original Theme is left
     * unchanged.
     */
    fun copy(
            first: FormatConfig = this.first,
            second: FormatConfig = this.second,
            third: FormatConfig = this.third,
            fourth: FormatConfig = this.fourth,
            fifth: FormatConfig = this.fifth
    ): Theme {
        return Theme(first, second, third, fourth, fifth)
    }
    fun call(selector: Int, vararg args: Any?): Any? {
        // Residues 1 to 5 and 7 to 11 return a field, each field on two residues. Residue 6
        // constructs a new Theme; 642, 1175 and 2353 run equals, hashCode and toString; any other
        // residue returns null.
        return when (selector % (0x866613cd.toInt() xor DispatchKey.next())) {
            1, 7 -> this.first
            2, 9 -> this.second
            3, 8 -> this.third
            4, 11 -> this.fourth
            5, 10 -> this.fifth
            // Each of the five arguments is cast to FormatConfig, so a missing or wrongly typed
            // argument throws.
            6 -> Theme(
                    args[0] as FormatConfig,
                    args[1] as FormatConfig,
                    args[2] as FormatConfig,
                    args[3] as FormatConfig,
                    args[4] as FormatConfig
            )
            642 -> equals(args[0])
            1175 -> hashCode()
            2353 -> toString()
            else -> null
        }
    }
    /**
     * The componentN functions let a Theme be destructured into its five parts in declaration
     * order.
     */
    operator fun component1(): FormatConfig {
        return this.first
    }
    operator fun component2(): FormatConfig {
        return this.second
    }
    operator fun component3(): FormatConfig {
        return this.third
    }
    operator fun component4(): FormatConfig {
        return this.fourth
    }
    operator fun component5(): FormatConfig {
        return this.fifth
    }
    companion object{
        const val ZERO = 0
    }
}
