/*
 * Draws a two-state track control on a Composer and lays out its optional slots. ShowTrack and
 * ShowTrackContent fill in defaulted parameters, build a config from the checked color and wrap
 * the caller's slots in a container. They then call DrawRaw, which animates between checkedColor
 * and uncheckedColor as the on state changes and gives the animated color to that container.
 * ShowLabeledTrack puts a start slot and an end slot into one content block and passes it to
 * ShowTrackContent, while ShowSlots builds a layout node that holds up to two boxed slots. Each
 * composable function here packs a change state for every parameter into a mask, skips its body
 * when all of them are unchanged and registers a restart lambda; placeSlots and placeCentered
 * compute pixel offsets for placing measured items.
 */
package app.ui

/**
 * Each getter returns the top-level value of the same name; those values are computed once, when
 * the file's top-level properties are initialized, so the getters never recompute them.
 */
fun getThumbSizeDp(): Float = ThumbSizeDp

fun getThumbWidthDp(): Float = ThumbWidthDp

fun getIconPaddingDp(): Float = IconPaddingDp

fun getDefaultSpacingPacked(): Long = DefaultSpacingPacked

fun getGapDp(): Float = GapDp

@JvmField
val ThumbSizeDp: Float = SizeTokens.defaults.thumbSize()

@JvmField
val DefaultSpacingPacked: Long = TextSizes.sp(20)

@JvmField
val GapDp: Float = Dimens.dp(72)

const val MinWidthPx: Int = 150

@JvmField
val ThumbWidthDp: Float = Dimens.dp(8)

/**
 * Used in ShowSlots as the padding of the body box only; the other box gets no padding.
 */
@JvmField
val IconPaddingDp: Float = Dimens.dp(16)

/**
 * placeSlots chooses between SpacingDp and TrackDp: SpacingDp when the two extents are equal,
 * TrackDp when they differ.
 */
@JvmField
val SpacingDp: Float = Dimens.dp(14)

const val MaxThumbPx: Int = 100

@JvmField
val TrackDp: Float = Dimens.dp(6)

const val MaxTrackPx: Int = 100

/**
 * Composes the track with two plain slots, body and other. changedFlags holds three bits per
 * parameter in declaration order, starting at bit 1 (isOn at bits 1-3, onChange at 4-6, up to
 * shape at 25-27). Bit 0 says the previous defaults may be kept. defaultMask has one bit per
 * parameter, from 1 for isOn to 0x100 for shape, and a bit is set when the caller left that
 * parameter at its default.
 */
fun ShowTrack(
    isOn: Boolean,
    onChange: RefHolder<Item3>,
    body: ItemsRenderer<in Composer, in Int, Item3>,
    other: ItemsRenderer<in Composer, in Int, Item3>,
    modifier: Modifier3,
    enabled: Boolean,
    checkedColor: Long,
    uncheckedColor: Long,
    shape: ChunkSource?,
    composer: Composer,
    changedFlags: Int,
    defaultMask: Int,
) {
    // These locals start as the arguments and are replaced when a parameter is defaulted. The
    // restart lambda captures the replaced locals but also passes the original changedFlags and
    // defaultMask again, so a restarted call works out the same defaults once more.
    var m = modifier
    var en = enabled
    var onColor = checkedColor
    var offColor = uncheckedColor
    var shp = shape
    // Opens the restartable group that endRestartGroup closes at the end; both the skip path and
    // the full path reach that close, so neither branch may return early.
    val c = composer.startRestartGroup(-777316544)
    Tracer.buildString(c, InfoDecoder.decode("", (StateSeed.value() xor 0x1a36).toShort()))

    var mask: Int
    // Each slot is filled the same way. A defaulted argument gets both bits (6) of its slot. When
    // the caller gave no state for the slot (bits 0), the composer compares the value and the slot
    // gets 4 for changed or 2 for same. Example: changedFlags 0 and isOn different from the last
    // composition gives a mask of 4.
    if ((defaultMask and 1) != 0) {
        mask = changedFlags or 6
    } else if ((changedFlags and 6) == 0) {
        mask = (if (c.changedFlag(isOn)) 4 else 2) or changedFlags
    } else {
        mask = changedFlags
    }

    if ((defaultMask and 2) != 0) {
        mask = mask or 0x30
    } else if ((changedFlags and 0x30) == 0) {
        mask = mask or if (c.changed(onChange)) 32 else 16
    }

    if ((defaultMask and 4) != 0) {
        mask = mask or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        mask = mask or if (c.changed(body)) 256 else 128
    }

    if ((defaultMask and 8) != 0) {
        mask = mask or 0xc00
    } else if ((changedFlags and 0xc00) == 0) {
        mask = mask or if (c.changed(other)) 2048 else 1024
    }

    val modifierDefault = defaultMask and 0x10
    if (modifierDefault != 0) {
        mask = mask or 0x6000
    } else if ((changedFlags and 0x6000) == 0) {
        mask = mask or if (c.changedValue(modifier)) 16384 else 8192
    }

    val enabledDefault = defaultMask and 0x20
    if (enabledDefault != 0) {
        mask = mask or 0x30000
    } else if ((0x30000 and changedFlags) == 0) {
        mask = mask or if (c.changedFlag(enabled)) 131072 else 65536
    }

    // Colors are compared only when not defaulted, because && short-circuits. A defaulted color
    // gets the "same" bit (0x80000 here) for now, and that slot is cleared to uncertain once its
    // default is known.
    if ((0x180000 and changedFlags) == 0) {
        mask = mask or if ((defaultMask and 0x40) == 0 && c.changedLong(checkedColor)) 1048576 else 524288
    }

    if ((0xc00000 and changedFlags) == 0) {
        mask = mask or if ((defaultMask and 0x80) == 0 && c.changedLong(uncheckedColor)) 8388608 else 4194304
    }

    val shapeDefault = defaultMask and 0x100
    if (shapeDefault != 0) {
        mask = mask or 0x6000000
    } else if ((0x6000000 and changedFlags) == 0) {
        mask = mask or if (c.changedValue(shape)) 67108864 else 33554432
    }

    // 0x2492493 selects bit 0 plus the lowest bit of each of the nine slots. Equality with
    // 0x2492492 means bit 0 is clear and every slot says same or static (2 or 6), so a composer
    // that allows skipping skips the body. A slot holding 4 (changed) or 0 (uncertain) fails the
    // test, and the body runs.
    if ((mask and 0x2492493) == 38347922 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        c.startDefaults()

        // Bit 0 together with valid defaults means the earlier defaults still hold, so they are
        // not worked out again. The color slots are still cleared so that defaulted colors count
        // as uncertain in the flags passed on below.
        if ((changedFlags and 1) != 0 && !c.defaultsInvalid) {
            c.skipToGroupEnd()

            if ((defaultMask and 0x40) != 0) {
                mask = mask and 0x380000.inv()
            }

            if ((defaultMask and 0x80) != 0) {
                mask = mask and 0xfe3fffff.toInt()
            }
        } else {
            if (modifierDefault != 0) {
                m = Modifier3.Companion
            }

            if (enabledDefault != 0) {
                en = true
            }

            // The default checked color is read as a local through LayoutSupport.readLocal and
            // unwrapped from PackedColor into its packed Long.
            if ((defaultMask and 0x40) != 0) {
                onColor = (LayoutSupport.readLocal(
                    2023513938,
                    c,
                    c,
                    TagDecoder.decode(
                        "",
                        (StateSeed.value() xor 0x40bb).toShort(),
                        (StateSeed.value() xor 0x7ec0).toShort(),
                    ),
                ) as PackedColor).value()
                mask = mask and 0x380000.inv()
            }

            if ((defaultMask and 0x80) != 0) {
                mask = mask and 0xfe3fffff.toInt()
                // A defaulted uncheckedColor takes onColor. At this point onColor is either the
                // caller's checkedColor or the default read just above, so with this default both
                // colors are equal.
                offColor = onColor
            }

            if (shapeDefault != 0) {
                shp = null
            }
        }

        c.endDefaults()

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -777316544,
                mask,
                -1,
                NameDecoder.decode("", (TraceSeed.value() xor 0x819).toShort()),
            )
        }

        // (mask shr 12) and 0x380 moves the checkedColor bits 19-21 to bits 7-9, the slot of the
        // third argument where onColor is passed; the added 6 marks the first argument as static.
        val spacing = Flags.defaultConfig(true, 0.0f, onColor, c, ((mask shr 12) and 0x380) or 6, 2)
        // The container holds the resolved modifier, on state, shape, config, enabled flag,
        // callback and both slots; DrawRaw later gives its animated color to this container.
        val container = Holder2.create(
            -429037564,
            true,
            ItemsRender(m, isOn, shp, spacing, en, onChange, other, body),
            c,
            54,
        )

        // Flags for DrawRaw: shifting right by 18 moves checkedColor's slot (19-21) to bits 1-3
        // and uncheckedColor's slot (22-24) to 4-6. Shifting left by 6 moves isOn from 1-3 to 7-9,
        // and 0xc00 marks the container as static. Example: isOn flagged 4 becomes 0x100 in
        // DrawRaw's third slot.
        val shifted = mask shr 18
        // isOn, not en, goes into DrawRaw's third parameter, so the on state drives the color
        // transition there; en reaches only the container.
        DrawRaw(
            onColor,
            offColor,
            isOn,
            container as ItemsRenderer<Composer, Int, Item3>,
            c,
            ((mask shl 6) and 0x380) or ((shifted and 0x70) or ((shifted and 0xe) or 0xc00)),
        )

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }

    // Restarts this group with the same arguments on recomposition.
    c.endRestartGroup()?.updateScope { next, _ ->
        ShowTrack(isOn, onChange, body, other, m, en, onColor, offColor, shp, next, changedFlags, defaultMask)
    }
}

/**
 * Builds one layout node with up to two boxed children, one for body and one for other.
 * changedFlags uses bits 1-3 for body and 4-6 for other, and bit 0 prevents skipping.
 */
fun ShowSlots(
    body: ItemsRenderer<in Composer, in Int, Item3>?,
    other: ItemsRenderer<in Composer, in Int, Item3>?,
    composer: Composer,
    changedFlags: Int,
) {
    val c = composer.startRestartGroup(514131524)
    val infoBase = (BaseSeed.value() xor 0xffffae87.toInt()).toShort()
    val infoOffset = (BaseSeed.value() xor 0xffffb4d0.toInt()).toShort()
    val infoCodes = IntArray("".length)
    val infoReader = CodePointReader("")
    var infoCount = 0

    while (infoReader.hasNext()) {
        val code = infoReader.nextCode()
        val shifter = CharShifter.forCode(code)
        infoCodes[infoCount] = shifter.fromCode(shifter.codeOf(code) - (infoBase + infoCount) + infoOffset)
        infoCount++
    }

    Tracer.buildString(c, String(infoCodes, 0, infoCount))

    var mask = changedFlags

    if ((changedFlags and 6) == 0) {
        mask = mask or
            if (c.changed(body)) {
                4
            } else {
                2
            }
    }

    if ((changedFlags and 0x30) == 0) {
        mask = mask or
            if (c.changed(other)) {
                32
            } else {
                16
            }
    }

    // 0x13 picks bit 0 and the lowest bit of both slots; 18 means both slots say same or static
    // and no forced recomposition was requested.
    if ((mask and 0x13) == 18 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                514131524,
                mask,
                -1,
                CipherTable.decode("", (GroupSeed.value() xor 0x2020).toShort()),
            )
        }

        Tracer.traceAnchor(
            c,
            370960155,
            MarkerDecoder.decode("", (BaseSeed.value() xor 0xffffd576.toInt()).toShort()),
        )

        val bodyFlags = mask and 0xe
        // The measure rule is rebuilt only when a slot reports exactly 4 (changed) or on first
        // composition (Composer.Empty); a slot flagged 2 or 6 keeps the remembered SlotRenderer.
        val enabled = (bodyFlags == 4) or ((mask and 0x70) == 32)
        var node = c.rememberedValue()

        if (enabled || node === Composer.Empty) {
            node = SlotRenderer(body, other)
            c.updateRememberedValue(node)
        }

        val policy = node as MeasureRule
        Tracer.endGroup(c)

        val textKey = (NodeSeed.value() xor 0xffffbb5a.toInt()).toShort()
        val textCodes = IntArray("".length)
        val textReader = CodePointReader("")
        var textCount = 0

        while (textReader.hasNext()) {
            val code = textReader.nextCode()
            val shifter = CharShifter.forCode(code)
            textCodes[textCount] = shifter.fromCode(
                shifter.codeOf(code) -
                    (CipherTable.KEYS[textCount % CipherTable.KEYS.size] xor (textKey + textCount)),
            )
            textCount++
        }

        val text = String(textCodes, 0, textCount)

        Tracer.traceAnchor(c, -1323940314, text)

        val unit = Modifier3.Companion
        // id, key and mod are taken before the node is emitted. key is passed to applyPolicy, and
        // id is compared with the node's remembered value further down to decide whether the key
        // hash must be written.
        val id = Anchor2.current(c, 0)
        val key = c.currentCompositeKeyHash()
        val mod = Anchor.resolve(c, unit)
        val ref = Binding4.factory
        val producer = ref.createValueProducer()

        val markerBase = (TraceSeed.value() xor 0x44e6).toShort()
        val markerOffset = (TraceSeed.value() xor 0x4b43).toShort()
        val markerCodes = IntArray("".length)
        val markerReader = CodePointReader("")
        var markerCount = 0

        while (markerReader.hasNext()) {
            val code = markerReader.nextCode()
            val shifter = CharShifter.forCode(code)
            markerCodes[markerCount] = shifter.fromCode(markerBase + markerCount + shifter.codeOf(code) - markerOffset)
            markerCount++
        }

        val nodeMarker = String(markerCodes, 0, markerCount)

        Tracer.traceAnchor(c, -692256719, nodeMarker)

        if (c.insertKey() == null) {
            Anchor2.reset()
        }

        // When inserting, the composer creates a new node from producer; otherwise it reuses the
        // node already in that position, so producer is handed over only on insertion.
        c.startReplaceGroup()

        if (c.inserting) {
            c.createNode(producer)
        } else {
            c.useNode()
        }

        val mapped = MutableStateValue.box(c)
        val hashSetter = LayoutNodes.applyPolicy(ref, mapped, policy, mapped, key)

        // The key hash is written on insertion or when the stored value differs from id, so
        // recomposing with the same id writes nothing.
        if (mapped.inserting || !Equality.same(mapped.rememberedValue(), id)) {
            LayoutNodes.updateKeyHash(hashSetter, id, mapped, id)
        }

        MutableStateValue.materialize(mapped, mod, ref.modifierSetter())

        Tracer.traceAnchor(
            c,
            1248753480,
            InfoDecoder.decodeWithKeys(
                "",
                (BaseSeed.value() xor 0xffffde36.toInt()).toShort(),
                (BaseSeed.value() xor 0xffffd3cd.toInt()).toShort(),
            ),
        )
        c.traceEnd(871566271)

        Tracer.buildString(c, CipherTable.decodeSource("", (MarkerSeed.value() xor 0xffff9714.toInt()).toShort()))

        val boxKey = (NodeSeed.value() xor 0xffffa859.toInt()).toShort()
        val boxCodes = IntArray("".length)
        val boxReader = CodePointReader("")
        var boxCount = 0

        while (boxReader.hasNext()) {
            val code = boxReader.nextCode()
            val shifter = CharShifter.forCode(code)
            boxCodes[boxCount] = shifter.fromCode(shifter.codeOf(code) - (boxKey.toInt() xor boxCount))
            boxCount++
        }

        val boxMarker = String(boxCodes, 0, boxCount)
        val boxInfo = InfoDecoder.decode("", (MarkerSeed.value() xor 0xffffa487.toInt()).toShort())

        // A null body emits no box at all, and the outer node then holds only the other slot, if
        // there is one.
        if (body != null) {
            // The body box combines a tag modifier with Layout.boxLayout and IconPaddingDp; the
            // box for other further down uses the tag alone.
            val padded = Layout.boxLayout(
                LayoutIds.tag(
                    unit,
                    TagDecoder.decode(
                        "",
                        (BaseSeed.value() xor 0xffffc79b.toInt()).toShort(),
                        (BaseSeed.value() xor 0xffff82e7.toInt()).toShort(),
                    ),
                ),
                IconPaddingDp,
                0.0f,
                2,
                null,
            )
            Tracer.traceAnchor(c, 733328855, boxInfo)
            val boxPolicy = LayoutNodes.boxPolicy(-1323940314, c, Alignments.origin, text, false)
            val boxId = Anchor2.current(c, 0)
            val boxLocals = c.currentCompositeKeyHash()
            val boxModifier = Anchor.resolve(c, padded)
            val boxProducer = ref.createValueProducer()

            Tracer.traceAnchor(c, -692256719, nodeMarker)

            if (c.insertKey() == null) {
                Anchor2.reset()
            }

            c.startReplaceGroup()

            if (c.inserting) {
                c.createNode(boxProducer)
            } else {
                c.useNode()
            }

            val boxNode = MutableStateValue.box(c)
            val boxHashSetter = LayoutNodes.applyPolicy(ref, boxNode, boxPolicy, boxNode, boxLocals)

            if (boxNode.inserting || !Equality.same(boxNode.rememberedValue(), boxId)) {
                LayoutNodes.updateKeyHash(boxHashSetter, boxId, boxNode, boxId)
            }

            MutableStateValue.materialize(boxNode, boxModifier, ref.modifierSetter())
            Tracer.traceAnchor(c, -2146769399, boxMarker)
            val scope = BoxArea.instance
            Tracer.traceAnchor(c, 719667646, NameDecoder.decode("", (GroupSeed.value() xor 0x28a6).toShort()))
            // bodyFlags already holds body's bits at 1-3, which is the first slot of
            // invokeContent, so it is passed without shifting.
            LayoutNodes.invokeContent(bodyFlags, body, c, c, c)
            LayoutNodes.finishNode(c, c, c)
        }

        c.endGroup()
        c.traceEnd(871570579)

        val otherBase = (LayoutSeed.value() xor 0xfffff99d.toInt()).toShort()
        val otherStep = (LayoutSeed.value() xor 0xffffc03a.toInt()).toShort()
        val otherCodes = IntArray("".length)
        val otherReader = CodePointReader("")
        var otherCount = 0

        while (otherReader.hasNext()) {
            val code = otherReader.nextCode()
            val shifter = CharShifter.forCode(code)
            otherCodes[otherCount] = shifter.fromCode(
                shifter.codeOf(code) -
                    (CipherTable.KEYS[otherCount % CipherTable.KEYS.size] xor (otherCount * otherStep + otherBase)),
            )
            otherCount++
        }

        Tracer.buildString(c, String(otherCodes, 0, otherCount))

        // Built the same way as the body box: start a replace group, create or reuse the node,
        // apply the box policy, write the key hash if needed, then materialize the modifier.
        if (other != null) {
            val tagKey = (StateSeed.value() xor 0x70bf).toShort()
            val tagCodes = IntArray("".length)
            val tagReader = CodePointReader("")
            var tagCount = 0

            while (tagReader.hasNext()) {
                val code = tagReader.nextCode()
                val shifter = CharShifter.forCode(code)
                tagCodes[tagCount] = shifter.fromCode(tagKey + tagKey + tagKey + tagCount + shifter.codeOf(code))
                tagCount++
            }

            val padded = LayoutIds.tag(unit, String(tagCodes, 0, tagCount))
            Tracer.traceAnchor(c, 733328855, boxInfo)
            val boxPolicy = LayoutNodes.boxPolicy(-1323940314, c, Alignments.origin, text, false)
            val boxId = Anchor2.current(c, 0)
            val boxLocals = c.currentCompositeKeyHash()
            val boxModifier = Anchor.resolve(c, padded)
            val boxProducer = ref.createValueProducer()

            Tracer.traceAnchor(c, -692256719, nodeMarker)

            if (c.insertKey() == null) {
                Anchor2.reset()
            }

            c.startReplaceGroup()

            if (c.inserting) {
                c.createNode(boxProducer)
            } else {
                c.useNode()
            }

            val boxNode = MutableStateValue.box(c)
            val boxHashSetter = LayoutNodes.applyPolicy(ref, boxNode, boxPolicy, boxNode, boxLocals)

            if (boxNode.inserting || !Equality.same(boxNode.rememberedValue(), boxId)) {
                LayoutNodes.updateKeyHash(boxHashSetter, boxId, boxNode, boxId)
            }

            MutableStateValue.materialize(boxNode, boxModifier, ref.modifierSetter())
            Tracer.traceAnchor(c, -2146769399, boxMarker)
            val scope = BoxArea.instance
            Tracer.traceAnchor(
                c,
                719758910,
                ScopeDecoder.decode(
                    "",
                    (LayoutSeed.value() xor 0xffffdd68.toInt()).toShort(),
                    (LayoutSeed.value() xor 0xffffcb5a.toInt()).toShort(),
                ),
            )
            // (mask shr 3) and 0xe moves other's bits 4-6 down to 1-3 for invokeContent. Example:
            // other flagged 32 (changed) arrives as 4.
            LayoutNodes.invokeContent((mask shr 3) and 0xe, other, c, c, c)
            LayoutNodes.finishNode(c, c, c)
        }

        // These closes mirror the node and groups opened above; adding or removing an emitted node
        // or group means changing both sides together.
        c.endGroup()
        Tracer.endGroup(c)
        c.endNode()
        Tracer.endGroup(c)
        Tracer.endGroup(c)

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }

    // Restarts this group with the same arguments on recomposition.
    c.endRestartGroup()?.updateScope { next, _ ->
        ShowSlots(body, other, next, changedFlags)
    }
}

/**
 * Animates a content color between two packed colors as enabled switches and gives the result to
 * body. Slots in changedFlags: checkedColor at bits 1-3, uncheckedColor at 4-6, enabled at 7-9,
 * body at 10-12.
 */
fun DrawRaw(
    checkedColor: Long,
    uncheckedColor: Long,
    enabled: Boolean,
    body: ItemsRenderer<in Composer, in Int, Item3>,
    composer: Composer,
    changedFlags: Int,
) {
    val c = composer.startRestartGroup(735731848)
    Tracer.buildString(
        c,
        LabelDecoder.decode(
            "",
            (FrameSeed.value() xor 0xffff98be.toInt()).toShort(),
            (FrameSeed.value() xor 0xfffff916.toInt()).toShort(),
        ),
    )

    var mask: Int
    if ((changedFlags and 6) == 0) {
        mask = (if (c.changedLong(checkedColor)) 4 else 2) or changedFlags
    } else {
        mask = changedFlags
    }

    if ((changedFlags and 0x30) == 0) {
        mask = mask or if (c.changedLong(uncheckedColor)) 32 else 16
    }

    if ((changedFlags and 0x180) == 0) {
        mask = mask or if (c.changedFlag(enabled)) 256 else 128
    }

    if ((changedFlags and 0xc00) == 0) {
        mask = mask or if (c.changed(body)) 2048 else 1024
    }

    // 0x493 checks bit 0 and the lowest bit of the four slots; 1170 (0x492) means all four say
    // same or static.
    if ((mask and 0x493) == 1170 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                735731848,
                mask,
                -1,
                InfoDecoder.decodeTrace("", (MarkerSeed.value() xor 0xffffa2d3.toInt()).toShort()),
            )
        }

        val shifted = mask shr 6
        // mask shr 6 brings enabled's bits 7-9 down to 1-3 for the holder call. The holder is
        // driven by enabled, and its value and currentValue are read below as Booleans.
        val thumb = ScopeKind.holder(enabled, null, c, shifted and 0xe, 2)
        val spec = TransitionSpecs.DEFAULT

        Tracer.traceAnchor(
            c,
            -1939694975,
            CipherTable.decodeMarker("", (FrameSeed.value() xor 0xfffff095.toInt()).toShort()),
        )

        val checked = thumb.value as Boolean

        c.traceEnd(-1997025499)

        val colorBase = (GroupSeed.value() xor 0x6826).toShort()
        val colorStep = (GroupSeed.value() xor 0x59e0).toShort()
        val colorCodes = IntArray("".length)
        val colorReader = CodePointReader("")
        var colorCount = 0

        while (colorReader.hasNext()) {
            val code = colorReader.nextCode()
            val shifter = CharShifter.forCode(code)
            colorCodes[colorCount] = shifter.fromCode(
                shifter.codeOf(code) - (colorCount * colorStep xor colorBase.toInt()),
            )
            colorCount++
        }

        val colorInfo = String(colorCodes, 0, colorCount)
        Tracer.buildString(c, colorInfo)

        val tracing = Tracer.isTraceInProgress()
        val colorTrace = ScopeDecoder.decodeGroup(
            "",
            (BaseSeed.value() xor 0xffff8de0.toInt()).toShort(),
            (BaseSeed.value() xor 0xffffd86a.toInt()).toShort(),
        )

        if (tracing) {
            Tracer.traceEventStart(-1997025499, 0, -1, colorTrace)
        }

        // The color space is taken from the color that matches thumb.value: when that is true,
        // checkedColor's space is used; otherwise uncheckedColor's.
        val spaceColor = if (checked) checkedColor else uncheckedColor

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }

        c.endGroup()

        val space = PackedColor.spaceOf(spaceColor)

        val spaceKey = (BaseSeed.value() xor 0xffffc6d3.toInt()).toShort()
        val spaceCodes = IntArray("".length)
        val spaceReader = CodePointReader("")
        var spaceCount = 0

        while (spaceReader.hasNext()) {
            val code = spaceReader.nextCode()
            val shifter = CharShifter.forCode(code)
            spaceCodes[spaceCount] = shifter.fromCode(shifter.codeOf(code) - (spaceKey + spaceCount))
            spaceCount++
        }

        Tracer.traceAnchor(c, 1918408083, String(spaceCodes, 0, spaceCount))

        // The converter is remembered and rebuilt only when the space changes or on first
        // composition; switching between two colors in the same space keeps the same converter.
        val spaceChanged = c.changedValue(space)
        var converter = c.rememberedValue()

        if (spaceChanged || converter === Composer.Empty) {
            converter = ColorConverters.converterFor(PackedColor.defaults).invoke(space) as ValueConverter
            c.updateRememberedValue(converter)
        }

        val colorConverter = converter as ValueConverter
        Tracer.endGroup(c)

        Tracer.traceAnchor(
            c,
            -142660079,
            MarkerDecoder.decode("", (FrameSeed.value() xor 0xffff9ea1.toInt()).toShort()),
        )

        // currentValue picks the start color and value picks the end color. Example: currentValue
        // false and value true animate from uncheckedColor to checkedColor; when both are equal,
        // start and end are the same color.
        val wasChecked = thumb.currentValue as Boolean

        c.traceEnd(-1997025499)
        Tracer.buildString(c, colorInfo)

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(-1997025499, 0, -1, colorTrace)
        }

        val fromColor = if (wasChecked) checkedColor else uncheckedColor

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }

        c.endGroup()

        val startColor = PackedColor.box(fromColor)
        val willBeChecked = thumb.value as Boolean

        c.traceEnd(-1997025499)
        Tracer.buildString(c, colorInfo)

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(-1997025499, 0, -1, colorTrace)
        }

        val toColor = if (willBeChecked) checkedColor else uncheckedColor

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }

        c.endGroup()

        val endColor = PackedColor.box(toColor)
        // The motion spec comes from TransitionSpecs.DEFAULT, applied to the holder's current
        // segment.
        val motion = spec.invoke(thumb.segment(), c, 0) as MotionSpec

        val labelKey = (FrameSeed.value() xor 0xfffffa5d.toInt()).toShort()
        val labelCodes = IntArray("".length)
        val labelReader = CodePointReader("")
        var labelCount = 0

        while (labelReader.hasNext()) {
            val code = labelReader.nextCode()
            val shifter = CharShifter.forCode(code)
            labelCodes[labelCount] = shifter.fromCode(
                shifter.codeOf(code) -
                    (CipherTable.KEYS[labelCount % CipherTable.KEYS.size] xor (labelKey + labelCount)),
            )
            labelCount++
        }

        // The animation runs on the same holder that chose the colors, with the remembered
        // converter; its result is an observed value that is read when the color is provided.
        val animated = ScopeKind.animate(
            thumb,
            startColor,
            endColor,
            motion,
            colorConverter,
            String(labelCodes, 0, labelCount),
            c,
            0,
        )

        Tracer.endGroup(c)
        Tracer.endGroup(c)

        // The animated color is unpacked through packedColorOf and provided as the content color.
        // shifted and 0x70 moves body's slot from bits 10-12 to 4-6, the slot of provide's second
        // argument.
        LocalProvider.provide(
            ContentLocals.contentColor().provides(PackedColor.box(packedColorOf(animated))),
            body,
            c,
            (shifted and 0x70) or ChangedFlags.BASE,
        )

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }

    // Restarts this group with the same arguments on recomposition.
    c.endRestartGroup()?.updateScope { next, _ ->
        DrawRaw(checkedColor, uncheckedColor, enabled, body, next, changedFlags)
    }
}

/**
 * Composes the track with one scoped content slot. Slots in changedFlags: isOn 1-3, onChange 4-6,
 * modifier 7-9, enabled 10-12, checkedColor 13-15, uncheckedColor 16-18, shape 19-21, content
 * 22-24. defaultMask uses bits 1 to 0x80 in the same order, and the defaults follow ShowTrack's
 * rules.
 */
fun ShowTrackContent(
    isOn: Boolean,
    onChange: RefHolder<Item3>,
    modifier: Modifier3,
    enabled: Boolean,
    checkedColor: Long,
    uncheckedColor: Long,
    shape: ChunkSource?,
    content: ScopedRenderer<in ContentScope, in Composer, in Int, Item3>,
    composer: Composer,
    changedFlags: Int,
    defaultMask: Int,
) {
    var m = modifier
    var en = enabled
    var onColor = checkedColor
    var offColor = uncheckedColor
    var shp = shape
    val c = composer.startRestartGroup(-202735880)

    val infoBase = (LayoutSeed.value() xor 0xffffd236.toInt()).toShort()
    val infoStep = (LayoutSeed.value() xor 0xffffa964.toInt()).toShort()
    val infoCodes = IntArray("".length)
    val infoReader = CodePointReader("")
    var infoCount = 0

    while (infoReader.hasNext()) {
        val code = infoReader.nextCode()
        val shifter = CharShifter.forCode(code)
        infoCodes[infoCount] = shifter.fromCode(
            shifter.codeOf(code) -
                (CipherTable.KEYS[infoCount % CipherTable.KEYS.size] xor (infoCount * infoStep + infoBase)),
        )
        infoCount++
    }

    Tracer.buildString(c, String(infoCodes, 0, infoCount))

    var mask: Int
    if ((defaultMask and 1) != 0) {
        mask = changedFlags or 6
    } else if ((changedFlags and 6) == 0) {
        mask = (if (c.changedFlag(isOn)) 4 else 2) or changedFlags
    } else {
        mask = changedFlags
    }

    if ((defaultMask and 2) != 0) {
        mask = mask or 0x30
    } else if ((changedFlags and 0x30) == 0) {
        mask = mask or if (c.changed(onChange)) 32 else 16
    }

    val modifierDefault = defaultMask and 4
    if (modifierDefault != 0) {
        mask = mask or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        mask = mask or if (c.changedValue(modifier)) 256 else 128
    }

    val enabledDefault = defaultMask and 8
    if (enabledDefault != 0) {
        mask = mask or 0xc00
    } else if ((changedFlags and 0xc00) == 0) {
        mask = mask or if (c.changedFlag(enabled)) 2048 else 1024
    }

    if ((changedFlags and 0x6000) == 0) {
        mask = mask or if ((defaultMask and 0x10) == 0 && c.changedLong(checkedColor)) 16384 else 8192
    }

    if ((0x30000 and changedFlags) == 0) {
        mask = mask or if ((defaultMask and 0x20) == 0 && c.changedLong(uncheckedColor)) 131072 else 65536
    }

    val shapeDefault = defaultMask and 0x40
    if (shapeDefault != 0) {
        mask = mask or 0x180000
    } else if ((0x180000 and changedFlags) == 0) {
        mask = mask or if (c.changedValue(shape)) 1048576 else 524288
    }

    if ((defaultMask and 0x80) != 0) {
        mask = mask or 0xc00000
    } else if ((0xc00000 and changedFlags) == 0) {
        mask = mask or if (c.changed(content)) 8388608 else 4194304
    }

    // 0x492493 covers bit 0 and the lowest bit of all eight slots; 0x492492 means every slot says
    // same or static and no forced recomposition was requested.
    if ((mask and 0x492493) == 4793490 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        c.startDefaults()

        if ((changedFlags and 1) != 0 && !c.defaultsInvalid) {
            c.skipToGroupEnd()

            // 0xe000 clears the checkedColor slot (bits 13-15) and 0x70000 the uncheckedColor slot
            // (bits 16-18), so defaulted colors count as uncertain.
            if ((defaultMask and 0x10) != 0) {
                mask = mask and 0xe000.inv()
            }

            if ((defaultMask and 0x20) != 0) {
                mask = mask and 0x70000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                m = Modifier3.Companion
            }

            if (enabledDefault != 0) {
                en = true
            }

            if ((defaultMask and 0x10) != 0) {
                onColor = (LayoutSupport.readLocal(
                    2023513938,
                    c,
                    c,
                    LabelDecoder.decodeSingle("", (TraceSeed.value() xor 0x800).toShort()),
                ) as PackedColor).value()
                mask = mask and 0xe000.inv()
            }

            if ((defaultMask and 0x20) != 0) {
                mask = mask and 0x70000.inv()
                // As in ShowTrack, a defaulted unchecked color takes onColor, whether that came
                // from the caller or from the local read above.
                offColor = onColor
            }

            if (shapeDefault != 0) {
                shp = null
            }
        }

        c.endDefaults()

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -202735880,
                mask,
                -1,
                ScopeDecoder.decode(
                    "",
                    (MarkerSeed.value() xor 0xffffcb82.toInt()).toShort(),
                    (MarkerSeed.value() xor 0xffffd8e6.toInt()).toShort(),
                ),
            )
        }

        // (mask shr 6) and 0x380 moves checkedColor from bits 13-15 to 7-9, the slot where onColor
        // is passed to defaultConfig.
        val spacing = Flags.defaultConfig(true, 0.0f, onColor, c, ((mask shr 6) and 0x380) or 6, 2)
        val container = Holder2.create(
            -551896140,
            true,
            SlotTrackContent(m, isOn, shp, spacing, en, onChange, content),
            c,
            54,
        )

        // Shifting right by 12 moves checkedColor (13-15) to 1-3 and uncheckedColor (16-18) to
        // 4-6; shl 6 moves isOn to 7-9, and 0xc00 marks the container as static. isOn again takes
        // DrawRaw's third parameter.
        val shifted = mask shr 12
        DrawRaw(
            onColor,
            offColor,
            isOn,
            container as ItemsRenderer<Composer, Int, Item3>,
            c,
            (shifted and 0x70) or ((shifted and 0xe) or 0xc00) or ((mask shl 6) and 0x380),
        )

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }

    // Restarts this group with the same arguments on recomposition.
    c.endRestartGroup()?.updateScope { next, _ ->
        ShowTrackContent(isOn, onChange, m, en, onColor, offColor, shp, content, next, changedFlags, defaultMask)
    }
}

/**
 * Composes the track with an optional start slot and end slot. Slots: isOn 1-3, onChange 4-6,
 * modifier 7-9, enabled 10-12, startSlot 13-15, endSlot 16-18, checkedColor 19-21, uncheckedColor
 * 22-24, shape 25-27. A defaulted startSlot or endSlot becomes null.
 */
fun ShowLabeledTrack(
    isOn: Boolean,
    onChange: RefHolder<Item3>,
    modifier: Modifier3,
    enabled: Boolean,
    startSlot: ItemsRenderer<in Composer, in Int, Item3>?,
    endSlot: ItemsRenderer<in Composer, in Int, Item3>?,
    checkedColor: Long,
    uncheckedColor: Long,
    shape: ChunkSource?,
    composer: Composer,
    changedFlags: Int,
    defaultMask: Int,
) {
    var shp = shape
    var second = endSlot
    var first = startSlot
    var m = modifier
    var en = enabled
    var onColor = checkedColor
    var offColor = uncheckedColor
    val c = composer.startRestartGroup(-350627181)

    val infoBase = (MarkerSeed.value() xor 0xffff80c9.toInt()).toShort()
    val infoOffset = (MarkerSeed.value() xor 0xffffbe94.toInt()).toShort()
    val infoCodes = IntArray("".length)
    val infoReader = CodePointReader("")
    var infoCount = 0

    while (infoReader.hasNext()) {
        val code = infoReader.nextCode()
        val shifter = CharShifter.forCode(code)
        infoCodes[infoCount] = shifter.fromCode(shifter.codeOf(code) - (infoBase + infoCount) - infoOffset)
        infoCount++
    }

    Tracer.buildString(c, String(infoCodes, 0, infoCount))

    var mask: Int
    if ((defaultMask and 1) != 0) {
        mask = changedFlags or 6
    } else if ((changedFlags and 6) == 0) {
        mask = (if (c.changedFlag(isOn)) 4 else 2) or changedFlags
    } else {
        mask = changedFlags
    }

    if ((defaultMask and 2) != 0) {
        mask = mask or 0x30
    } else if ((changedFlags and 0x30) == 0) {
        mask = mask or if (c.changed(onChange)) 32 else 16
    }

    val modifierDefault = defaultMask and 4
    if (modifierDefault != 0) {
        mask = mask or 0x180
    } else if ((changedFlags and 0x180) == 0) {
        mask = mask or if (c.changedValue(modifier)) 256 else 128
    }

    val enabledDefault = defaultMask and 8
    if (enabledDefault != 0) {
        mask = mask or 0xc00
    } else if ((changedFlags and 0xc00) == 0) {
        mask = mask or if (c.changedFlag(enabled)) 2048 else 1024
    }

    val startDefault = defaultMask and 0x10
    if (startDefault != 0) {
        mask = mask or 0x6000
    } else if ((changedFlags and 0x6000) == 0) {
        mask = mask or if (c.changed(startSlot)) 16384 else 8192
    }

    val endDefault = defaultMask and 0x20
    if (endDefault != 0) {
        mask = mask or 0x30000
    } else if ((0x30000 and changedFlags) == 0) {
        mask = mask or if (c.changed(endSlot)) 131072 else 65536
    }

    if ((0x180000 and changedFlags) == 0) {
        mask = mask or if ((defaultMask and 0x40) == 0 && c.changedLong(checkedColor)) 1048576 else 524288
    }

    if ((changedFlags and 0xc00000) == 0) {
        mask = mask or if ((defaultMask and 0x80) == 0 && c.changedLong(uncheckedColor)) 8388608 else 4194304
    }

    val shapeDefault = defaultMask and 0x100
    if (shapeDefault != 0) {
        mask = mask or 0x6000000
    } else if ((0x6000000 and changedFlags) == 0) {
        mask = mask or if (c.changedValue(shape)) 67108864 else 33554432
    }

    // Same test as in ShowTrack: nine slots plus bit 0, skipped only when all say same or static.
    if ((mask and 0x2492493) == 38347922 && c.skipping) {
        c.skipToGroupEnd()
    } else {
        c.startDefaults()
        // Stands in for the label block when startSlot is null, so SlotsContent receives null as
        // its first slot.
        val noLabel: ComposableBlock? = null

        if ((changedFlags and 1) != 0 && !c.defaultsInvalid) {
            c.skipToGroupEnd()

            if ((defaultMask and 0x40) != 0) {
                mask = mask and 0x380000.inv()
            }

            if ((defaultMask and 0x80) != 0) {
                mask = mask and 0xfe3fffff.toInt()
            }
        } else {
            if (modifierDefault != 0) {
                m = Modifier3.Companion
            }

            if (enabledDefault != 0) {
                en = true
            }

            if (startDefault != 0) {
                first = null
            }

            if (endDefault != 0) {
                second = null
            }

            if ((defaultMask and 0x40) != 0) {
                val colorKey = (TraceSeed.value() xor 0x55e6).toShort()
                val colorCodes = IntArray("".length)
                val colorReader = CodePointReader("")
                var colorCount = 0

                while (colorReader.hasNext()) {
                    val code = colorReader.nextCode()
                    val shifter = CharShifter.forCode(code)
                    colorCodes[colorCount] = shifter.fromCode(colorKey + colorCount + shifter.codeOf(code))
                    colorCount++
                }

                onColor = (LayoutSupport.readLocal(
                    2023513938,
                    c,
                    c,
                    String(colorCodes, 0, colorCount),
                ) as PackedColor).value()
                mask = mask and 0x380000.inv()
            }

            if ((defaultMask and 0x80) != 0) {
                mask = mask and 0xfe3fffff.toInt()
                // A defaulted uncheckedColor copies onColor after the checked default has been
                // read, so both default to the same color.
                offColor = onColor
            }

            if (shapeDefault != 0) {
                shp = null
            }
        }

        c.endDefaults()

        if (Tracer.isTraceInProgress()) {
            val traceKey = (StateSeed.value() xor 0x6845).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceCount = 0

            while (traceReader.hasNext()) {
                val code = traceReader.nextCode()
                val shifter = CharShifter.forCode(code)
                traceCodes[traceCount] = shifter.fromCode(
                    shifter.codeOf(code) - (traceKey + traceKey + traceKey + traceCount),
                )
                traceCount++
            }

            Tracer.traceEventStart(-350627181, mask, -1, String(traceCodes, 0, traceCount))
        }

        c.traceEnd(79583089)

        val labelBase = (StateSeed.value() xor 0x4fba).toShort()
        val labelStep = (StateSeed.value() xor 0x14c9).toShort()
        val labelCodes = IntArray("".length)
        val labelReader = CodePointReader("")
        var labelCount = 0

        while (labelReader.hasNext()) {
            val code = labelReader.nextCode()
            val shifter = CharShifter.forCode(code)
            labelCodes[labelCount] = shifter.fromCode(
                shifter.codeOf(code) - (labelCount * labelStep xor labelBase.toInt()),
            )
            labelCount++
        }

        Tracer.buildString(c, String(labelCodes, 0, labelCount))

        // A non-null start slot is wrapped in LabelContent under its own key; a null one gives no
        // label block, and SlotsContent receives only the end slot.
        val labelBlock = if (first != null) {
            Holder2.create(708874428, true, LabelContent(first), c, 54)
        } else {
            noLabel
        }

        c.endGroup()

        val slots = Holder2.create(
            1540996038,
            true,
            SlotsContent(labelBlock as ItemsRenderer<Composer, Int, Item3>?, second),
            c,
            54,
        )

        val shifted = mask shr 6
        // defaultMask 0 means ShowTrackContent applies no defaults of its own, because all were
        // resolved here. isOn, onChange, modifier and enabled keep bits 1-12. shr 6 moves
        // checkedColor 19-21 to 13-15, uncheckedColor 22-24 to 16-18 and shape 25-27 to 19-21,
        // while 0xc00000 marks the slots content static. The startSlot and endSlot bits are not
        // passed on; those slots reach ShowTrackContent only inside slots.
        ShowTrackContent(
            isOn,
            onChange,
            m,
            en,
            onColor,
            offColor,
            shp,
            slots as ScopedRenderer<ContentScope, Composer, Int, Item3>,
            c,
            (mask and 0xe) or 0xc00000 or (mask and 0x70) or (mask and 0x380) or (mask and 0x1c00) or
                (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000),
            0,
        )

        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventEnd()
        }
    }

    // Restarts this group with the same arguments on recomposition.
    c.endRestartGroup()?.updateScope { next, _ ->
        ShowLabeledTrack(
            isOn,
            onChange,
            m,
            en,
            first,
            second,
            onColor,
            offColor,
            shp,
            next,
            changedFlags,
            defaultMask,
        )
    }
}

/**
 * Places the item at x 0, with y from LayoutSupport.verticalOffset for the placeable within
 * height; the remaining arguments are passed to placeWithDefaults unchanged.
 */
fun placeCentered(scope: PlacementArea, placeable: PlacedItem, height: Int) {
    PlacementArea.placeWithDefaults(
        scope,
        placeable,
        0,
        LayoutSupport.verticalOffset(placeable, height, 2),
        0.0f,
        4,
        null,
    )
}

fun placeSlots(
    scope: PlacementArea,
    measure: MeasureContext,
    first: PlacedItem,
    second: PlacedItem,
    width: Int,
    height: Int,
    firstExtent: Int,
    secondExtent: Int,
) {
    // Example with density 1 and a 32 px indicator: equal extents of 10 give a 14 px gap, so
    // firstOffset is 46, and a height of 100 puts first at y 44. With second 20 px tall,
    // secondOffset is 20 + 20 - 10 = 30, so second sits at y 14.
    val gap = measure.roundToPx(if (firstExtent == secondExtent) SpacingDp else TrackDp)
    val firstOffset = measure.roundToPx(SizeTokens.defaults.indicatorSize()) + gap
    val secondHeight = second.measuredHeight()
    // secondOffset is subtracted from first's y, so second is placed above first by the sp spacing
    // plus its own height, less firstExtent.
    val secondOffset = measure.roundSpToPx(DefaultSpacingPacked) + secondHeight - firstExtent
    // Both items get their x separately from LayoutSupport.horizontalOffset within width, so items
    // of different widths each get their own offset.
    val x = LayoutSupport.horizontalOffset(first, width, 2)
    val y = height - secondExtent - firstOffset
    PlacementArea.placeWithDefaults(scope, first, x, y, 0.0f, 4, null)
    PlacementArea.placeWithDefaults(
        scope,
        second,
        LayoutSupport.horizontalOffset(second, width, 2),
        y - secondOffset,
        0.0f,
        4,
        null,
    )
}

/**
 * Passes its arguments to ShowSlots unchanged, including the caller's changedFlags.
 */
fun accessShowSlots(
    body: ItemsRenderer<in Composer, in Int, Item3>?,
    other: ItemsRenderer<in Composer, in Int, Item3>?,
    composer: Composer,
    changedFlags: Int,
) {
    ShowSlots(body, other, composer, changedFlags)
}

/**
 * Passes its arguments to DrawRaw unchanged, so the third argument still selects the animated
 * color.
 */
fun accessDrawRaw(
    checkedColor: Long,
    uncheckedColor: Long,
    enabled: Boolean,
    body: ItemsRenderer<in Composer, in Int, Item3>,
    composer: Composer,
    changedFlags: Int,
) {
    DrawRaw(checkedColor, uncheckedColor, enabled, body, composer, changedFlags)
}

/**
 * Passes its arguments to placeSlots unchanged; both items are placed in that one call.
 */
fun accessPlaceSlots(
    scope: PlacementArea,
    measure: MeasureContext,
    first: PlacedItem,
    second: PlacedItem,
    width: Int,
    height: Int,
    firstExtent: Int,
    secondExtent: Int,
) {
    placeSlots(scope, measure, first, second, width, height, firstExtent, secondExtent)
}

/**
 * Passes its arguments to placeCentered unchanged.
 */
fun accessPlaceCentered(scope: PlacementArea, placeable: PlacedItem, height: Int) {
    placeCentered(scope, placeable, height)
}

/**
 * Reads the state's current PackedColor and unpacks it to a Long on every call, so the result
 * reflects the value at the time of the call.
 */
fun packedColorOf(state: ObservedValue<PackedColor>): Long = state.value.value()
