/*
 * Composes a constraint-based layout inside a layout scope: a value display, a spacer, up to two
 * styled texts and a box of caller content, each tied to one of five anchors taken from the scope.
 * invoke returns early when the composer is skipping and the change flags allow it. Otherwise it
 * opens one replaceable group, builds two barriers and a shared reference bundle, and for each
 * child remembers a constraint block that is rebuilt only when the inputs it captures change.
 * Texts are composed only when non-empty. If composing the children moved the scope's start index,
 * the stateRef side effect runs.
 */
package app.ui

import androidx.compose.runtime.Composer

/**
 * Holds every input as a field set at construction and acts as a two-argument composable function
 * of (Composer, changed flags); LambdaBase receives that arity of 2.
 */
class RenderLambda11(
    val holder: Options3,
    val scopeImpl: LayoutScopeImpl,
    val stateRef: Function0<*>,
    val value: Any?,
    val enabled: Boolean,
    val density: Density2,
    val clock: SeedSource,
    val densityHolder: ShiftSpec,
    val listenerD: Function2<*, *, *>,
    val textA: AnnotatedString,
    val modifierA: Modifier3,
    val listener: Function2<*, *, *>,
    val formatA: FormatConfig,
    val textB: AnnotatedString,
    val modifierB: Modifier3,
    val callbackB: Function2<*, *, *>,
    val formatB: FormatConfig,
    val callbackC: Function2<*, *, *>,
    val callbackD: Function2<*, *, *>,
) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        val key1 = DecodeKeyPrimary.current()
        Logger2.lock(
            composer,
            SourceTextDecoder.decodeInfo("", ((((-18478).inv() and key1) or (key1.inv() and 0x482d.inv()))).toShort())
        )
        // -1 - x is the bitwise inverse of x, so this test reads (changed and 3) == 2. For
        // example, changed = 6 gives 6 and 3 = 2, so when the composer is also skipping, the whole
        // group is left as it was last composed.
        if (-1 - ((-1 - changed) or (-1 - 3)) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (Logger2.isTracing()) {
            val key2 = DecodeKeySecondary.current()
            Logger2.traceEvent(
                1200550679, changed, -1,
                TraceTextDecoder.decodeTrace("", ((key2 or 0xffffd707.toInt()) and (key2.inv() or (-10489).inv())).toShort())
            )
        }
        holder.startRestart(Unit)
        // The index is read before any child is composed so that the check at the end can tell
        // whether composing the children changed it.
        val previousIndex = scopeImpl.startIndex()
        scopeImpl.endIndex()
        val selfObj = scopeImpl
        // Everything up to the matching endReplaceableGroup near the end sits inside this group,
        // so any early return added below must close it first.
        composer.startReplaceableGroup(1043398396)

        // Decode the obfuscated string.
        val key3 = DecodeKeyTertiary.current()
        val offset1 = (((12930).inv() and key3) or (key3.inv() and 0x3282)).toShort()
        val step1 = (DecodeKeyTertiary.current() xor 0x647a).toShort()
        val chars1 = IntArray("".length)
        val reader1 = StringCursor("")
        var index1 = 0
        while (reader1.hasNext()) {
            val code = reader1.nextCode()
            val codec = CharCodec.of(code)
            val decoded = codec.toValue(code)
            val shift = index1 * step1
            // (~o and s) or (~s and o) equals o xor s, so each code point is lowered by offset1
            // xor-ed with index times step1.
            chars1[index1] = codec.fromValue(decoded - ((offset1.toInt().inv() and shift) or (shift.inv() and offset1.toInt())))
            index1++
        }
        Logger2.lock(composer, String(chars1, 0, index1))

        val conds = selfObj.provideChain()
        val anchor1 = conds.firstAnchor()
        val anchor2 = conds.secondAnchor()
        val anchor3 = conds.thirdAnchor()
        val anchor4 = conds.fourthAnchor()
        val anchor5 = conds.fifthAnchor()
        // The barrier spans anchor2, the spacer's anchor; the secondary barrier spans anchor3 and
        // anchor4, the two text anchors.
        val barrier = Key2.create(selfObj, arrayOf<AnchorTarget>(anchor2), 0f, 2, null)
        val secondaryBarrier = Key2.createSecondary(selfObj, arrayOf<AnchorTarget>(anchor3, anchor4), 0f, 2, null)
        // Every remembered block except the spacer's captures refs, so a changed refs instance
        // makes those blocks be rebuilt.
        val refs = SessionState2(anchor1, anchor3, anchor4, anchor5, barrier, secondaryBarrier)
        // The spacer collapses to zero only when there is no value and the row is disabled; in
        // every other case it takes the value returned by density.getNaN().
        val spacing = if (value == null && !enabled) FloatDp.constructorValue(0) else density.getNaN()

        // Decode the obfuscated string.
        val offset2 = (DecodeKeyPrimary.current() xor 0xffffe540.toInt()).toShort()
        val offset3 = (DecodeKeyPrimary.current() xor 0xffffa95b.toInt()).toShort()
        val chars2 = IntArray("".length)
        val reader2 = StringCursor("")
        var index2 = 0
        while (reader2.hasNext()) {
            val code = reader2.nextCode()
            val codec = CharCodec.of(code)
            val decoded = codec.toValue(code)
            var sum = offset2.toInt()
            var carry = index2
            // This loop adds index2 to sum without using +: xor gives the bits without carries and
            // the shifted and gives the carries. For example, 5 and 3 step through 6/2, 4/4, 0/8
            // and 8/0, ending at 8.
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            var result = decoded - sum
            var addend = offset3.toInt()
            // The same carry loop adds offset3 here, so the result is decoded minus (offset2 +
            // index2) plus offset3.
            while (addend != 0) {
                val partial = result xor addend
                addend = (result and addend) shl 1
                result = partial
            }
            chars2[index2] = codec.fromValue(result)
            // (i and 1) + (i or 1) always equals i + 1: for 2 it is 0 + 3, and for 3 it is 1 + 3.
            index2 = (index2 and 1) + (index2 or 1)
        }
        val heightCri = (Config.create(2023513938, composer, composer, String(chars2, 0, index2)) as Density2).value()
        val nowLong = clock.nextRawLong()
        val baseModifier: Modifier3.Companion = Modifier3
        // Only the leading value display uses this shifted modifier; the spacer and the box both
        // start from the plain base modifier.
        val shiftedModifier = BoxLayout.shifted(baseModifier, densityHolder)

        // Decode the obfuscated string.
        val key4 = DecodeKeyQuaternary.current()
        val offset4 = (((12929).inv() and key4) or (key4.inv() and 0x3281)).toShort()
        val chars3 = IntArray("".length)
        val reader3 = StringCursor("")
        var index3 = 0
        while (reader3.hasNext()) {
            val code = reader3.nextCode()
            val codec = CharCodec.of(code)
            chars3[index3] = codec.fromValue(codec.toValue(code) - (offset4 + index3))
            index3 = (index3 and 1) + (index3 or 1)
        }
        val markerInfo = String(chars3, 0, index3)

        Logger2.markerStart(composer, -1767428992, markerInfo)
        // ~(~a and ~b) equals a or b, so leadingChanged is 1 when either listenerD or refs reports
        // a change.
        val leadingChanged = if (-1 - ((-1 - (if (composer.changed(listenerD)) 1 else 0))
                    and (-1 - (if (composer.changed(refs)) 1 else 0))) != 1) 0 else 1
        var leadingValue = composer.rememberedValue()
        // The block is built on first composition, when the slot still holds Composer.Empty, or
        // when an input changed; otherwise the stored block is reused.
        if (leadingChanged != 0 || leadingValue === Composer.Empty) {
            leadingValue = LeadingConstraints(listenerD, refs)
            composer.updateRememberedValue(leadingValue)
        }
        val leadingBlock = leadingValue as ConstraintBlock
        Logger2.markerEnd(composer)
        val leadingModifier = selfObj.constrainTo(shiftedModifier, anchor1, leadingBlock)
        ValueDisplay.render(value, heightCri, leadingModifier, nowLong, null, enabled, composer, 0, 16)

        val spacerModifier = Sizing.sized(baseModifier, spacing)
        Logger2.markerStart(composer, -1767422626, markerInfo)
        // The same inverse identity makes this the or of the two anchor change flags.
        val spacerAnchorsChanged = -1 - ((-1 - (if (composer.changed(anchor1)) 1 else 0))
                and (-1 - (if (composer.changed(anchor3)) 1 else 0)))
        var spacerFirst = 1
        if (spacerAnchorsChanged != 1) {
            spacerFirst = 0
        }
        val barrierChanged = if (composer.changed(secondaryBarrier)) 1 else 0
        // For flags that are 0 or 1, a + b - (a and b) equals a or b; for example, 1 + 1 - 1 = 1.
        val spacerChanged = if (spacerFirst + barrierChanged - (spacerFirst and barrierChanged) != 1) 0 else 1
        var spacerValue = composer.rememberedValue()
        if (spacerChanged != 0 || spacerValue === Composer.Empty) {
            // Unlike the other blocks, this one captures the two anchors and the secondary barrier
            // rather than refs.
            spacerValue = SpacerConstraints(anchor1, anchor3, secondaryBarrier)
            composer.updateRememberedValue(spacerValue)
        }
        val spacerBlock = spacerValue as ConstraintBlock
        Logger2.markerEnd(composer)
        Spacing.spacer(selfObj.constrainTo(spacerModifier, anchor2, spacerBlock), composer, 0)

        // The empty-text branch still opens its own empty group with a different key, so either
        // branch occupies exactly one group and switching between them replaces that group.
        if (textA.length > 0) {
            composer.startReplaceableGroup(1044694350)
            Logger2.lock(composer, GroupTextDecoder.decode("", (DecodeKeyPrimary.current() xor 0xfffff9a0.toInt()).toShort()))
            val colorA = clock.secondRawLong()
            val textModifierA = modifierA
            Logger2.markerStart(composer, -1767410151, markerInfo)
            // Both changed calls are made before the results are combined, so the composer reads
            // the same number of slots on every pass.
            val listenerChanged = if (composer.changed(listener)) 1 else 0
            val refsChanged = if (composer.changed(refs)) 1 else 0
            val textAChanged = if (listenerChanged + refsChanged - (listenerChanged and refsChanged) != 1) 0 else 1
            var textAValue = composer.rememberedValue()
            if (textAChanged != 0 || textAValue === Composer.Empty) {
                textAValue = PrimaryTextConstraints(listener, refs)
                composer.updateRememberedValue(textAValue)
            }
            val textABlock = textAValue as ConstraintBlock
            Logger2.markerEnd(composer)
            val constrainedA = selfObj.constrainTo(textModifierA, anchor3, textABlock)
            StyledText.render(
                textA, constrainedA, colorA, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, formatA, composer, 0, 0, 131064
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1044943559)
            composer.endReplaceableGroup()
        }

        if (textB.length > 0) {
            composer.startReplaceableGroup(1045000258)
            Logger2.lock(composer, BranchTextDecoder.decode("", (DecodeKeyQuaternary.current() xor 0x23d6).toShort()))
            val colorB = clock.thirdRawLong()
            val textModifierB = modifierB
            Logger2.markerStart(composer, -1767399973, markerInfo)
            // Boolean or is an ordinary function call, so both changed calls always run; using ||
            // would skip the refs check whenever callbackB changed and shift later slot reads.
            val textBChanged = composer.changed(callbackB) or composer.changed(refs)
            var textBValue = composer.rememberedValue()
            if (textBChanged || textBValue === Composer.Empty) {
                textBValue = SecondaryTextConstraints(callbackB, refs)
                composer.updateRememberedValue(textBValue)
            }
            val textBBlock = textBValue as ConstraintBlock
            Logger2.markerEnd(composer)
            val constrainedB = selfObj.constrainTo(textModifierB, anchor4, textBBlock)
            StyledText.render(
                textB, constrainedB, colorB, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, null, formatB, composer, 0, 0, 131064
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1045260999)
            composer.endReplaceableGroup()
        }

        Logger2.markerStart(composer, -1767395376, markerInfo)
        val contentChanged = if (-1 - ((-1 - (if (composer.changed(callbackC)) 1 else 0))
                    and (-1 - (if (composer.changed(refs)) 1 else 0))) != 1) 0 else 1
        var contentValue = composer.rememberedValue()
        if (contentChanged != 0 || contentValue === Composer.Empty) {
            contentValue = ContentConstraints(callbackC, refs)
            composer.updateRememberedValue(contentValue)
        }
        val contentBlock = contentValue as ConstraintBlock
        Logger2.markerEnd(composer)
        val contentModifier = selfObj.constrainTo(baseModifier, anchor5, contentBlock)

        // Decode the obfuscated string.
        val key5 = DecodeKeyQuaternary.current()
        // (k or c) and (~k or ~c) equals k xor c, and the same form is used for offset6.
        val offset5 = ((key5 or 0x611f) and (key5.inv() or (24863).inv())).toShort()
        val key6 = DecodeKeyQuaternary.current()
        val offset6 = ((key6 or 0x1f8c) and (key6.inv() or (8076).inv())).toShort()
        val chars4 = IntArray("".length)
        val reader4 = StringCursor("")
        var index4 = 0
        while (reader4.hasNext()) {
            val code = reader4.nextCode()
            val codec = CharCodec.of(code)
            val decoded = codec.toValue(code)
            var sum = offset5.toInt()
            var carry = index4
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            // By this point sum holds offset5 + index4, added with the carry loop.
            chars4[index4] = codec.fromValue(sum + decoded - offset6)
            index4++
        }
        Logger2.markerStart(composer, 733328855, String(chars4, 0, index4))

        val alignment: ContentAlignment.Companion = ContentAlignment

        // Decode the obfuscated string.
        val offset7 = (DecodeKeyPrimary.current() xor 0xffff8bbf.toInt()).toShort()
        val key7 = DecodeKeyPrimary.current()
        val step2 = ((key7 or 0xffffc946.toInt()) and (key7.inv() or (-14010).inv())).toShort()
        val chars5 = IntArray("".length)
        val reader5 = StringCursor("")
        var index5 = 0
        while (reader5.hasNext()) {
            val code = reader5.nextCode()
            val codec = CharCodec.of(code)
            val decoded = codec.toValue(code)
            // The table entry cycles with the index, modulo the table size.
            val tableKey = TraceTextDecoder.keyTable[index5 % TraceTextDecoder.keyTable.size].toInt()
            var sum = offset7.toInt()
            // Because carry starts equal to sum, this loop doubles offset7; for example, 3 gives
            // 0/6 and then 6/0, ending at 6.
            var carry = offset7.toInt()
            while (carry != 0) {
                val partial = sum xor carry
                carry = (sum and carry) shl 1
                sum = partial
            }
            var addend = index5 * step2
            while (addend != 0) {
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            // (t or s) and (~t or ~s) equals t xor s, and that xor is then added to the code
            // point.
            chars5[index5] = codec.fromValue(((tableKey or sum) and (tableKey.inv() or sum.inv())) + decoded)
            index5++
        }
        // This measure policy for the box uses the companion's alignment.
        val policy = BoxNodes.rememberPolicy(-1323940314, composer, alignment, String(chars5, 0, index5), false)
        val keyHash = CompositionKeys.currentKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = ModifierMaterializer.materialize(composer, contentModifier)
        val nodeCompanion: UiNode.Companion = UiNode
        val factory = nodeCompanion.factory()
        Logger2.markerStart(
            composer, -692256719,
            TraceTextDecoder.decodeMarker("", (DecodeKeyQuaternary.current() xor 0x4538).toShort())
        )
        // Node emission needs an applier, so its absence is reported before a node is started.
        if (composer.applier == null) {
            CompositionKeys.reportInvalidApplier()
        }
        composer.startReusableNode()
        // A new node is created on first insertion; on recomposition the existing node is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = NodeUpdater.of(composer)
        val setKeyHash = BoxNodes.applyPolicy(nodeCompanion, updater, policy, updater, localMap)
        // The key hash is written only for a new node, or when the value stored in the node
        // differs from the current one.
        if (updater.inserting || updater.rememberedValue() != keyHash) {
            BoxNodes.applyKeyHash(setKeyHash, keyHash, updater, keyHash)
        }
        // The materialized modifier carries the anchor5 constraint built above.
        NodeUpdater.set(updater, materialized, nodeCompanion.setModifier())

        // Decode the obfuscated string.
        val offset8 = (DecodeKeySecondary.current() xor 0xffffac6e.toInt()).toShort()
        val chars6 = IntArray("".length)
        val reader6 = StringCursor("")
        var index6 = 0
        while (reader6.hasNext()) {
            val code = reader6.nextCode()
            val codec = CharCodec.of(code)
            // Each code point is lowered by offset8 xor-ed with its index.
            chars6[index6] = codec.fromValue(codec.toValue(code) - (offset8.toInt() xor index6))
            index6++
        }
        Logger2.markerStart(composer, -2146730711, String(chars6, 0, index6))
        val boxScope = BoxScopeHolder
        Logger2.markerStart(
            composer, 1562217568,
            SourceTextDecoder.decodeMarker("", (DecodeKeyPrimary.current() xor 0xffffc433.toInt()).toShort())
        )
        // callbackD, the caller's content, is composed inside the box node.
        BoxNodes.emitContent(0, callbackD, composer, composer, composer)
        Logger2.markerEnd(composer)
        Logger2.markerEnd(composer)
        Logger2.markerEnd(composer)
        composer.endReplaceableGroup()
        // The comparison uses the index captured before the children were composed; stateRef is
        // handed to Effects.sideEffect only when that index moved.
        if (scopeImpl.startIndex() != previousIndex) {
            Effects.sideEffect(stateRef, composer, 6)
        }
        // This closes the trace opened by traceEvent at the start, under the same tracing check.
        if (Logger2.isTracing()) {
            Logger2.traceEnd()
        }
    }
}
