/*
 * Builds a composable area in two forms that share one scheme of per-argument change flags.
 * content hands its arguments to contentImpl, which caches a ContentLambda built from them and
 * hosts it in ContentHost. contentWithDefaults first fills in any argument flagged in defaults
 * from the theme and FunctionHolder7. It then keeps a TextMetricsHolder and a MetricsUpdateLambda
 * across recompositions, wraps the modifier with that callback and lays out a BlockExecutor body
 * through CanvasUtils.layout. Both functions end by giving their restart group a lambda that holds
 * their arguments, so the scope can run them again.
 */
package app.ui

val DefaultPadding: Float = FloatDp.constructorValue(16)

/**
 * Passes every argument unchanged and in the same order to contentImpl.
 */
fun content(mode: Int, primarySlot: Function2<Composer, Int, Unit>, content: Function3<Density, Composer, Int, Unit>, secondarySlot: Function2<Composer, Int, Unit>, tertiarySlot: Function2<Composer, Int, Unit>, textMetrics: TextMetrics, extraSlot: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    contentImpl(mode, primarySlot, content, secondarySlot, tertiarySlot, textMetrics, extraSlot, composer, changed)
}

/**
 * Each bit of defaults marks one argument to replace: 0x1 modifier, 0x2 primarySlot, 0x4
 * extraSlot, 0x8 secondarySlot, 0x10 tertiarySlot, 0x20 mode, 0x40 baseColor, 0x80 pairedColor,
 * 0x100 textMetrics and 0x200 content.
 */
fun contentWithDefaults(modifier: Modifier, primarySlot: Function2<Composer, Int, Unit>, extraSlot: Function2<Composer, Int, Unit>, secondarySlot: Function2<Composer, Int, Unit>, tertiarySlot: Function2<Composer, Int, Unit>, mode: Int, baseColor: Long, pairedColor: Long, textMetrics: TextMetrics, content: Function3<Density, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int) {
    // The layout and the restart lambda take these resolved copies, not the raw parameters.
    var actualTextMetrics = textMetrics
    var actualTertiary = tertiarySlot
    var actualSecondary = secondarySlot
    var actualExtra = extraSlot
    var actualPrimary = primarySlot
    var actualModifier = modifier
    var actualMode = mode
    var actualBase = baseColor
    var actualPaired = pairedColor
    val activeComposer = composer.startRestartGroup(-1219521777)
    val groupSeed = (MaskSeed.value() xor 0xffffe9ca.toInt()).toShort()
    val groupStep = (MaskSeed.value() xor 0xffff8105.toInt()).toShort()
    val groupCodes = IntArray("".length)
    val stringCursor = StringCursor("")
    var groupCount = 0
    while (stringCursor.hasNext()) {
        val code = stringCursor.nextCode()
        val codec = CharCodec.forCode(code)
        val decoded = codec.decode(code)
        groupCodes[groupCount] = codec.encode((KeyTable.table[groupCount % KeyTable.table.size] xor (groupSeed + groupSeed + groupCount * groupStep)) + decoded)
        groupCount++
    }
    traceString(activeComposer, String(groupCodes, 0, groupCount))
    // Bits of defaults mark the arguments that take their default value.
    val defaultModifier = defaults and 1
    // dirty keeps one three-bit group per argument, starting at bit 1 and then every third bit;
    // the group's low bit means unchanged and its next bit means changed, so modifier uses 2 or 4
    // and primarySlot uses 16 or 32.
    var dirty: Int
    if (defaultModifier != 0) {
        // A defaulted argument sets both bits of its group, here 6, so the skip test below treats
        // it as unchanged.
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (activeComposer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val defaultPrimary = defaults and 2
    if (defaultPrimary != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(primarySlot)) 32 else 16
    }
    val defaultExtra = defaults and 4
    if (defaultExtra != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(extraSlot)) 256 else 128
    }
    val defaultSecondary = defaults and 8
    if (defaultSecondary != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(secondarySlot)) 2048 else 1024
    }
    val defaultTertiary = defaults and 0x10
    if (defaultTertiary != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(tertiarySlot)) 16384 else 8192
    }
    val defaultMode = defaults and 0x20
    if (defaultMode != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or if (activeComposer.changed(mode)) 131072 else 65536
    }
    // The two colors and textMetrics have no defaulted branch here; a defaulted one is recorded as
    // unchanged without being compared, and its group is cleared once its default is computed.
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if ((defaults and 0x40) == 0 && activeComposer.changed(baseColor)) 1048576 else 524288
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or if ((defaults and 0x80) == 0 && activeComposer.changed(pairedColor)) 8388608 else 4194304
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or if ((defaults and 0x100) == 0 && activeComposer.changed(textMetrics)) 67108864 else 33554432
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(content)) 536870912 else 268435456
    }
    // Skips only if bit 0 is clear and every group's unchanged bit is set; for example one changed
    // modifier gives 4 in bits 1-2, so bit 1 is clear and the body runs.
    if ((dirty and 0x12492493) == 306783378 && activeComposer.skipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        activeComposer.startDefaults()
        // With bit 0 of changed set and defaults still valid, the defaults block is skipped, so
        // every actual value stays as passed in.
        if ((changed and 1) != 0 && !activeComposer.defaultsInvalid()) {
            activeComposer.skipToGroupEnd()
            if ((defaults and 0x40) != 0) {
                // Clearing the whole three-bit group drops the unchanged mark, so the color is
                // compared again where the flags are read later.
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xf1ffffff.toInt()
            }
        } else {
            if (defaultModifier != 0) {
                actualModifier = Modifier.Companion
            }
            if (defaultPrimary != 0) {
                actualPrimary = FunctionHolder7.getDefaultFunction()
            }
            if (defaultExtra != 0) {
                actualExtra = FunctionHolder7.getWriteFunction()
            }
            if (defaultSecondary != 0) {
                actualSecondary = FunctionHolder7.getDeleteFunction()
            }
            if (defaultTertiary != 0) {
                actualTertiary = FunctionHolder7.getListFunction()
            }
            if (defaultMode != 0) {
                actualMode = IntMode.defaultLine()
            }
            if ((defaults and 0x40) != 0) {
                // The base color is resolved before the paired color, because pairedColorFor takes
                // actualBase.
                actualBase = ThemeValues.colors(activeComposer, 6).containerColor()
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x80) != 0) {
                // Shifting right by 18 and masking with 0xe moves the base color's group from bits
                // 19-21 down to bits 1-3, which becomes the flag for pairedColorFor's first
                // argument.
                actualPaired = pairedColorFor(actualBase, activeComposer, (dirty shr 18) and 0xe)
                dirty = dirty and 0xfe3fffff.toInt()
            }
            if ((defaults and 0x100) != 0) {
                // Leaves the textMetrics group at zero, so the check after endDefaults compares
                // the new value.
                actualTextMetrics = TextMetricsDefaults.rememberTextMetrics(activeComposer, 6)
                dirty = dirty and 0xf1ffffff.toInt()
            }
        }
        activeComposer.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(-1219521777, dirty, -1, KeyTable.decode("", (TraceSeed.value() xor 0x566b).toShort()))
        }
        val markerSeed = (MarkerSeed.value() xor 0x23b1).toShort()
        val markerCodes = IntArray("".length)
        val stringCursor2 = StringCursor("")
        var markerCount = 0
        while (stringCursor2.hasNext()) {
            val code = stringCursor2.nextCode()
            val codec = CharCodec.forCode(code)
            markerCodes[markerCount] = codec.encode(codec.decode(code) - (markerSeed.toInt() xor markerCount))
            markerCount++
        }
        traceEventStart2(activeComposer, -1794939901, String(markerCodes, 0, markerCount))
        // Keeps the textMetrics group, bits 25-27, and flips bits 25 and 26; unchanged 0x2000000
        // becomes 0x4000000 and changed 0x4000000 becomes 0x2000000, neither above 67108864, while
        // a cleared group becomes 0x6000000.
        val metricsFlags = (0xe000000 and dirty) xor 0x6000000
        // True when the group reads changed, or when the flags are unclear (for example a cleared
        // group) and the composer finds actualTextMetrics different; unchanged gives false.
        val metricsChanged = metricsFlags > 67108864 && activeComposer.changed(actualTextMetrics) || (dirty and 0x6000000) == 67108864
        var holderValue = activeComposer.rememberedValue()
        // A new holder is made on first composition or when the text metrics changed, otherwise
        // the stored one is reused.
        if (metricsChanged || holderValue === Composer.Empty) {
            holderValue = TextMetricsHolder(actualTextMetrics)
            activeComposer.updateRememberedValue(holderValue)
        }
        val holder = holderValue as TextMetricsHolder
        traceStart(activeComposer)
        traceEventStart2(activeComposer, -1794934695, MarkerDecoder.decode("", (TraceSeed.value() xor 0x6a95).toShort()))
        // The callback is rebuilt when the holder is a new object or the metrics changed, so it
        // never points at a stale holder.
        val updateNeeded = activeComposer.changed(holder) or (metricsFlags > 67108864 && activeComposer.changed(actualTextMetrics) || (dirty and 0x6000000) == 67108864)
        var callbackValue = activeComposer.rememberedValue()
        if (updateNeeded || callbackValue === Composer.Empty) {
            callbackValue = MetricsUpdateLambda(holder, actualTextMetrics)
            activeComposer.updateRememberedValue(callbackValue)
        }
        val callback = callbackValue as SingleArgFunction
        traceStart(activeComposer)
        // The wrapped modifier carries the callback that updates the holder with
        // actualTextMetrics.
        val layoutModifier = ModifierUtils.withCallback(actualModifier, callback)
        // The body captures the resolved mode, slots, content and the shared holder, so all of
        // them read the same metrics state.
        val body = ComposableFunctionN.composableLambda(-1979205334, true, BlockExecutor(actualMode, actualPrimary, content, actualSecondary, actualTertiary, holder, actualExtra), activeComposer, 54)
        val shifted = dirty shr 12
        // Shifting right by 12 moves the base color's group from bits 19-21 to bits 7-9 and the
        // paired color's group from bits 22-24 to bits 10-12, which then travel as layout's change
        // flags.
        CanvasUtils.layout(layoutModifier, null, actualBase, actualPaired, 0.0f, 0.0f, null, body, activeComposer, (shifted and 0x380) or 0xc00000 or (shifted and 0x1c00), 114)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // The restart lambda gets the original changed and defaults, so a rerun resolves defaults
    // again and does not treat them as passed values.
    val endRestartGroup = activeComposer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(
            ContentDefaultsLambda(
                actualModifier, actualPrimary, actualExtra, actualSecondary, actualTertiary, actualMode, actualBase, actualPaired, actualTextMetrics, content, changed, defaults
            )
        )
    }
}

/**
 * Unlike contentWithDefaults there are no defaults here, and the groups follow this parameter
 * order, from mode in bits 1-2 to extraSlot in bits 19-21.
 */
fun contentImpl(mode: Int, primarySlot: Function2<Composer, Int, Unit>, content: Function3<Density, Composer, Int, Unit>, secondarySlot: Function2<Composer, Int, Unit>, tertiarySlot: Function2<Composer, Int, Unit>, textMetrics: TextMetrics, extraSlot: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    val activeComposer = composer.startRestartGroup(-975511942)
    val groupSeed = (ShortSeed.value() xor 0x6963).toShort()
    val groupStep = (ShortSeed.value() xor 0x3e07).toShort()
    val groupCodes = IntArray("".length)
    val stringCursor = StringCursor("")
    var groupCount = 0
    while (stringCursor.hasNext()) {
        val code = stringCursor.nextCode()
        val codec = CharCodec.forCode(code)
        groupCodes[groupCount] = codec.encode(groupSeed + groupCount + codec.decode(code) + groupStep)
        groupCount++
    }
    traceString(activeComposer, String(groupCodes, 0, groupCount))
    // This uses the same three-bit groups as contentWithDefaults, and a group is compared only
    // when the caller left it zero in changed.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (activeComposer.changed(mode)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(primarySlot)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(content)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(secondarySlot)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(tertiarySlot)) 16384 else 8192
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or if (activeComposer.changed(textMetrics)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (activeComposer.changedInstance(extraSlot)) 1048576 else 524288
    }
    // The pattern 0x92492 asks for the unchanged bit of all seven groups with bit 0 clear, plus
    // composer skipping.
    if ((dirty and 0x92493) == 599186 && activeComposer.skipping()) {
        activeComposer.skipToGroupEnd()
    } else {
        if (isTraceInProgress()) {
            traceEventStart(-975511942, dirty, -1, TraceDecoder.decode("", (MaskSeed.value() xor 0xffffface.toInt()).toShort()))
        }
        val markerSeed = (ShortSeed.value() xor 0x1f44).toShort()
        val markerStep = (ShortSeed.value() xor 0x1f0f).toShort()
        val markerCodes = IntArray("".length)
        val stringCursor2 = StringCursor("")
        var markerCount = 0
        while (stringCursor2.hasNext()) {
            val code = stringCursor2.nextCode()
            val codec = CharCodec.forCode(code)
            markerCodes[markerCount] = codec.encode(codec.decode(code) - (KeyTable.table[markerCount % KeyTable.table.size] xor (markerCount * markerStep + markerSeed)))
            markerCount++
        }
        traceEventStart2(activeComposer, 1690368138, String(markerCodes, 0, markerCount))
        // Each test checks whether one argument's group reads changed, for example (dirty and
        // 0x70) == 32 for primarySlot; if any matches, the cached lambda is rebuilt.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x70000) == 131072) or ((dirty and 0xe000) == 16384) or ((dirty and 0xe) == 4) or ((dirty and 0x380000) == 1048576) or ((dirty and 0x380) == 256)
        var cachedValue = activeComposer.rememberedValue()
        // The cache is also filled on first composition, when nothing is stored yet.
        if (invalid || cachedValue === Composer.Empty) {
            cachedValue = ContentLambda(primarySlot, secondarySlot, tertiarySlot, mode, textMetrics, extraSlot, content)
            activeComposer.updateRememberedValue(cachedValue)
        }
        val measure = cachedValue as Function2<Composer, Int, Unit>
        traceStart(activeComposer)
        // The host gets the cached lambda, so an unchanged lambda object reaches it while no
        // argument changes.
        ContentHost(null, measure, activeComposer, 0, 1)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    val endRestartGroup = activeComposer.endRestartGroup()
    // Stores a lambda holding the same arguments and changed, so the scope can recompose this
    // function alone.
    if (endRestartGroup != null) {
        endRestartGroup.updateScope(
            GroupLambda(
                mode, primarySlot, content, secondarySlot, tertiarySlot, textMetrics, extraSlot, changed
            )
        )
    }
}
