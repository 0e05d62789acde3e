/*
 * Holds two prebuilt composable lambdas and a set of static entry points, all routed through one
 * integer-coded switch. Each public entry passes a fixed code and its arguments to `dispatch`,
 * which picks a branch from the remainder of that code by a divisor mixed with
 * `DynamicVariants.seed()`. The two rendering branches follow the same order: describe the group,
 * ask `composer.skipping`, optionally start a trace, emit content, close the trace, or else skip
 * to the group end. `readField` and `dispatchInstance` use the same selector to hand back the
 * stored lambdas.
 */
package app.ui

object Launchers {
    /**
     * Built once when the object is initialised from a fixed key, a `false` flag and
     * `Function1Holder(15)`; its key is the same one branch 8 of `dispatch` passes to
     * `Logger2.start`.
     */
    val createLazy: (UiComposer, Int) -> Unit = dynamicLambda(
        668691638,
        false,
        Function1Holder(15)
    )

    /**
     * Built like `createLazy` but with `Function1Holder(16)`; its key matches the one branch 9
     * passes to `Logger2.start`.
     */
    val create: (UiComposer, Int) -> Unit =
        dynamicLambda(
            -1253580265,
            false,
            Function1Holder(16)
        )

    @JvmStatic
    fun runLabel(composer: UiComposer, index: Int): Unit {
        // Like every `run*` and `build*` method, it only forwards a fixed code to `dispatch` and
        // casts the result to `Unit`, so the branch that runs depends on that code's remainder
        // under the seeded divisor.
        return dispatch(471659, composer, index) as Unit
    }

    @JvmStatic
    fun runNode(composer: UiComposer, index: Int): Unit {
        return dispatch(611161, composer, index) as Unit
    }

    @JvmStatic
    fun runCall(overwrite: Boolean): Unit {
        return dispatch(611163, overwrite) as Unit
    }

    @JvmStatic
    fun buildLabel(composer: UiComposer, loopBodySinkOffset: Int): Unit {
        return dispatch(
            378659,
            composer,
            loopBodySinkOffset
        ) as Unit
    }

    @JvmStatic
    fun buildCall(overwrite: Boolean): Unit {
        return dispatch(
            172728,
            overwrite
        ) as Unit
    }


    @JvmStatic
    fun buildNode(composer: UiComposer, index: Int): Unit {
        return dispatch(
            564664,
            composer,
            index
        ) as Unit
    }

    @JvmStatic
    fun dispatch(i: Int, vararg args: Any): Any? {
        // The divisor comes from a constant xor the seed, so changing either one changes which
        // branch every fixed code reaches.
        return when (i % (0x866613cd.toInt() xor DynamicVariants.seed())) {
            5 -> buildNode(
                composer = args[0] as UiComposer,
                index = args[1] as Int
            )

            6 -> buildLabel(
                composer = args[0] as UiComposer, loopBodySinkOffset = args[1] as Int
            )

            7 -> buildCall(overwrite = args[0] as Boolean)
            // Renders a group with no body content: it reads a composer and an index, records a
            // description, and then either traces or skips.
            8 -> {
                val composer = args[0] as UiComposer
                val index = args[1] as Int
                val i1 = KeyStream.value()
                val i2 = KeyStream.value()
                Logger2.describe(
                    composer,
                    TextCipher.decodeWith(
                        "",
                        ((i1 or 0xffff8d0f.toInt()) and (i1.inv() or (-29425).inv())).toShort(),
                        (((-2273).inv() and i2) or (i2.inv() and 0x8e0.inv())).toShort()
                    )
                )
                // Only the low two bits of `index` matter here, e.g. index 6 gives `6 and 3 = 2`,
                // so `tag` is false and the second argument is `6 and 1 = 0`.
                val tag = (index and 3) != 2
                if (composer.skipping(tag, 1 and index)) {
                    if (Logger2.isTraced()) {
                        // Rebuilds the trace string from its encoded code points.
                        val s = (ShiftStream.value() xor 0xffff8920.toInt()).toShort()
                        val i3 = ShiftStream.value()
                        val s1 = (((-8460).inv() and i3) or (i3.inv() and 0x210b.inv())).toShort()
                        val codes = IntArray("".length)
                        val reader = CodePointReader("")
                        var count = 0
                        while (reader.hasNext()) {
                            val c = reader.next()
                            val codec = CharCodec.forChar(c)
                            val value = codec.valueOf(c)
                            // The key cycles through `CipherTable.keys` by position and is xored
                            // with `2*s + count*s1`, because `(s and s) + (s or s)` equals `s +
                            // s`.
                            val key = CipherTable.keys[count % CipherTable.keys.size].toInt() xor
                                ((s.toInt() and s.toInt()) + (s.toInt() or s.toInt()) + count * s1)
                            codes[count] = codec.charOf((key and value) + (key or value))
                            // `(count and 1) + (count or 1)` equals `count + 1`, e.g. count 4
                            // gives `0 + 5 = 5`.
                            count = (count and 1) + (count or 1)
                        }
                        Logger2.start(668691638, index, -1, String(codes, 0, count))
                    }
                    if (Logger2.isTraced()) {
                        Logger2.trace()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Renders the page: it describes the group, and on the non-skip path it looks up a
            // context, keeps a remembered counter and passes both to `PageContent.show`.
            9 -> {
                val composer = args[0] as UiComposer
                val index = args[1] as Int
                // Rebuilds the group description from its encoded code points.
                val s = (KeyStream.value() xor 0xffffa21a.toInt()).toShort()
                val codes = IntArray("".length)
                val reader = CodePointReader("")
                var count = 0
                while (reader.hasNext()) {
                    val c = reader.next()
                    val codec = CharCodec.forChar(c)
                    val value = codec.valueOf(c)
                    val doubled = (s.toInt() and s.toInt()) + (s.toInt() or s.toInt())
                    // Since `(a and b) + (a or b)` equals `a + b`, each code point is lowered by
                    // `2*s + count`.
                    codes[count] = codec.charOf(value - ((doubled and count) + (doubled or count)))
                    count = (count and 1) + (count or 1)
                }
                Logger2.describe(composer, String(codes, 0, count))
                // `index + 3 - (3 or index)` equals `index and 3`, so this is the same test as
                // branch 8: index 2 gives false, index 7 gives true.
                val tag = index + 3 - (3 or index) != 2
                // `-1 - x` equals `x.inv()`, so the argument reduces to `index and 1`, as in
                // branch 8.
                if (composer.skipping(tag, -1 - ((-1 - index) or (-1 - 1)))) {
                    if (Logger2.isTraced()) {
                        val salt = SaltStream.value()
                        val traceShift = ((18565.inv() and salt) or (salt.inv() and 0x4885)).toShort()
                        val traceCodes = IntArray("".length)
                        val traceReader = CodePointReader("")
                        var traceCount = 0
                        while (traceReader.hasNext()) {
                            val c = traceReader.next()
                            val codec = CharCodec.forChar(c)
                            // `(a or b) and (a.inv() or b.inv())` equals `a xor b`, so each code
                            // point is lowered by `traceShift xor traceCount`.
                            traceCodes[traceCount] = codec.charOf(
                                codec.valueOf(c) -
                                    ((traceShift.toInt() or traceCount) and (traceShift.toInt().inv() or traceCount.inv()))
                            )
                            traceCount++
                        }
                        Logger2.start(-1253580265, index, -1, String(traceCodes, 0, traceCount))
                    }
                    val context = ContextLookup.find(
                        2023513938,
                        composer,
                        composer,
                        NameCipher.decode("", (SaltStream.value() xor 0x3f95).toShort())
                    ) as ScreenContext
                    val pageState = PageState()
                    val mask = MaskStream.value()
                    Logger2.markStart(
                        composer,
                        -2099785223,
                        LabelCipher.decodeWith(
                            "",
                            ((mask or 0x621b) and (mask.inv() or 25115.inv())).toShort(),
                            (MaskStream.value() xor 0x72ce).toShort()
                        )
                    )
                    // Reuses the remembered holder, creating it on first composition.
                    var remembered = composer.rememberedValue()
                    if (remembered === UiComposer.Companion.emptyMarker()) {
                        remembered = IntValueHolder(0)
                        composer.updateRememberedValue(remembered)
                    }
                    // The `IntValueHolder` is created only when the slot holds the empty marker,
                    // so later recompositions get back the same counter object.
                    val counter = remembered as IntValue
                    Logger2.markEnd(composer)
                    val contentModifier = ModifierExtensions.applyValue(UiModifier.Companion, context.modifierValue())
                    val labelMask = MaskStream.value()
                    val labelShift = ((12570.inv() and labelMask) or (labelMask.inv() and 0x311a)).toShort()
                    val labelCodes = IntArray("".length)
                    val labelReader = CodePointReader("")
                    var labelCount = 0
                    while (labelReader.hasNext()) {
                        val c = labelReader.next()
                        val codec = CharCodec.forChar(c)
                        val value = codec.valueOf(c)
                        val key = CipherTable.keys[labelCount % CipherTable.keys.size].toInt()
                        val shift = (labelShift.toInt() and labelShift.toInt()) +
                            (labelShift.toInt() or labelShift.toInt()) + labelCount
                        // The masked term equals `key xor shift`, where `shift` is `2*labelShift +
                        // labelCount`, and that is added to the code point's value.
                        labelCodes[labelCount] = codec.charOf(((key or shift) and (key.inv() or shift.inv())) + value)
                        labelCount++
                    }
                    val label = String(labelCodes, 0, labelCount)
                    val i5 = ShiftStream.value()
                    val i6 = ShiftStream.value()
                    PageContent.show(
                        label,
                        InfoCipher.decodeWith(
                            "",
                            (((-24719).inv() and i5) or (i5.inv() and 0x608e.inv())).toShort(),
                            ((i6 or 0xffff9b5d.toInt()) and (i6.inv() or (-25763).inv())).toShort()
                        ),
                        pageState,
                        counter,
                        contentModifier,
                        composer,
                        3126,
                        0
                    )
                    if (Logger2.isTraced()) {
                        Logger2.trace()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Only casts its single argument to `Boolean`, so a non-Boolean argument throws
            // `ClassCastException`.
            10 -> {
                args[0] as Boolean
                Unit
            }
            else -> null
        }

    }

    /**
     * Uses the same seeded selector as `dispatch`: slot 1 yields `create`, slot 2 yields
     * `createLazy`, and any other slot yields null.
     */
    private fun readField(i: Int, vararg args: Any): Any? {
        return when (i % (0x866613cd.toInt() xor DynamicVariants.seed())) {
            1 -> create
            2 -> createLazy
            else -> null
        }
    }

    fun dispatchInstance(i: Int, vararg args: Any): Any? = readField(i, *args)
    }
