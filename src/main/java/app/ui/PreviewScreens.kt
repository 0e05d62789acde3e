/*
 * Routes every composable in this file through one dispatcher. Each top-level function passes its
 * arguments and a fixed selector to dispatch, which reduces the selector by a runtime-derived
 * divisor to pick a body. The bodies build a themed preview holding a boxed styled button, a
 * styled button that remembers its container color, an interactive button that remembers its own
 * interaction source and feeds its highlight state onward, and a text label used as button
 * content. Each composable body works out change bits for its parameters, skips when nothing
 * relevant changed, and hands the runtime a restart lambda carrying the same arguments. Several
 * bodies only forward to another top-level function, which re-enters dispatch with its own
 * selector.
 */
@file:SourceFileMarker

package app.ui

import androidx.compose.ui.tooling.preview.PreviewParameter

/**
 * Preview entry point: forwards the provider-supplied state, the composer and the change flags to
 * dispatch under one fixed selector and ignores the result.
 */
fun buttonPreview(
    @PreviewParameter(provider = ButtonPreviewStateProvider::class) state: ButtonPreviewState,
    composer: Composer,
    changed: Int
) {
    dispatch(332157, state, composer, changed)
}

/**
 * Packs its four arguments for dispatch under its own selector and casts the outcome to
 * UnitValue?; null comes back when the reduced selector matches no case.
 */
fun restartButtonPreviewAccess(state: ButtonPreviewState, changed: Int, composer: Composer, ignoredFlags: Int): UnitValue? {
    return dispatch(637739, state, changed, composer, ignoredFlags) as UnitValue?
}

/**
 * Carries the full styled-button argument list plus change flags, defaults mask and a trailing int
 * to dispatch, returning the cast result.
 */
fun restartStyledButtonAccess(
    text: String,
    onClick: Lambda0<*>,
    modifier: Modifier?,
    enabled: Boolean,
    highlighted: Boolean,
    interactionSource: InteractionSource,
    changed: Int,
    defaults: Int,
    composer: Composer,
    ignoredFlags: Int
): UnitValue? {
    return dispatch(6655, text, onClick, modifier, enabled, highlighted, interactionSource, changed, defaults, composer, ignoredFlags) as UnitValue?
}

/**
 * Same forwarding shape as the styled variant, but with the interactive-button argument list,
 * which has no highlighted flag or interaction source.
 */
fun restartInteractiveButtonAccess(
    text: String,
    onClick: Lambda0<*>,
    modifier: Modifier?,
    enabled: Boolean,
    changed: Int,
    defaults: Int,
    composer: Composer,
    ignoredFlags: Int
): UnitValue? {
    return dispatch(93016, text, onClick, modifier, enabled, changed, defaults, composer, ignoredFlags) as UnitValue?
}

/**
 * Hands the preview state, flags, composer and trailing int to dispatch under its own selector; a
 * non-matching remainder yields null.
 */
fun restartButtonPreview(state: ButtonPreviewState, changed: Int, composer: Composer, ignoredFlags: Int): UnitValue? {
    return dispatch(225872, state, changed, composer, ignoredFlags) as UnitValue?
}

/**
 * Passes the label text and the row scope it is composed in to dispatch, with the composer and
 * change flags.
 */
fun buttonLabelAccess(text: String, rowScope: RowScope, composer: Composer, changed: Int): UnitValue? {
    return dispatch(637744, text, rowScope, composer, changed) as UnitValue?
}

/**
 * Forwards the styled-button restart arguments in the order text, click, modifier, enabled,
 * highlighted, source, changed, defaults, composer, trailing int.
 */
fun restartStyledButton(
    text: String,
    onClick: Lambda0<*>,
    modifier: Modifier?,
    enabled: Boolean,
    highlighted: Boolean,
    interactionSource: InteractionSource,
    changed: Int,
    defaults: Int,
    composer: Composer,
    ignoredFlags: Int
): UnitValue? {
    return dispatch(179367, text, onClick, modifier, enabled, highlighted, interactionSource, changed, defaults, composer, ignoredFlags) as UnitValue?
}

/**
 * Composable interactive button: the change flags and defaults mask follow the composer, which is
 * the order the matching dispatch body reads them in.
 */
fun interactiveButton(
    text: String,
    onClick: Lambda0<UnitValue>,
    modifier: Modifier?,
    enabled: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    dispatch(33216, text, onClick, modifier, enabled, composer, changed, defaults)
}

/**
 * Forwards the interactive-button restart arguments to dispatch; changed and defaults come before
 * the composer here, unlike in interactiveButton.
 */
fun restartInteractiveButton(
    text: String,
    onClick: Lambda0<*>,
    modifier: Modifier?,
    enabled: Boolean,
    changed: Int,
    defaults: Int,
    composer: Composer,
    ignoredFlags: Int
): UnitValue? {
    return dispatch(491586, text, onClick, modifier, enabled, changed, defaults, composer, ignoredFlags) as UnitValue?
}

/**
 * Calls dispatch with an empty argument array and casts the result.
 */
fun emptyClick(): UnitValue? {
    return dispatch(405232) as UnitValue?
}

/**
 * Passes preview state, composer and flags to dispatch and returns its cast result.
 */
fun buttonPreviewContent(state: ButtonPreviewState, composer: Composer, changed: Int): UnitValue? {
    return dispatch(112939, state, composer, changed) as UnitValue?
}

/**
 * Sends label text and row scope through dispatch with the composer and flags.
 */
fun buttonLabel(text: String, rowScope: RowScope, composer: Composer, changed: Int): UnitValue? {
    return dispatch(159437, text, rowScope, composer, changed) as UnitValue?
}

/**
 * Forwards the same three arguments as buttonPreviewContent under a different selector.
 */
fun buttonPreviewContentAccess(state: ButtonPreviewState, composer: Composer, changed: Int): UnitValue? {
    return dispatch(604528, state, composer, changed) as UnitValue?
}

/**
 * Calls dispatch with no arguments under its own selector.
 */
fun emptyClickAccess(): UnitValue? {
    return dispatch(372021) as UnitValue?
}

/**
 * Composable styled button: all six UI arguments come first, then composer, change flags and
 * defaults mask, matching the positions the styled body reads.
 */
fun styledButton(
    text: String,
    onClick: Lambda0<UnitValue>,
    modifier: Modifier?,
    enabled: Boolean,
    highlighted: Boolean,
    interactionSource: InteractionSource,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    dispatch(172720, text, onClick, modifier, enabled, highlighted, interactionSource, composer, changed, defaults)
}

// Holds the bodies of all functions in this file; the selector modulo a runtime key picks the body.
fun dispatch(selector: Int, vararg args: Any?): Any? {
    // Stays null for bodies that only emit UI; forwarding bodies set it to UnitValue.INSTANCE or
    // to the callee's result.
    var result: Any? = null
    // The divisor is a constant xor RuntimeSalt.value(), so which case a wrapper's selector
    // reaches is settled only by that value; a zero divisor makes % throw ArithmeticException, and
    // remainders outside 1 to 16 take the else branch and return null.
    when (selector % (0x866613cd.toInt() xor RuntimeSalt.value())) {
        // Interactive button body: reads text, onClick, modifier, enabled, composer, changed and
        // defaults in the order interactiveButton passes them.
        1 -> {
            val text = args[0] as String
            val onClick = args[1] as Lambda0<UnitValue>
            var modifier = args[2] as Modifier?
            var enabled = args[3] as Boolean
            val composer = args[4] as Composer
            val changed = args[5] as Int
            val defaults = args[6] as Int
            // Opens a restart group so this body can rerun alone; both the execute and the skip
            // path reach endRestartGroup below, which must match this call.
            val restartComposer = composer.startRestartGroup(1390343030)
            ComposerHooks.sourceInformation(
                restartComposer,
                TextDecoder.decode("", (BuildSalt.value() xor 0xffffd8ea.toInt()).toShort())
            )
            var dirty: Int
            // changed + 6 - (changed or 6) equals changed and 6, so text is compared only when the
            // caller left its slot unset; -1 - (-1 - a and -1 - b) is a or b, so 4 (different) or
            // 2 (same) is ORed into changed.
            if (changed + 6 - (changed or 6) == 0) {
                dirty = -1 - (-1 - (if (restartComposer.changed(text)) 4 else 2) and -1 - changed)
            } else {
                dirty = changed
            }
            // Same scheme for onClick in slot 0x30, compared by instance; dirty + bits - (dirty
            // and bits) is dirty or bits, e.g. dirty 6 with bits 16 gives 22.
            if ((changed and 0x30) == 0) {
                val changedBits: Int
                if (restartComposer.changedInstance(onClick)) {
                    changedBits = 32
                } else {
                    changedBits = 16
                }
                dirty = dirty + changedBits - (dirty and changedBits)
            }
            // defaults + 4 - (defaults or 4) is defaults and 4; when set, modifier was omitted, so
            // its whole slot 0x180 is marked and no comparison is made.
            val modifierDefault = defaults + 4 - (defaults or 4)
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if (-1 - (-1 - changed or -1 - 384) == 0) {
                dirty = dirty or (if (restartComposer.changed(modifier)) 256 else 128)
            }
            // Bit 8 of defaults marks an omitted enabled; its slot 0xC00 (3072) is then filled
            // whole instead of compared.
            val enabledDefault = -1 - (-1 - defaults or -1 - 8)
            if (enabledDefault != 0) {
                dirty = -1 - (-1 - dirty and -1 - 3072)
            } else if (-1 - (-1 - changed or -1 - 3072) == 0) {
                dirty = dirty or (if (restartComposer.changedBoolean(enabled)) 2048 else 1024)
            }
            // Holds the enabled value actually used: stays true when enabled was defaulted,
            // otherwise takes the argument.
            var effectiveEnabled = true
            // dirty + 1171 - (0x493 or dirty) is dirty and 0x493; the body skips only when that
            // equals 0x492, i.e. all four slots report same and force bit 0 is clear. Example:
            // dirty 0x492 skips, 0x494 gives 0x490 and runs.
            if (restartComposer.shouldExecute(dirty + 1171 - (0x493 or dirty) != 1170, -1 - (-1 - dirty or -1 - 1))) {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion
                }
                if (enabledDefault == 0) {
                    effectiveEnabled = enabled
                }
                // Trace start is emitted only while tracing is active; the matching traceEventEnd
                // after the child call checks the same condition.
                if (ComposerHooks.isTraceInProgress()) {
                    val traceSaltA = TraceSalt.value()
                    val traceSaltB = TraceSalt.value()
                    ComposerHooks.traceEventStart(
                        1390343030, dirty, -1,
                        TraceDecoder.decodeTwoKeys(
                            "",
                            ((16656.inv() and traceSaltA) or (traceSaltA.inv() and 0x4110)).toShort(),
                            ((15855.inv() and traceSaltB) or (traceSaltB.inv() and 0x3def)).toShort()
                        )
                    )
                }
                // Builds the marker label per code point: each goes through its GlyphMapper, the
                // key is added three times in all, the index is added, and the sum is mapped back.
                val markerSalt = RuntimeSalt.value()
                val markerKey = ((20196.inv() and markerSalt) or (markerSalt.inv() and 0x4ee4)).toShort()
                val markerCodes = IntArray("".length)
                val markerCursor = CodePointCursor("")
                var markerIndex = 0
                while (markerCursor.hasNext()) {
                    val codePoint = markerCursor.nextCodePoint()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    val code = mapper.toCode(codePoint)
                    var total = markerKey.toInt()
                    var addend = markerKey.toInt()
                    // Int addition done with xor and carry: 5 plus 3 steps through (6,2), (4,4),
                    // (0,8) and ends at 8.
                    while (addend != 0) {
                        val sum = total xor addend
                        addend = (total and addend) shl 1
                        total = sum
                    }
                    var secondAddend = markerKey.toInt()
                    while (secondAddend != 0) {
                        val sum = total xor secondAddend
                        secondAddend = (total and secondAddend) shl 1
                        total = sum
                    }
                    // (a and b) + (a or b) equals a + b, e.g. 6 and 3 give 2 + 7 = 9, so this is
                    // three times the key plus the index.
                    val shifted = (total and markerIndex) + (total or markerIndex)
                    markerCodes[markerIndex] = mapper.fromCode((shifted and code) + (shifted or code))
                    markerIndex++
                }
                ComposerHooks.sourceInformationMarkerStart(restartComposer, 384827837, String(markerCodes, 0, markerIndex))
                // Remembers one InteractionSource per call site: created only when the slot still
                // holds the empty marker on first composition, then reused.
                var remembered = restartComposer.rememberedValue()
                if (remembered === Composer.Companion.emptyValue()) {
                    remembered = InteractionSourceFactory.create()
                    restartComposer.updateRememberedValue(remembered)
                }
                // The cast assumes this slot only ever holds the source stored just above.
                val interactionSource = remembered as InteractionSource
                ComposerHooks.sourceInformationMarkerEnd(restartComposer)
                // Collects the highlight state of the remembered source and reads it as a Boolean
                // through readBooleanState.
                val highlighted = readBooleanState(InteractionStates.collectHighlighted(interactionSource, restartComposer, 6))
                // Flags for styledButton: text bits (dirty and 14) are kept, 0x30000 marks the
                // interaction-source slot static since it is the remembered instance, onClick bits
                // come from dirty and 112, modifier (0x380) and enabled (0x1C00) pass through, and
                // the highlighted slot stays zero so styledButton compares it itself.
                val textBits = -1 - (-1 - dirty or -1 - 14)
                val withDefaults = textBits + 196608 - (textBits and 0x30000)
                val onClickBits = -1 - (-1 - dirty or -1 - 112)
                styledButton(
                    text, onClick, modifier, effectiveEnabled, highlighted, interactionSource, restartComposer,
                    (withDefaults + onClickBits - (withDefaults and onClickBits)) or (0x380 and dirty) or (-1 - (-1 - dirty or -1 - 7168)),
                    0
                )
                if (ComposerHooks.isTraceInProgress()) {
                    ComposerHooks.traceEventEnd()
                }
                // Writes the resolved enabled back so the restart lambda captures the value used;
                // on the skip path the original argument stays.
                enabled = effectiveEnabled
            } else {
                // Keeps this group's previous output when its inputs count as unchanged.
                restartComposer.skipToGroupEnd()
            }
            // A non-null scope gets a lambda holding the original arguments, change flags and
            // defaults, so a later rerun of this group starts from the same inputs.
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(InteractiveButtonRestart(text, onClick, modifier, enabled, changed, defaults, 0))
            }
        }
        // Styled button body: reads text, onClick, modifier, enabled, highlighted,
        // interactionSource, composer, changed and defaults.
        2 -> {
            val text = args[0] as String
            val onClick = args[1] as Lambda0<UnitValue>
            var modifier = args[2] as Modifier?
            var enabled = args[3] as Boolean
            val highlighted = args[4] as Boolean
            val interactionSource = args[5] as InteractionSource
            val composer = args[6] as Composer
            val changed = args[7] as Int
            val defaults = args[8] as Int
            val restartComposer = composer.startRestartGroup(-2064347531)
            val nameSaltA = LabelSalt.value()
            val nameSaltB = LabelSalt.value()
            ComposerHooks.sourceInformation(
                restartComposer,
                NameDecoder.decodeTwoKeys(
                    "",
                    (((-20026).inv() and nameSaltA) or (nameSaltA.inv() and 0x4e39.inv())).toShort(),
                    ((nameSaltB or 0xffff8d76.toInt()) and (nameSaltB.inv() or (-29322).inv())).toShort()
                )
            )
            var dirty: Int
            // Slot checks mirror the interactive body: text in mask 6, onClick in 0x30 by
            // instance, modifier in 0x180 and enabled in 0xC00 unless defaulted.
            if ((changed and 6) == 0) {
                val textBits: Int
                if (restartComposer.changed(text)) {
                    textBits = 4
                } else {
                    textBits = 2
                }
                dirty = textBits + changed - (textBits and changed)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = -1 - (-1 - dirty and -1 - (if (restartComposer.changedInstance(onClick)) 32 else 16))
            }
            val modifierDefault = defaults and 4
            if (modifierDefault != 0) {
                dirty = -1 - (-1 - dirty and -1 - 384)
            } else if (-1 - (-1 - changed or -1 - 384) == 0) {
                val modifierBits: Int
                if (restartComposer.changed(modifier)) {
                    modifierBits = 256
                } else {
                    modifierBits = 128
                }
                dirty = dirty + modifierBits - (dirty and modifierBits)
            }
            val enabledDefault = -1 - (-1 - defaults or -1 - 8)
            if (enabledDefault != 0) {
                dirty = -1 - (-1 - dirty and -1 - 3072)
            } else if (changed + 3072 - (changed or 0xc00) == 0) {
                dirty = -1 - (-1 - dirty and -1 - (if (restartComposer.changedBoolean(enabled)) 2048 else 1024))
            }
            // Highlighted uses slot 0x6000 (24576), writing 16384 when different and 8192 when
            // same.
            if (-1 - (-1 - changed or -1 - 24576) == 0) {
                dirty = -1 - (-1 - dirty and -1 - (if (restartComposer.changedBoolean(highlighted)) 16384 else 8192))
            }
            // interactionSource uses slot 0x30000, writing 131072 when different and 65536 when
            // same; a caller that marks it static skips the comparison.
            if (-1 - (-1 - 196608 or -1 - changed) == 0) {
                dirty = -1 - (-1 - dirty and -1 - (if (restartComposer.changed(interactionSource)) 131072 else 65536))
            }
            // Skips only when dirty and 0x12493 equals 0x12492, meaning all six slots report same
            // and bit 0 is clear.
            if (restartComposer.shouldExecute((0x12493 and dirty) != 74898, dirty + 1 - (1 or dirty))) {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion
                }
                // Here enabled is overwritten in place, so the restart lambda receives true for a
                // defaulted enabled.
                if (enabledDefault != 0) {
                    enabled = true
                }
                if (ComposerHooks.isTraceInProgress()) {
                    val traceSaltA = ColorSalt.value()
                    val traceSaltB = ColorSalt.value()
                    ComposerHooks.traceEventStart(
                        -2064347531, dirty, -1,
                        LabelDecoder.decodeTwoKeys(
                            "",
                            ((traceSaltA or 0xffffb90f.toInt()) and (traceSaltA.inv() or (-18161).inv())).toShort(),
                            ((traceSaltB or 0xffffa178.toInt()) and (traceSaltB.inv() or (-24200).inv())).toShort()
                        )
                    )
                }
                // Theme lookup label: key plus index, computed as (key and i) + (key or i), is
                // added to each mapped code point.
                val themeSalt = ColorSalt.value()
                val themeKey = ((themeSalt or 0xffff9573.toInt()) and (themeSalt.inv() or (-27277).inv())).toShort()
                val themeCodes = IntArray("".length)
                val themeCursor = CodePointCursor("")
                var themeIndex = 0
                while (themeCursor.hasNext()) {
                    val codePoint = themeCursor.nextCodePoint()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    val code = mapper.toCode(codePoint)
                    val shifted = (themeKey.toInt() and themeIndex) + (themeKey.toInt() or themeIndex)
                    themeCodes[themeIndex] = mapper.fromCode((shifted and code) + (shifted or code))
                    themeIndex++
                }
                val themeInfo = String(themeCodes, 0, themeIndex)
                // Current theme colors and shapes are read with the same group key 2023513938 and
                // the same label, then cast to their theme types.
                val colors = ThemeLocals.currentColors(2023513938, restartComposer, restartComposer, themeInfo) as ThemeColors
                val shapes = ThemeLocals.currentShapes(2023513938, restartComposer, restartComposer, themeInfo) as ThemeShapes
                ComposerHooks.sourceInformationMarkerStart(
                    restartComposer, 436923600,
                    KeyedDecoder.decode("", (ThemeSalt.value() xor 0x74b1).toShort())
                )
                // highlightChanged is 1 only when the highlighted slot (0xE000) equals 16384, the
                // value written when the composer saw a new highlighted value.
                val highlightChanged = if ((0xe000 and dirty) == 16384) 1 else 0
                var remembered = restartComposer.rememberedValue()
                // The container color is recomputed on first composition or when highlighted
                // changed: highlight color when true, base color when false. The highlight flag is
                // the only key for this remembered value.
                if (highlightChanged != 0 || remembered === Composer.Companion.emptyValue()) {
                    remembered = ColorValue.box(
                        if (highlighted) colors.palette().highlightColor()
                        else colors.palette().baseColor()
                    )
                    restartComposer.updateRememberedValue(remembered)
                }
                val containerColor = (remembered as ColorValue).unbox()
                ComposerHooks.sourceInformationMarkerEnd(restartComposer)
                val shape = ShapeAdapter.toShape(shapes.buttonShape())
                // Starts from the default button colors and replaces container, content, disabled
                // container and disabled content colors, the container coming from the remembered
                // value.
                val buttonColors = ButtonDefaultsHolder.INSTANCE.defaultColors(restartComposer, ButtonDefaultsHolder.STABLE)
                    .copy(
                        containerColor, colors.palette().contentColor(),
                        colors.palette().disabledContainerColor(), colors.palette().disabledContentColor()
                    )
                // Wraps the label body in a remembered composable lambda keyed 1564852837 that
                // captures text; the label body uses the same key for its trace start.
                val content = ComposableLambdas.remember(1564852837, true, ButtonLabelContent(text, 0), restartComposer, 54)
                // dirty shr 3 moves each slot down one parameter because button has no text
                // argument: onClick lands in 0xE, modifier in 0x70, enabled in 0x380; 805306368
                // (0x30000000) marks the content lambda slot static.
                val shifted = dirty shr 3
                val lowBits = (shifted and 0x380) or
                    ((-1 - (-1 - (shifted + 14 - (0xe or shifted)) and -1 - 805306368)) or (shifted + 112 - (0x70 or shifted)))
                // dirty shl 9 moves the interactionSource slot from bits 16–18 to bits 25–27, kept
                // by mask 0xE000000; e.g. 65536 becomes 33554432.
                val highBits = -1 - (-1 - (dirty shl 9) or -1 - 234881024)
                // The defaults mask 224 sets bits 32, 64 and 128, matching the three null
                // arguments in positions five to seven, so button fills those itself.
                ButtonComposable.button(
                    onClick, modifier, enabled, shape, buttonColors, null, null, null, interactionSource,
                    content as Lambda3, restartComposer, lowBits + highBits - (lowBits and highBits), 224
                )
                if (ComposerHooks.isTraceInProgress()) {
                    ComposerHooks.traceEventEnd()
                }
            } else {
                restartComposer.skipToGroupEnd()
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(
                    StyledButtonRestart(text, onClick, modifier, enabled, highlighted, interactionSource, changed, defaults, 0)
                )
            }
        }
        // Reads an observed state and casts its value to Boolean; a value of another type throws
        // ClassCastException.
        3 -> result = (args[0] as ObservedState<*>).getValue() as Boolean
        // Restart path for the interactive button: ORs 1 into changed to force a run, passes it
        // through ChangedFlags.update and calls interactiveButton, which re-enters dispatch; the
        // trailing int is cast but unused.
        4 -> {
            val text = args[0] as String
            val onClick = args[1] as Lambda0<UnitValue>
            val modifier = args[2] as Modifier?
            val enabled = args[3] as Boolean
            val changed = args[4] as Int
            val defaults = args[5] as Int
            val composer = args[6] as Composer
            args[7] as Int
            interactiveButton(text, onClick, modifier, enabled, composer, ChangedFlags.update(changed or 1), defaults)
            result = UnitValue.INSTANCE
        }
        // Button label body, run in the button's row scope; text is the only outside value it
        // reads.
        5 -> {
            val text = args[0] as String
            val rowScope = args[1] as RowScope
            val composer = args[2] as Composer
            val changed = args[3] as Int
            val infoSaltA = BuildSalt.value()
            val infoSaltB = BuildSalt.value()
            ComposerHooks.sourceInformation(
                composer,
                InfoDecoder.decodeTwoKeys(
                    "",
                    (((-6424).inv() and infoSaltA) or (infoSaltA.inv() and 0x1917.inv())).toShort(),
                    (((-25606).inv() and infoSaltB) or (infoSaltB.inv() and 0x6405.inv())).toShort()
                )
            )
            // Runs unless changed and 0x11 equals 16, meaning bit 4 reports same and force bit 0
            // is clear.
            if (composer.shouldExecute((changed and 0x11) != 16, -1 - (-1 - changed or -1 - 1))) {
                if (ComposerHooks.isTraceInProgress()) {
                    val baseKey = (LayoutSalt.value() xor 0xffffa990.toInt()).toShort()
                    val stepSalt = LayoutSalt.value()
                    val stepKey = (((-9888).inv() and stepSalt) or (stepSalt.inv() and 0x269f.inv())).toShort()
                    // Trace label: subtracts base key plus index from each mapped code point and
                    // adds the step key through the carry loop.
                    val traceCodes = IntArray("".length)
                    val traceCursor = CodePointCursor("")
                    var traceIndex = 0
                    while (traceCursor.hasNext()) {
                        val codePoint = traceCursor.nextCodePoint()
                        val mapper = GlyphMapper.forCodePoint(codePoint)
                        var value = mapper.toCode(codePoint) - (baseKey + traceIndex)
                        var carry = stepKey.toInt()
                        while (carry != 0) {
                            val sum = value xor carry
                            carry = (value and carry) shl 1
                            value = sum
                        }
                        traceCodes[traceIndex] = mapper.fromCode(value)
                        traceIndex++
                    }
                    ComposerHooks.traceEventStart(1564852837, changed, -1, String(traceCodes, 0, traceIndex))
                }
                // Emits the text with every optional argument defaulted: 131070 is 0x1FFFE, bits 1
                // through 16, one per argument after text.
                TextComposable.text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
                if (ComposerHooks.isTraceInProgress()) {
                    ComposerHooks.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            result = UnitValue.INSTANCE
        }
        // Restart path for the styled button: forces bit 0 the same way before calling
        // styledButton again.
        6 -> {
            val text = args[0] as String
            val onClick = args[1] as Lambda0<UnitValue>
            val modifier = args[2] as Modifier?
            val enabled = args[3] as Boolean
            val highlighted = args[4] as Boolean
            val interactionSource = args[5] as InteractionSource
            val changed = args[6] as Int
            val defaults = args[7] as Int
            val composer = args[8] as Composer
            args[9] as Int
            styledButton(
                text, onClick, modifier, enabled, highlighted, interactionSource, composer,
                ChangedFlags.update(changed or 1), defaults
            )
            result = UnitValue.INSTANCE
        }
        // Preview body: compares the state in slot 6, themes the content and registers a restart
        // carrying the original flags.
        7 -> {
            val state = args[0] as ButtonPreviewState
            val composer = args[1] as Composer
            val changed = args[2] as Int
            val restartComposer = composer.startRestartGroup(1986008087)
            // Label loop: subtracts key plus index from each mapped code point; the index advances
            // by a carry loop that adds 1.
            val infoKey = (RuntimeSalt.value() xor 0x2dc6).toShort()
            val infoCodes = IntArray("".length)
            val infoCursor = CodePointCursor("")
            var infoIndex = 0
            while (infoCursor.hasNext()) {
                val codePoint = infoCursor.nextCodePoint()
                val mapper = GlyphMapper.forCodePoint(codePoint)
                val code = mapper.toCode(codePoint)
                var offset = infoKey.toInt()
                var carry = infoIndex
                while (carry != 0) {
                    val sum = offset xor carry
                    carry = (offset and carry) shl 1
                    offset = sum
                }
                infoCodes[infoIndex] = mapper.fromCode(code - offset)
                var increment = 1
                while (increment != 0) {
                    val sum = infoIndex xor increment
                    increment = (infoIndex and increment) shl 1
                    infoIndex = sum
                }
            }
            ComposerHooks.sourceInformation(restartComposer, String(infoCodes, 0, infoIndex))
            val dirty: Int
            if (-1 - (-1 - changed or -1 - 6) == 0) {
                val stateBits: Int
                if (restartComposer.changed(state)) {
                    stateBits = 4
                } else {
                    stateBits = 2
                }
                dirty = stateBits + changed - (stateBits and changed)
            } else {
                dirty = changed
            }
            // Runs unless dirty and 3 equals 2, meaning state is the same and no run was forced.
            if (restartComposer.shouldExecute((3 and dirty) != 2, 1 and dirty)) {
                if (ComposerHooks.isTraceInProgress()) {
                    ComposerHooks.traceEventStart(
                        1986008087, dirty, -1,
                        TagDecoder.decode("", (LabelSalt.value() xor 0xffff805b.toInt()).toShort())
                    )
                }
                // Passes two false flags, a remembered lambda capturing state, change flags 384
                // and defaults 3; the lambda key -2021648974 equals the trace key of the content
                // body.
                ThemeWrapper.theme(
                    false, false,
                    ComposableLambdas.remember(-2021648974, true, ButtonPreviewBody(state, 0), restartComposer, 54) as Lambda2,
                    restartComposer, 384, 3
                )
                if (ComposerHooks.isTraceInProgress()) {
                    ComposerHooks.traceEventEnd()
                }
            } else {
                restartComposer.skipToGroupEnd()
            }
            val scope = restartComposer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ButtonPreviewRestart(state, changed, 0))
            }
        }
        // Preview content body: a box that fills the width, wraps its content and is clipped to
        // the theme's container shape, holding one styled button.
        8 -> {
            val state = args[0] as ButtonPreviewState
            val composer = args[1] as Composer
            val changed = args[2] as Int
            val infoSalt = LabelSalt.value()
            val infoKey = (((-4313).inv() and infoSalt) or (infoSalt.inv() and 0x10d8.inv())).toShort()
            val infoCodes = IntArray("".length)
            val infoCursor = CodePointCursor("")
            var infoIndex = 0
            while (infoCursor.hasNext()) {
                val codePoint = infoCursor.nextCodePoint()
                val mapper = GlyphMapper.forCodePoint(codePoint)
                val code = mapper.toCode(codePoint)
                // Each code point subtracts a table key xor (key plus index); the modulo cycles
                // the index through KEYS.
                val tableKey = KeyedDecoder.KEYS[infoIndex % KeyedDecoder.KEYS.size]
                var offset = infoKey.toInt()
                var carry = infoIndex
                while (carry != 0) {
                    val sum = offset xor carry
                    carry = (offset and carry) shl 1
                    offset = sum
                }
                infoCodes[infoIndex] = mapper.fromCode(code - (tableKey.toInt() xor offset))
                infoIndex = (infoIndex and 1) + (infoIndex or 1)
            }
            ComposerHooks.sourceInformation(composer, String(infoCodes, 0, infoIndex))
            // changed + 3 - (3 or changed) is changed and 3; the body skips when that is 2.
            if (composer.shouldExecute(changed + 3 - (3 or changed) != 2, -1 - (-1 - changed or -1 - 1))) {
                if (ComposerHooks.isTraceInProgress()) {
                    val traceSalt = ThemeSalt.value()
                    ComposerHooks.traceEventStart(
                        -2021648974, changed, -1,
                        TextDecoder.decodeTwoKeys(
                            "",
                            ((traceSalt or 0x69a) and (traceSalt.inv() or 1690.inv())).toShort(),
                            (ThemeSalt.value() xor 0x6790).toShort()
                        )
                    )
                }
                val shapeSaltA = ThemeSalt.value()
                val shapeSaltB = ThemeSalt.value()
                val shapes = ThemeLocals.currentShapes(
                    2023513938, composer, composer,
                    SourceDecoder.decodeTwoKeys(
                        "",
                        ((shapeSaltA or 0x74ce) and (shapeSaltA.inv() or 29902.inv())).toShort(),
                        ((5145.inv() and shapeSaltB) or (shapeSaltB.inv() and 0x1419)).toShort()
                    )
                ) as ThemeShapes
                val modifierCompanion = Modifier.Companion
                // Modifier chain is fill, then wrapContent, then clip to containerShape, applied
                // in that order to the companion.
                val boxModifier = ClipModifiers.clip(
                    SizeModifiers.wrapContent(SizeModifiers.fill(modifierCompanion, 0.0f, 1, null), null, false, 3, null),
                    shapes.containerShape()
                )
                val policySalt = LayoutSalt.value()
                val policyKey = (((-24480).inv() and policySalt) or (policySalt.inv() and 0x5f9f.inv())).toShort()
                val policyCodes = IntArray("".length)
                val policyCursor = CodePointCursor("")
                var policyIndex = 0
                while (policyCursor.hasNext()) {
                    val codePoint = policyCursor.nextCodePoint()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    policyCodes[policyIndex] = mapper.fromCode(mapper.toCode(codePoint) - (policyKey + policyKey + policyIndex))
                    policyIndex++
                }
                ComposerHooks.sourceInformationMarkerStart(composer, 733328855, String(policyCodes, 0, policyIndex))
                val alignment = AlignmentHolder.ALIGNMENT
                val nameSalt = LayoutSalt.value()
                val nameKey = (((-2548).inv() and nameSalt) or (nameSalt.inv() and 0x9f3.inv())).toShort()
                val nameCodes = IntArray("".length)
                val nameCursor = CodePointCursor("")
                var nameIndex = 0
                while (nameCursor.hasNext()) {
                    val codePoint = nameCursor.nextCodePoint()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    nameCodes[nameIndex] = mapper.fromCode(mapper.toCode(codePoint) - (nameKey.toInt() xor nameIndex))
                    nameIndex = (nameIndex and 1) + (nameIndex or 1)
                }
                val measurePolicy = BoxHelpers.measurePolicy(-1323940314, composer, alignment, String(nameCodes, 0, nameIndex), false)
                val compositeKeyHash = CompositeKeys.currentHash(composer, 0)
                val localMap = composer.currentCompositionLocalMap()
                val materializedModifier = ModifierMaterializer.materialize(composer, boxModifier)
                val nodeCompanion = UiNode.Companion
                val nodeFactory: Lambda0<UiNode> = nodeCompanion.nodeFactory()
                val nodeSalt = ColorSalt.value()
                ComposerHooks.sourceInformationMarkerStart(
                    composer, -692256719,
                    SourceDecoder.decode("", ((nodeSalt or 0xfffff113.toInt()) and (nodeSalt.inv() or (-3821).inv())).toShort())
                )
                // Node emission needs an applier; a missing one is reported through invalidApplier
                // before the node starts.
                if (composer.applier() == null) {
                    CompositeKeys.invalidApplier()
                }
                composer.startReusableNode()
                // On insertion a new node comes from the factory; on recomposition the existing
                // node is reused.
                if (composer.inserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val updater = Updater.of(composer)
                val setCompositeKeyHash = BoxHelpers.applyPolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
                // The composite key hash is written on insertion or when it differs from the
                // remembered one.
                if (updater.inserting() || !Equality.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                    BoxHelpers.applyHash(setCompositeKeyHash, compositeKeyHash, updater, compositeKeyHash)
                }
                Updater.set(updater, materializedModifier, nodeCompanion.setModifier())
                val scopeSalt = TraceSalt.value()
                val scopeKey = ((scopeSalt or 0x4caa) and (scopeSalt.inv() or 19626.inv())).toShort()
                val scopeMask = (TraceSalt.value() xor 0xb98).toShort()
                val scopeCodes = IntArray("".length)
                val scopeCursor = CodePointCursor("")
                var scopeIndex = 0
                while (scopeCursor.hasNext()) {
                    val codePoint = scopeCursor.nextCodePoint()
                    val mapper = GlyphMapper.forCodePoint(codePoint)
                    var code = mapper.toCode(codePoint)
                    // Starts from key plus index and adds the code point with the carry loop, then
                    // adds the mask as (a and b) + (a or b).
                    var total = (scopeKey.toInt() and scopeIndex) + (scopeKey.toInt() or scopeIndex)
                    while (code != 0) {
                        val sum = total xor code
                        code = (total and code) shl 1
                        total = sum
                    }
                    scopeCodes[scopeIndex] = mapper.fromCode((total and scopeMask.toInt()) + (total or scopeMask.toInt()))
                    var increment = 1
                    while (increment != 0) {
                        val sum = scopeIndex xor increment
                        increment = (scopeIndex and increment) shl 1
                        scopeIndex = sum
                    }
                }
                ComposerHooks.sourceInformationMarkerStart(composer, -2146730711, String(scopeCodes, 0, scopeIndex))
                val boxScope = BoxScopeHolder.INSTANCE
                ComposerHooks.sourceInformationMarkerStart(
                    composer, -1296674752,
                    TextDecoder.decode("", (TraceSalt.value() xor 0x1ec8).toShort())
                )
                // Enabled and highlighted are read from the preview state on every run of this
                // body.
                val enabled = state.isEnabled()
                val highlighted = state.isHighlighted()
                val rememberSalt = LabelSalt.value()
                val rememberInfo = TraceDecoder.decodeTwoKeys(
                    "",
                    (((-747).inv() and rememberSalt) or (rememberSalt.inv() and 0x2ea.inv())).toShort(),
                    (LabelSalt.value() xor 0xffffb690.toInt()).toShort()
                )
                ComposerHooks.sourceInformationMarkerStart(composer, 928009055, rememberInfo)
                // Each rememberedValue call reads the next remembered slot, so the source lookup
                // and the click lookup below rely on staying in this order.
                var rememberedSource = composer.rememberedValue()
                val composerCompanion: ComposerCompanion = Composer.Companion
                if (rememberedSource === composerCompanion.emptyValue()) {
                    rememberedSource = InteractionSourceFactory.create()
                    composer.updateRememberedValue(rememberedSource)
                }
                val interactionSource = rememberedSource as InteractionSource
                ComposerHooks.sourceInformationMarkerEnd(composer)
                val buttonModifier = SizeModifiers.fill(modifierCompanion, 0.0f, 1, null)
                ComposerHooks.sourceInformationMarkerStart(composer, 928005114, rememberInfo)
                var rememberedClick = composer.rememberedValue()
                if (rememberedClick === composerCompanion.emptyValue()) {
                    // The click handler is an IndexedLambda with index 23, created once and reused
                    // after that.
                    rememberedClick = IndexedLambda(23)
                    composer.updateRememberedValue(rememberedClick)
                }
                val onClick = rememberedClick as Lambda0<UnitValue>
                ComposerHooks.sourceInformationMarkerEnd(composer)
                val labelSalt = TraceSalt.value()
                // Flags 197046 (0x301B6) mark text, onClick, modifier and interactionSource static
                // and leave enabled and highlighted at zero, so styledButton compares those two.
                styledButton(
                    LabelDecoder.decode("", ((labelSalt or 0x1b44) and (labelSalt.inv() or 6980.inv())).toShort()),
                    onClick, buttonModifier, enabled, highlighted, interactionSource, composer, 197046, 0
                )
                // Closes the box through endBox; a trace end is emitted only when it returns true.
                if (BoxHelpers.endBox(composer, composer, composer, composer, composer)) {
                    ComposerHooks.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            result = UnitValue.INSTANCE
        }
        // Does nothing beyond returning UnitValue.INSTANCE.
        9 -> result = UnitValue.INSTANCE
        // Restart path for the preview: forces bit 0 and calls buttonPreview again.
        10 -> {
            val state = args[0] as ButtonPreviewState
            val changed = args[1] as Int
            val composer = args[2] as Composer
            args[3] as Int
            buttonPreview(state, composer, ChangedFlags.update(changed or 1))
            result = UnitValue.INSTANCE
        }
        // Cases 11 to 16 forward to top-level functions, each of which calls dispatch again with
        // its own selector, reduced by the same divisor.
        11 -> result = restartButtonPreview(args[0] as ButtonPreviewState, args[1] as Int, args[2] as Composer, args[3] as Int)
        12 -> result = restartStyledButton(
            args[0] as String, args[1] as Lambda0<*>, args[2] as Modifier?, args[3] as Boolean, args[4] as Boolean,
            args[5] as InteractionSource, args[6] as Int, args[7] as Int, args[8] as Composer, args[9] as Int
        )
        13 -> result = emptyClick()
        14 -> result = restartInteractiveButton(
            args[0] as String, args[1] as Lambda0<*>, args[2] as Modifier?, args[3] as Boolean, args[4] as Int,
            args[5] as Int, args[6] as Composer, args[7] as Int
        )
        15 -> result = buttonPreviewContent(args[0] as ButtonPreviewState, args[1] as Composer, args[2] as Int)
        16 -> result = buttonLabel(args[0] as String, args[1] as RowScope, args[2] as Composer, args[3] as Int)
        else -> return null
    }
    // Bodies that only emit UI leave result null, so their callers' casts to UnitValue? give null.
    return result
}

/**
 * Sends the observed state through dispatch and casts the answer to Boolean; a null or non-Boolean
 * result throws.
 */
fun readBooleanState(state: ObservedState<Boolean>): Boolean {
    return dispatch(584587, state) as Boolean
}
