/*
 * Holds eight Long color values and offers four selectors, each picking one of two colors by a
 * Boolean and returning it as remembered animated state. Each selector first opens a traced group
 * on the composer and starts a trace when that call reports true. It then remembers the chosen
 * color through StateFactory.rememberUpdated, ends any active trace and always closes the group.
 * The group must be closed after the state is remembered, or the composer's groups go out of
 * balance. Equality and hashing use all eight values.
 */
package app.ui

class LongOctet(
    val first: Long,
    val second: Long,
    val third: Long,
    val fourth: Long,
    val fifth: Long,
    val sixth: Long,
    val seventh: Long,
    val eighth: Long,
) : OctetSource {
    /**
     * Returns fifth when condition is true and sixth otherwise.
     */
    override fun select(
        condition: Boolean,
        composer: Composer?,
        changed: Int,
    ): AnimatedState<Color2> {
        // A null composer throws at the !!. The trace starts only when startTracedGroup returns
        // true.
        if (HashUtil.startTracedGroup(-433512770, composer!!, composer, KeyTable.decode("", (RandomSource2.next() xor 0x369e).toShort()))) {
            Tracer.trace(-433512770, changed, -1, TextDecoder.decode("", (RandomSource2.next() xor 0x5bc).toShort()))
        }
        // changed reaches only the trace call, and rememberUpdated always receives 0.
        val result: AnimatedState<Color2> = StateFactory.rememberUpdated(Color2.pick(if (condition) fifth else sixth), composer, 0)

        if (Tracer.isTracing()) {
            Tracer.endTrace()
        }
        // This runs whether or not tracing happened, and it closes the group opened above.
        composer.endGroup()
        return result
    }

    /**
     * Returns seventh when condition is true and eighth otherwise.
     */
    override fun selectB(
        condition: Boolean,
        composer: Composer?,
        changed: Int,
    ): AnimatedState<Color2> {
        if (HashUtil.startTracedGroup(-561675044, composer!!, composer, LabelDecoder.decode("", (SeedSource.next() xor 0xffff848a.toInt()).toShort(), (SeedSource.next() xor 0xffff8273.toInt()).toShort()))) {
            Tracer.trace(-561675044, changed, -1, Marker4.decode("", (MaskSource.next() xor 0x4c2b).toShort(), (MaskSource.next() xor 0x3e70).toShort()))
        }
        val result: AnimatedState<Color2> = StateFactory.rememberUpdated(Color2.pick(if (condition) seventh else eighth), composer, 0)

        if (Tracer.isTracing()) {
            Tracer.endTrace()
        }
        composer.endGroup()
        return result
    }

    /**
     * Returns first when condition is true and second otherwise. The group label is built from
     * codes before the group opens.
     */
    override fun selectC(
        condition: Boolean,
        composer: Composer?,
        changed: Int,
    ): AnimatedState<Color2> {
        val seed = (SeedSource.next() xor 0xffffeef9.toInt()).toShort()
        val codes = IntArray("".length)
        val iterator = CodeIterator("")
        var count = 0
        while (iterator.hasNext()) {
            val code = iterator.next()
            val codec = CharCodec.of(code)
            // Each code drops by a key XOR (seed + position). The key index wraps through
            // KeyTable.keys, so with 4 keys, position 5 uses keys[1].
            codes[count] = codec.shift(codec.codeOf(code) - (KeyTable.keys[count % KeyTable.keys.size] xor (seed + count)))
            count++
        }
        if (HashUtil.startTracedGroup(1141354218, composer!!, composer, String(codes, 0, count))) {
            Tracer.trace(1141354218, changed, -1, StringDecoderB.decodeWithOffset("", (SeedSource.next() xor 0xffff93d7.toInt()).toShort(), (SeedSource.next() xor 0xffffc94d.toInt()).toShort()))
        }
        val result: AnimatedState<Color2> = StateFactory.rememberUpdated(Color2.pick(if (condition) first else second), composer, 0)

        if (Tracer.isTracing()) {
            Tracer.endTrace()
        }
        composer.endGroup()
        return result
    }

    /**
     * Returns third when condition is true and fourth otherwise.
     */
    override fun selectD(
        condition: Boolean,
        composer: Composer?,
        changed: Int,
    ): AnimatedState<Color2> {
        val seed = (SeedStore.next() xor 0x214e).toShort()
        val step = (SeedStore.next() xor 0x50aa).toShort()
        val codes = IntArray("".length)
        val iterator = CodeIterator("")
        var count = 0
        while (iterator.hasNext()) {
            val code = iterator.next()
            val codec = CharCodec.of(code)
            val value = codec.codeOf(code)
            // Here the key is XORed with (2 × seed + position × step) and added to the value
            // rather than subtracted. For example, seed 3, step 2 and position 1 give 8.
            codes[count] = codec.shift((KeyTable.keys[count % KeyTable.keys.size] xor (seed + seed + count * step)) + value)
            count++
        }
        if (HashUtil.startTracedGroup(1275109558, composer!!, composer, String(codes, 0, count))) {
            Tracer.trace(1275109558, changed, -1, KeyTable.get("", (SaltSource.next() xor 0xffff82fd.toInt()).toShort()))
        }
        val result: AnimatedState<Color2> = StateFactory.rememberUpdated(Color2.pick(if (condition) third else fourth), composer, 0)

        if (Tracer.isTracing()) {
            Tracer.endTrace()
        }
        composer.endGroup()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LongOctet) return false
        // The colors are compared pairwise with Color2.equalsCore rather than ==, so two instances
        // are equal only when all eight pairs match.
        return Color2.equalsCore(first, other.first) && Color2.equalsCore(second, other.second) && Color2.equalsCore(third, other.third) && Color2.equalsCore(fourth, other.fourth) && Color2.equalsCore(fifth, other.fifth) && Color2.equalsCore(sixth, other.sixth) && Color2.equalsCore(seventh, other.seventh) && Color2.equalsCore(eighth, other.eighth)
    }

    override fun hashCode(): Int {
        // The hash starts from first times 31, and the next six values are each folded in with
        // multiplier 31.
        var result = Color2.hash(first) * 31
        result = HashUtil.mix(second, result, 31)
        result = HashUtil.mix(third, result, 31)
        result = HashUtil.mix(fourth, result, 31)
        result = HashUtil.mix(fifth, result, 31)
        result = HashUtil.mix(sixth, result, 31)
        result = HashUtil.mix(seventh, result, 31)
        // eighth is added without a further multiply, so it only shifts the final sum.
        result += Color2.hash(eighth)
        return result
    }
}
