/*
 * Lays out a host's content in WrapperLayout and recomposes only when an argument changes. Each
 * call first folds changed, changed1 and default into dirty and dirty1, three bits per argument.
 * If any slot is not known to be unchanged, or a force bit is set, the body resolves defaults. It
 * then remembers a content box, a TaskScope, a measure policy and a wrap state, and chains the
 * host's modifiers into WrapperLayout. Dirty slots are shifted into each callee's own layout so
 * those callees can skip as well, and a ContentWrapperLambda is registered at the end so the
 * composer can rerun the call.
 */
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier

fun ContentWrapper(host: Host, updater: Alignment4, decoration: Decoration?, modifier: Modifier, context: Density2,
                   shouldWrap: Boolean, targetSize: ScrollAnimationBase, line: Boolean, shouldAnimate: ScrollEffect?,
                   userId: Float, anchorId: Float, content: SingleArgFunction<in WrapperScope, Unit>, composer: Composer,
                   changed: Int, changed1: Int, default: Int) {
    var modifier = modifier
    var align2 = context
    var actualtargetSize = targetSize
    // Every return path below ends this restart group exactly once, at endRestartGroup.
    val composer = composer.startRestartGroup(-1904835166)

    // Decode the source information text.
    val sourceKey = (MaskSource.seed() xor 0xffff8ef1.toInt()).toShort()
    val sourceCodes = IntArray("".length)
    val sourceCursor = StringCursor("")
    var sourceLength = 0
    while (sourceCursor.hasNext()) {
        val code = sourceCursor.next()
        val codec = CharCodec.of(code)
        // Each code point is shifted by the KeyTable entry at the index modulo the table size,
        // XORed with the key plus the index, so the shift differs for every position.
        sourceCodes[sourceLength] = codec.encode(codec.decode(code)
                - (KeyTable.keys[sourceLength % KeyTable.keys.size].toInt() xor (sourceKey + sourceLength)))
        sourceLength++
    }
    sourceInformation(composer, String(sourceCodes, 0, sourceLength))

    // Dirty bits per parameter: forced by a default, or changed / unchanged.
    var dirty: Int
    // Slot 0 (host) uses bits 1-3. A default forces 6, and an unfilled slot gets 4 if the composer
    // saw a new value or 2 if it saw the same one. A slot the caller already filled is kept. For
    // example, changed 0 with a new host gives dirty 4.
    if ((default and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(host)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Each later argument repeats this rule three bits higher: updater at 0x70, decoration at
    // 0x380, modifier at 0x1c00, and so on up to userId at 0x70000000.
    if ((default and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(updater)) 32 else 16)
    }
    if ((default and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        // Bit 0x200 in changed selects changedInstance, an identity check, instead of the equality
        // check for decoration.
        val decorationChanged = if ((changed and 0x200) == 0) composer.changed(decoration)
        else composer.changedInstance(decoration)
        dirty = dirty or (if (decorationChanged) 256 else 128)
    }
    val modifierDefault = default and 8
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
    }
    val contextDefault = default and 0x10
    if (contextDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(context)) 16384 else 8192)
    }
    val wrapDefault = default and 0x20
    if (wrapDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(shouldWrap)) 131072 else 65536)
    }
    // A defaulted targetSize is marked unchanged (524288) instead of forced; its slot is cleared
    // later, once the default value is known.
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if ((default and 0x40) == 0 && composer.changed(targetSize)) 1048576 else 524288)
    }
    val lineDefault = default and 0x80
    if (lineDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(line)) 8388608 else 4194304)
    }
    if ((default and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(shouldAnimate)) 67108864 else 33554432)
    }
    val userIdDefault = default and 0x200
    if (userIdDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(userId)) 536870912 else 268435456)
    }
    val anchorIdDefault = default and 0x400
    var dirty1: Int
    // anchorId and content do not fit in dirty, so they go into dirty1, whose slots start again at
    // bits 1-3 and 4-6 under the same rules.
    if (anchorIdDefault != 0) {
        dirty1 = changed1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = changed1 or (if (composer.changed(anchorId)) 4 else 2)
    } else {
        dirty1 = changed1
    }
    if ((default and 0x800) != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(content)) 32 else 16)
    }

    // Working copies of the arguments that the restart lambda receives; when the body is skipped
    // they keep the caller's values. actualanchorId starts from userId and actualminSize starts
    // from anchorId.
    var shouldWrap2 = shouldWrap
    var actualinLine = line
    var actualanchorId = userId
    var actualminSize = anchorId
    // inLine stays true when line is defaulted, which makes true the default for line.
    var inLine = true
    // The mask 0x12492493 picks force bit 0 plus the unchanged bit of each of the ten slots in
    // dirty. It equals 306783378 (0x12492492) only when every slot is unchanged and nothing is
    // forced; dirty1 is checked the same way with 0x13 against 18. Any other result runs the body,
    // and so does a set bit 0 of dirty.
    if (composer.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirty and 1)) {
        // Defaults are resolved inside a defaults group, which the composer can skip when the
        // stored defaults still hold.
        composer.startDefaults()
        val defaultsStart = (ShiftSource.seed() xor 0x4e18).toShort()
        val defaultsEnd = (ShiftSource.seed() xor 0x36a0).toShort()
        val defaultsCodes = IntArray("".length)
        val defaultsCursor = StringCursor("")
        var defaultsLength = 0
        while (defaultsCursor.hasNext()) {
            val code = defaultsCursor.next()
            val codec = CharCodec.of(code)
            defaultsCodes[defaultsLength] = codec.encode(defaultsStart + defaultsLength + codec.decode(code) - defaultsEnd)
            defaultsLength++
        }
        sourceInformation(composer, String(defaultsCodes, 0, defaultsLength))
        // When the caller forced this run and the stored defaults are still valid, the defaults
        // group is skipped and the caller's values are kept; only the targetSize slot is cleared,
        // and inLine follows line.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((default and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            inLine = line
        } else {
            // Otherwise each flagged default is applied, with align2 set to fillMax of
            // FloatDp.constructorValue(0) and shouldWrap2 set to false.
            if (modifierDefault != 0) {
                modifier = Modifier
            }
            if (contextDefault != 0) {
                align2 = fillMax(FloatDp.constructorValue(0))
            }
            if (wrapDefault != 0) {
                shouldWrap2 = false
            }
            // targetSize's default comes from a composable call. Its slot 0x380000 is then
            // cleared, because the stored flag no longer describes the value in use.
            if ((default and 0x40) != 0) {
                actualtargetSize = ContentWrapperDefaults.defaultAnimation(composer, 6)
                dirty = dirty and 0x380000.inv()
            }
            if (lineDefault == 0) {
                inLine = line
            }
            // Both Float arguments default to FloatDp.constructorValue(0).
            if (userIdDefault != 0) {
                actualanchorId = FloatDp.constructorValue(0)
            }
            if (anchorIdDefault != 0) {
                actualminSize = FloatDp.constructorValue(0)
            }
        }
        composer.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(-1904835166, dirty, dirty1, LabelDecoder.decode("",
                (MaskSource.seed() xor 0xffffe39f.toInt()).toShort(), (MaskSource.seed() xor 0xffffe6bc.toInt()).toShort()))
        }
        // hostChanged keeps host's slot 0 bits. rememberBox gets host in slot 0 and content's
        // dirty1 slot 0x70 in slot 1, so it can skip when both are unchanged.
        val hostChanged = dirty and 0xe
        val content2 = rememberBox(host, content, composer, (dirty1 and 0x70) or hostChanged)

        // Each marker text below is built from its literal by the same code-point shifting, each
        // with its own key and offset formula.
        val scopeKey = (WeakRandomKt.seed() xor 0x19af).toShort()
        val scopeCodes = IntArray("".length)
        val scopeCursor = StringCursor("")
        var scopeLength = 0
        while (scopeCursor.hasNext()) {
            val code = scopeCursor.next()
            val codec = CharCodec.of(code)
            scopeCodes[scopeLength] = codec.encode(codec.decode(code) - (scopeKey + scopeKey + scopeLength))
            scopeLength++
        }
        sourceInformationMarkerStart(composer, 773894976, String(scopeCodes, 0, scopeLength))

        val rememberKey = (XorSource.seed() xor 0xffff92fd.toInt()).toShort()
        val rememberCodes = IntArray("".length)
        val rememberCursor = StringCursor("")
        var rememberLength = 0
        while (rememberCursor.hasNext()) {
            val code = rememberCursor.next()
            val codec = CharCodec.of(code)
            rememberCodes[rememberLength] = codec.encode(codec.decode(code) - (rememberKey.toInt() xor rememberLength))
            rememberLength++
        }
        sourceInformationMarkerStart(composer, -954203484, String(rememberCodes, 0, rememberLength))
        // rememberedValue returns Composer.Empty on first composition. The scope is then created
        // from DefaultContext.value once and stored, so later recompositions reuse the same
        // TaskScope.
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope == Composer.Empty) {
            rememberedScope = ScopeFactory.create(DefaultContext.value, composer)
            composer.updateRememberedValue(rememberedScope)
        }
        val scope = rememberedScope as TaskScope
        // The two ends close the two nested markers opened above, innermost first.
        sourceInformationMarkerEnd(composer)
        sourceInformationMarkerEnd(composer)

        val styleLocal = WrapperLocals.style()
        val localKey = (OffsetSource.seed() xor 0xffffb572.toInt()).toShort()
        val localCodes = IntArray("".length)
        val localCursor = StringCursor("")
        var localLength = 0
        while (localCursor.hasNext()) {
            val code = localCursor.next()
            val codec = CharCodec.of(code)
            localCodes[localLength] = codec.encode(localKey + localKey + localLength + codec.decode(code))
            localLength++
        }
        sourceInformationMarkerStart(composer, 2023513938, String(localCodes, 0, localLength))
        // Reads the local's current value; this group recomposes when the provided style changes.
        val style = composer.consume(styleLocal)
        sourceInformationMarkerEnd(composer)

        val dirtyShr6 = dirty shr 6
        val dirtyShr12 = dirty shr 12
        // Each shift moves a slot of dirty onto the slot of the matching argument of
        // rememberMeasurePolicy. Context's 0xe000 shifted right 6 lands on 0x380 (align2),
        // shouldWrap's 0x70000 on 0x1c00, and updater's 0x70 shifted left 9 on 0xe000. userId's
        // 0x70000000 shifted right 12 lands on 0x70000, decoration's 0x380 shifted left 18 on
        // 0xe000000, and dirty1's anchorId slot 0xe shifted left 18 on 0x380000. The content2 and
        // scope slots stay 0.
        val measurePolicy = rememberMeasurePolicy(host, content2, align2, shouldWrap2, updater, actualanchorId,
            actualminSize, scope, decoration, style, composer,
            ((dirty shl 18) and 0xe000000)
                or ((dirtyShr6 and 0x1c00) or ((dirtyShr6 and 0x380) or hostChanged) or ((dirty shl 9) and 0xe000)
                or (0x70000 and dirtyShr12) or ((dirty1 shl 18) and 0x380000)))
        // shouldWrap's slot 0x70000 shifted right 12 gives 0x70, which is slot 1 for shouldWrap2.
        val wrapState = rememberWrapState(host, shouldWrap2, composer, (dirtyShr12 and 0x70) or hostChanged)
        val shape: Modifier
        // The two branches use different replaceable-group keys, so the composer tracks the wrap
        // modifier's state separately for each inLine value.
        if (inLine) {
            composer.startReplaceableGroup(1913386186)
            val wrapStart = (MaskSource.seed() xor 0xffffe3f2.toInt()).toShort()
            val wrapEnd = (MaskSource.seed() xor 0xffffb91d.toInt()).toShort()
            val wrapCodes = IntArray("".length)
            val wrapCursor = StringCursor("")
            var wrapLength = 0
            while (wrapCursor.hasNext()) {
                val code = wrapCursor.next()
                val codec = CharCodec.of(code)
                wrapCodes[wrapLength] = codec.encode(wrapStart + wrapLength + codec.decode(code) + wrapEnd)
                wrapLength++
            }
            sourceInformation(composer, String(wrapCodes, 0, wrapLength))
            shape = wrap(Modifier, rememberHostState(host, composer, hostChanged), host.wrapTarget(), shouldWrap2, updater)
            composer.endReplaceableGroup()
        } else {
            // The group is empty but keeps the group structure of this branch in step with the
            // other one.
            composer.startReplaceableGroup(1913691040)
            composer.endReplaceableGroup()
            shape = Modifier
        }

        // The modifier chain is applied in this order: the caller's modifier, the host's base and
        // layout modifiers, attachHost, the wrap shape, the host decorator, then wrapperBehavior.
        // attachHost's flags keep shouldWrap's slot at 0x70000, move updater's 0x70 to 0x1c00 and
        // move line's 0x1c00000 to 0xe000.
        WrapperLayout(
            content2,
            modifier.then(host.baseModifier()).then(host.layoutModifier())
                .attachHost(content2, wrapState, updater, inLine, shouldWrap2, composer,
                    (dirty and 0x70000) or (((dirty shl 6) and 0x1c00) or ((dirty shr 9) and 0xe000)))
                .then(shape)
                .then(host.decorator().modifier())
                .wrapperBehavior(host, updater, inLine, shouldWrap2, actualtargetSize, host.mode(), false, shouldAnimate),
            host.placement(),
            measurePolicy,
            composer,
            0,
            0
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Lets the restart lambda see the inLine value this run actually used.
        actualinLine = inLine
    } else {
        // No slot changed and nothing was forced, so this group's previous output is reused.
        composer.skipToGroupEnd()
    }
    // endRestartGroup returns null when the group has no scope to restart.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The lambda captures the resolved values together with the original changed, changed1 and
        // default masks, so a rerun applies the same defaults again.
        endRestartGroup.updateScope(
            ContentWrapperLambda(
                host,
                updater,
                decoration,
                modifier,
                align2,
                shouldWrap2,
                actualtargetSize,
                actualinLine,
                shouldAnimate,
                actualanchorId,
                actualminSize,
                content,
                changed,
                changed1,
                default
            )
        )
    }
}
