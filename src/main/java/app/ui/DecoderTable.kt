/*
 * Holds six UI blocks and routes every call to them through two integer dispatchers. Each decode,
 * callDecode and lambda method passes a fixed constant to dispatchStatic or dispatch. These take
 * the remainder of that constant against a divisor formed by xoring a constant with
 * PresetsSeeds.getSeed(), so which case runs is settled only at run time. Cases 15 to 20 of
 * dispatchStatic are the block bodies: each rebuilds a string from code points, records it with
 * sourceInformation, then either emits a view or text label between optional trace events or skips
 * its group. The creation keys of the OP fields match the trace keys used in those bodies.
 */
package app.ui

internal object DecoderTable {

    /**
     * Each decode and callDecode method forwards its three arguments unchanged to dispatchStatic
     * under its own constant and casts the result to Unit?. Every unmatched remainder gives null
     * rather than an exception. The body that runs is whichever case that constant's remainder
     * selects, which may be another of these methods.
     */
    @JvmStatic
    fun decodeFirst(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(405238, c, composer, changed) as Unit?

    @JvmStatic
    fun decodeSecond(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(279022, c, composer, changed) as Unit?

    @JvmStatic
    fun decodeThird(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(59804, c, composer, changed) as Unit?

    @JvmStatic
    fun decodeFourth(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(26590, c, composer, changed) as Unit?

    @JvmStatic
    fun decodeFifth(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(33234, c, composer, changed) as Unit?

    @JvmStatic
    fun decodeSixth(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(591247, c, composer, changed) as Unit?

    @JvmStatic
    fun callDecodeFirst(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(93015, c, composer, changed) as Unit?

    @JvmStatic
    fun callDecodeSecond(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(152801, c, composer, changed) as Unit?

    @JvmStatic
    fun callDecodeThird(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(491592, c, composer, changed) as Unit?

    @JvmStatic
    fun callDecodeFourth(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(159443, c, composer, changed) as Unit?

    @JvmStatic
    fun callDecodeFifth(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(431804, c, composer, changed) as Unit?

    @JvmStatic
    fun callDecodeSixth(c: ActionContext, composer: Composer, changed: Int): Unit? =
        dispatchStatic(544740, c, composer, changed) as Unit?

    @JvmField
    var OP_ONE: ComposableBlock<ActionContext, Composer, Int, Unit> =
        LambdaInstances.create(-1238469525, false, IndexedTripleDispatcher(7)) as ComposableBlock<ActionContext, Composer, Int, Unit>

    /**
     * The first argument to LambdaInstances.create reappears as the traceEventStart key of one
     * dispatchStatic case: this field's in case 17, OP_ONE's in 18, OP_THREE's in 19, OP_FOUR's in
     * 15, OP_FIVE's in 20 and OP_SIX's in 16.
     */
    @JvmField
    var OP_TWO: ComposableBlock<ActionContext, Composer, Int, Unit> =
        LambdaInstances.create(719050927, false, IndexedTripleDispatcher(8)) as ComposableBlock<ActionContext, Composer, Int, Unit>

    /**
     * The integer given to IndexedTripleDispatcher rises by one per field, from 7 on OP_ONE to 12
     * on OP_SIX.
     */
    @JvmField
    var OP_THREE: ComposableBlock<ActionContext, Composer, Int, Unit> =
        LambdaInstances.create(-317959474, false, IndexedTripleDispatcher(9)) as ComposableBlock<ActionContext, Composer, Int, Unit>

    @JvmField
    var OP_FOUR: ComposableBlock<ActionContext, Composer, Int, Unit> =
        LambdaInstances.create(1006068728, false, IndexedTripleDispatcher(10)) as ComposableBlock<ActionContext, Composer, Int, Unit>

    @JvmField
    var OP_FIVE: ComposableBlock<ActionContext, Composer, Int, Unit> =
        LambdaInstances.create(-782619919, false, IndexedTripleDispatcher(11)) as ComposableBlock<ActionContext, Composer, Int, Unit>

    @JvmField
    var OP_SIX: ComposableBlock<ActionContext, Composer, Int, Unit> =
        LambdaInstances.create(1429796018, false, IndexedTripleDispatcher(12)) as ComposableBlock<ActionContext, Composer, Int, Unit>

    /**
     * Each accessor returns whatever dispatch yields for its constant, cast to a nullable block. A
     * remainder outside 1 to 6 gives null; any other result is one of the six OP fields as they
     * stand at call time.
     */
    fun lambdaOne() = dispatch(478297) as ComposableBlock<ActionContext, Composer, Int, Unit>?
    fun lambdaTwo() = dispatch(186010) as ComposableBlock<ActionContext, Composer, Int, Unit>?
    fun lambdaThree() = dispatch(219221) as ComposableBlock<ActionContext, Composer, Int, Unit>?
    fun lambdaFour() = dispatch(232509) as ComposableBlock<ActionContext, Composer, Int, Unit>?
    fun lambdaFive() = dispatch(312224) as ComposableBlock<ActionContext, Composer, Int, Unit>?
    fun lambdaSix() = dispatch(531445) as ComposableBlock<ActionContext, Composer, Int, Unit>?

    // The case is chosen by the remainder against a divisor derived from a runtime seed.
    private fun dispatch(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor PresetsSeeds.getSeed())) {
        // Remainders map to the fields out of order, so 2 gives OP_THREE and 6 gives OP_TWO.
        // Kotlin's % keeps the sign of op, so with these positive constants a negative divisor
        // still yields a non-negative remainder, and a divisor of zero throws ArithmeticException.
        1 -> OP_ONE
        2 -> OP_THREE
        3 -> OP_FIVE
        4 -> OP_FOUR
        5 -> OP_SIX
        6 -> OP_TWO
        else -> null
    }

    /**
     * Public entry to the private dispatch, passing op and the spread arguments through as given.
     */
    fun dispatchInstance(op: Int, vararg args: Any?): Any? = dispatch(op, *args)

    // Cases 9-14 forward to the body methods; cases 15-20 hold the lambda bodies.
    @JvmStatic
    fun dispatchStatic(op: Int, vararg args: Any?): Any? = when (op % (0x866613cd.toInt() xor PresetsSeeds.getSeed())) {
        // Cases 9 to 14 unpack args by position, so callers must pass an ActionContext, a Composer
        // and an Int in that order. Other types make the casts throw ClassCastException, and fewer
        // than three arguments make the index throw.
        9 -> decodeFifth(args[0] as ActionContext, args[1] as Composer, args[2] as Int)
        10 -> decodeThird(args[0] as ActionContext, args[1] as Composer, args[2] as Int)
        11 -> decodeFourth(args[0] as ActionContext, args[1] as Composer, args[2] as Int)
        12 -> decodeSecond(args[0] as ActionContext, args[1] as Composer, args[2] as Int)
        13 -> decodeFirst(args[0] as ActionContext, args[1] as Composer, args[2] as Int)
        14 -> decodeSixth(args[0] as ActionContext, args[1] as Composer, args[2] as Int)
        15 -> {
            val scope = args[0] as ActionContext
            val composer = args[1] as Composer
            val changed = args[2] as Int
            // toShort keeps only the low 16 bits of the xor, so base lies in -32768..32767; for
            // example 0x12345 becomes 0x2345.
            val base = (ExtrasSeeds.getSeed() xor 0xfffffbd9.toInt()).toShort()
            val seed = ExtrasSeeds.getSeed()
            // This expression equals seed xor the constant, because the hex constant and the value
            // under inv() hold the same bits, and (s or k) and (s.inv() or k.inv()) is set exactly
            // where s and k differ.
            val step = ((seed or 0xffffe4f1.toInt()) and (seed.inv() or (-6927).inv())).toShort()
            // The array gets one slot per UTF-16 unit of the source, which is at least the number
            // of code points the loop writes.
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                // The shift is applied to the codec's index for the code point rather than to the
                // raw code point, and fromIndex maps the shifted index back.
                val codec = CharCodec.forCodePoint(codePoint)
                val index = codec.toIndex(codePoint)
                // Keys cycle through StringTable.KEYS by position; with four keys, position 5 uses
                // key 1.
                val key = StringTable.KEYS[count % StringTable.KEYS.size]
                val offset = count * step + base
                // The subtracted term is key xor offset, written as (k or o) and (k.inv() or
                // o.inv()). Offset grows by step per position, so position 3 uses 3 * step + base.
                chars[count] = codec.fromIndex(index - ((key.toInt() or offset) and (key.toInt().inv() or offset.inv())))
                // (count and 1) + (count or 1) equals count + 1: for count 2 it is 0 + 3, and for
                // count 3 it is 1 + 3.
                count = (count and 1) + (count or 1)
            }
            // String(chars, 0, count) reads the ints as code points, so only the count entries the
            // loop wrote are used.
            sourceInformation(composer, String(chars, 0, count))
            // The first argument is (changed and 0x11) != 16, since a + b - (a or b) equals a and
            // b; for changed 16 that is 16 + 17 - 17 = 16, so it is false. The second is changed
            // and 1, because -1 - x equals x.inv().
            if (composer.shouldExecute(changed + 17 - (0x11 or changed) != 16, -1 - ((-1 - changed) or (-1 - 1)))) {
                if (isTraceInProgress()) {
                    // Tracing is checked again before traceEventEnd below, so a start and its end
                    // are both issued or both skipped while the trace state holds.
                    traceEventStart(1006068728, changed, -1, RuntimeChecks.decode("", (DecoderSeeds.getSeed() xor 0xffffd20f.toInt()).toShort()))
                }
                val configSeed = Seeds.getSeed()
                // The result is cast to BuiltConfig, so any other return type from buildConfig
                // throws here; its value is the text handed to Builder.compose.
                val text = BuilderUtils.buildConfig(
                    2023513938, composer, composer,
                    DigestHelper.digest(
                        "",
                        ((configSeed or 0xffffb21c.toInt()) and (configSeed.inv() or (-19940).inv())).toShort(),
                        (Seeds.getSeed() xor 0xfffff721.toInt()).toShort()
                    )
                ) as BuiltConfig
                ComposedView.emit(Builder.compose(Modifiers.EMPTY, text.value), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // When shouldExecute is false, the composer skips the rest of this group and
                // nothing is emitted.
                composer.skipToGroupEnd()
            }
            // Every body case ends in Unit, which the decode methods then cast to Unit?.
            Unit
        }
        16 -> {
            val scope = args[0] as ActionContext
            val composer = args[1] as Composer
            val changed = args[2] as Int
            val base = (DecoderSeeds.getSeed() xor 0xffffb570.toInt()).toShort()
            val shift = (DecoderSeeds.getSeed() xor 0xffff9170.toInt()).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each index moves down by base + count + shift, so position 0 uses base + shift
                // and each later position uses one more.
                chars[count] = codec.fromIndex(codec.toIndex(codePoint) - (base + count) - shift)
                count++
            }
            sourceInformation(composer, String(chars, 0, count))
            // changed + 1 - (1 or changed) is changed and 1 by the same identity; for changed 5 it
            // is 5 + 1 - 5 = 1.
            if (composer.shouldExecute((changed and 0x11) != 16, changed + 1 - (1 or changed))) {
                if (isTraceInProgress()) {
                    val traceBase = (InitSeeds.getSeed() xor 0xffff904f.toInt()).toShort()
                    val traceChars = IntArray("".length)
                    val traceReader = CodePointReader("")
                    var traceCount = 0
                    while (traceReader.hasNext()) {
                        val codePoint = traceReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val index = codec.toIndex(codePoint)
                        val offset = traceBase + traceCount
                        // (offset and index) + (offset or index) equals offset + index; for 6 and
                        // 3 it is 2 + 7 = 9.
                        traceChars[traceCount] = codec.fromIndex((offset and index) + (offset or index))
                        traceCount = (traceCount and 1) + (traceCount or 1)
                    }
                    traceEventStart(1429796018, changed, -1, String(traceChars, 0, traceCount))
                }
                val configSeed = DecoderSeeds.getSeed()
                val text = BuilderUtils.buildConfig(
                    2023513938, composer, composer,
                    StringTable.unmask("", (((-15199).inv() and configSeed) or (configSeed.inv() and 0x3b5e.inv())).toShort())
                ) as BuiltConfig
                ComposedView.emit(Builder.compose(Modifiers.EMPTY, text.value), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        17 -> {
            val scope = args[0] as ActionContext
            val composer = args[1] as Composer
            val changed = args[2] as Int
            val first = (PresetsSeeds.getSeed() xor 0x42e6).toShort()
            val seed = PresetsSeeds.getSeed()
            sourceInformation(composer, CacheUtils.decode("", first, ((seed or 0x242e) and (seed.inv() or 9262.inv())).toShort()))
            if (composer.shouldExecute(changed + 17 - (0x11 or changed) != 16, changed + 1 - (1 or changed))) {
                if (isTraceInProgress()) {
                    val traceSeed = ExtrasSeeds.getSeed()
                    // base is traceSeed xor a 16-bit constant, in the same masked form, and is
                    // then truncated to a Short.
                    val base = (((-11578).inv() and traceSeed) or (traceSeed.inv() and 0x2d39.inv())).toShort()
                    val mask = (ExtrasSeeds.getSeed() xor 0xffff9e82.toInt()).toShort()
                    val chars = IntArray("".length)
                    val reader = CodePointReader("")
                    var count = 0
                    while (reader.hasNext()) {
                        val codePoint = reader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val index = codec.toIndex(codePoint)
                        // adds count to base by carry propagation
                        var sum = base.toInt()
                        var carry = count
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        val diff = index - sum
                        // (diff and mask) + (diff or mask) equals diff + mask, so each index drops
                        // by base + count and then rises by mask.
                        chars[count] = codec.fromIndex((diff and mask.toInt()) + (diff or mask.toInt()))
                        count++
                    }
                    traceEventStart(719050927, changed, -1, String(chars, 0, count))
                }
                val textSeed = RandomSeeds.getSeed()
                // TextLabel.emit receives flags 6 here, while the ComposedView cases pass 0.
                TextLabel.emit(StringTable.decode("", ((textSeed or 0x1494) and (textSeed.inv() or 5268.inv())).toShort()), composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        18 -> {
            val scope = args[0] as ActionContext
            val composer = args[1] as Composer
            val changed = args[2] as Int
            val seed = SlotSeeds.getSeed()
            val mask = (((-23213).inv() and seed) or (seed.inv() and 0x5aac.inv())).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val index = codec.toIndex(codePoint)
                // key is count xor mask, so each position flips a different set of mask bits; for
                // mask 12 and count 5 the key is 9.
                val key = (count.inv() and mask.toInt()) or (mask.toInt().inv() and count)
                // The written index is key + index, by the and-plus-or sum identity.
                chars[count] = codec.fromIndex((key and index) + (key or index))
                // increments count by carry propagation
                var carry = 1
                while (carry != 0) {
                    val partial = count xor carry
                    carry = (count and carry) shl 1
                    count = partial
                }
            }
            sourceInformation(composer, String(chars, 0, count))
            // -1 - ((-1 - changed) or (-1 - 17)) is changed and 17, because -1 - x equals x.inv().
            // The second argument is changed and 1.
            if (composer.shouldExecute(-1 - ((-1 - changed) or (-1 - 17)) != 16, 1 and changed)) {
                if (isTraceInProgress()) {
                    val traceBase = (InitSeeds.getSeed() xor 0xffffc098.toInt()).toShort()
                    val traceChars = IntArray("".length)
                    val traceReader = CodePointReader("")
                    var traceCount = 0
                    while (traceReader.hasNext()) {
                        val codePoint = traceReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val index = codec.toIndex(codePoint)
                        val key = StringTable.KEYS[traceCount % StringTable.KEYS.size]
                        var sum = traceBase.toInt()
                        var carry = traceCount
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        // Each index drops by (traceBase + traceCount) xor key, where the carry
                        // loop above has just produced traceBase + traceCount.
                        traceChars[traceCount] = codec.fromIndex(index - ((sum.inv() and key.toInt()) or (key.toInt().inv() and sum)))
                        // This loop adds 1 to traceCount by carry propagation: from 3 it passes
                        // through 2 and 0 and stops at 4.
                        var step = 1
                        while (step != 0) {
                            val partial = traceCount xor step
                            step = (traceCount and step) shl 1
                            traceCount = partial
                        }
                    }
                    traceEventStart(-1238469525, changed, -1, String(traceChars, 0, traceCount))
                }
                val configSeed = Seeds.getSeed()
                // base is configSeed xor a constant in the masked form, truncated to 16 bits.
                val base = (((-9198).inv() and configSeed) or (configSeed.inv() and 0x23ed.inv())).toShort()
                val shift = (Seeds.getSeed() xor 0xffffe297.toInt()).toShort()
                val configChars = IntArray("".length)
                val configReader = CodePointReader("")
                var configCount = 0
                while (configReader.hasNext()) {
                    val codePoint = configReader.next()
                    val codec = CharCodec.forCodePoint(codePoint)
                    val index = codec.toIndex(codePoint)
                    var sum = base.toInt()
                    var carry = configCount
                    while (carry != 0) {
                        val partial = sum xor carry
                        carry = (sum and carry) shl 1
                        sum = partial
                    }
                    // Each index rises by base + configCount and falls by shift.
                    configChars[configCount] = codec.fromIndex(sum + index - shift)
                    configCount = (configCount and 1) + (configCount or 1)
                }
                // The string built above is what buildConfig receives, and its value becomes the
                // composed text.
                val text = BuilderUtils.buildConfig(2023513938, composer, composer, String(configChars, 0, configCount)) as BuiltConfig
                ComposedView.emit(Builder.compose(Modifiers.EMPTY, text.value), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        19 -> {
            val scope = args[0] as ActionContext
            val composer = args[1] as Composer
            val changed = args[2] as Int
            val seed = DecoderSeeds.getSeed()
            val base = (((-11557).inv() and seed) or (seed.inv() and 0x2d24.inv())).toShort()
            val step = (DecoderSeeds.getSeed() xor 0xffffa886.toInt()).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val index = codec.toIndex(codePoint)
                val key = StringTable.KEYS[count % StringTable.KEYS.size]
                // (base and base) + (base or base) is base + base, so sum starts at twice base;
                // base 7 gives 14, and the loop then adds count * step.
                var sum = (base.toInt() and base.toInt()) + (base.toInt() or base.toInt())
                var carry = count * step
                while (carry != 0) {
                    val partial = sum xor carry
                    carry = (sum and carry) shl 1
                    sum = partial
                }
                // The added term is key xor sum, with the key chosen by count modulo KEYS.size.
                chars[count] = codec.fromIndex(((key.toInt() or sum) and (key.toInt().inv() or sum.inv())) + index)
                var increment = 1
                while (increment != 0) {
                    val partial = count xor increment
                    increment = (count and increment) shl 1
                    count = partial
                }
            }
            sourceInformation(composer, String(chars, 0, count))
            if (composer.shouldExecute(changed + 17 - (0x11 or changed) != 16, 1 and changed)) {
                if (isTraceInProgress()) {
                    val traceSeed = SlotSeeds.getSeed()
                    traceEventStart(-317959474, changed, -1,
                        StringTable.unscramble("", (((-28861).inv() and traceSeed) or (traceSeed.inv() and 0x70bc.inv())).toShort()))
                }
                val configSeed = PresetsSeeds.getSeed()
                val text = BuilderUtils.buildConfig(
                    2023513938, composer, composer,
                    CryptoUtil.decrypt("", ((12062.inv() and configSeed) or (configSeed.inv() and 0x2f1e)).toShort())
                ) as BuiltConfig
                ComposedView.emit(Builder.compose(Modifiers.EMPTY, text.value), composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        20 -> {
            val scope = args[0] as ActionContext
            val composer = args[1] as Composer
            val changed = args[2] as Int
            val seed = Seeds.getSeed()
            val base = ((seed or 0xffffab8a.toInt()) and (seed.inv() or (-21622).inv())).toShort()
            val chars = IntArray("".length)
            val reader = CodePointReader("")
            var count = 0
            while (reader.hasNext()) {
                val codePoint = reader.next()
                val codec = CharCodec.forCodePoint(codePoint)
                val index = codec.toIndex(codePoint)
                // offset is twice base plus count; base 4 and count 1 give 9.
                val offset = (base.toInt() and base.toInt()) + (base.toInt() or base.toInt()) + count
                chars[count] = codec.fromIndex((offset and index) + (offset or index))
                count++
            }
            sourceInformation(composer, String(chars, 0, count))
            if (composer.shouldExecute(changed + 17 - (0x11 or changed) != 16, changed + 1 - (1 or changed))) {
                if (isTraceInProgress()) {
                    val firstSeed = DecoderSeeds.getSeed()
                    // traceBase and shift are each a seed xor a constant in the masked form, read
                    // from two separate getSeed calls.
                    val traceBase = (((-6998).inv() and firstSeed) or (firstSeed.inv() and 0x1b55.inv())).toShort()
                    val secondSeed = DecoderSeeds.getSeed()
                    val shift = (((-3225).inv() and secondSeed) or (secondSeed.inv() and 0xc98.inv())).toShort()
                    val traceChars = IntArray("".length)
                    val traceReader = CodePointReader("")
                    var traceCount = 0
                    while (traceReader.hasNext()) {
                        val codePoint = traceReader.next()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val index = codec.toIndex(codePoint)
                        var sum = traceBase.toInt()
                        var carry = traceCount
                        while (carry != 0) {
                            val partial = sum xor carry
                            carry = (sum and carry) shl 1
                            sum = partial
                        }
                        // Each code point's index rises by traceBase + traceCount + shift.
                        traceChars[traceCount] = codec.fromIndex(sum + index + shift)
                        traceCount = (traceCount and 1) + (traceCount or 1)
                    }
                    traceEventStart(-782619919, changed, -1, String(traceChars, 0, traceCount))
                }
                val textSeed = DecoderSeeds.getSeed()
                // Like case 17, this body emits a TextLabel with flags 6 instead of building a
                // config.
                TextLabel.emit(TextCipher.decode("", (((-6257).inv() and textSeed) or (textSeed.inv() and 0x1870.inv())).toShort()), composer, 6)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> null
    }
}
