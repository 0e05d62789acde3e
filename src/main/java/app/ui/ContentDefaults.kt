/*
 * Declares shared padding and spacing values and a render function that resolves defaulted
 * arguments and passes the content to ContentFrame.layout. render opens a restart group on
 * composer and records source information. It then folds each argument's change state into a dirty
 * mask. If nothing differs, it skips the group; otherwise it fills in defaults and lays out a
 * remembered RenderContent built from the resolved arguments. On exit it registers a RenderRestart
 * holding the resolved values and the original changed and defaults flags, so a restart calls back
 * with the same inputs.
 */
@file:JvmName("ContentDefaults")

package app.ui

/**
 * Only bottom (8) and end (6) are given; the other sides take whatever paddingOf supplies.
 */
val defaultPadding: Density2 = paddingOf(bottom = DpValue.of(8f), end = DpValue.of(6f))

val spacing8: Float = DpValue.of(8f)
val spacing12: Float = DpValue.of(12f)

fun render(
    onAction: ValueProducer<UnitResult>,
    label: BinaryFunction2<UiComposer, Int, UnitResult>,
    modifier: UiModifier,
    trailing: BinaryFunction2<UiComposer, Int, UnitResult>?,
    arrangement: ArrangementSpec,
    spacing: Float,
    listener: ChangeListener2,
    options: TransitionOptions,
    content: TernaryFunction<WeightScope, UiComposer, Int, UnitResult>,
    composer: UiComposer,
    changed: Int,
    defaults: Int,
) {
    // These copies receive the defaults resolved below, and they are what RenderRestart captures,
    // so a restart replays resolved values rather than the raw arguments.
    var currentOptions = options
    var currentListener = listener
    var currentArrangement = arrangement
    var currentTrailing = trailing
    var currentModifier = modifier
    var currentSpacing = spacing
    val group = composer.startRestartGroup(-36517340)
    val seed = (SeedSource2.next() xor 0x5559).toShort()
    val codes = IntArray("".length)
    val reader = CodePointReader("")
    var index = 0
    // Decodes the source information one code point at a time.
    while (reader.hasNext()) {
        val codePoint = reader.nextCodePoint()
        val mapper = CharMapper.forCodePoint(codePoint)
        // Each code point is lowered by three times seed plus its index; seed comes from
        // SeedSource2 on every call.
        codes[index] = mapper.encode(mapper.decode(codePoint) - (seed + seed + seed + index))
        index++
    }
    ComposeTracing.sourceInformation(group, String(codes, 0, index))
    // Collects per-argument change bits; defaulted arguments count as static.
    var dirty: Int
    // Each argument owns a slot in dirty: onAction bits 1-2, label 4-5, modifier 7-8, and each
    // later argument three bits higher. Within a slot the low bit (2, 16, 128, ...) means
    // unchanged or static and the high bit (4, 32, 256, ...) means changed; bits already set in
    // changed are kept without asking group.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (group.changedInstance(onAction)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.changedInstance(label)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.changed(modifier)) 256 else 128)
    }
    val trailingDefault = defaults and 8
    if (trailingDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.changedInstance(trailing)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // arrangement has no separate defaulted branch: when defaulted it is reported unchanged
        // (8192) without calling group.changed, and listener below works the same way (524288).
        dirty = dirty or (if ((defaults and 0x10) == 0 && group.changed(arrangement)) 16384 else 8192)
    }
    val spacingDefault = defaults and 0x20
    if (spacingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (group.changed(spacing)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && group.changed(listener)) 1048576 else 524288)
    }
    val optionsDefault = defaults and 0x80
    if (optionsDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (group.changed(options)) 8388608 else 4194304)
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 0x6000000
    } else if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if (group.changedInstance(content)) 67108864 else 33554432)
    }
    // 0x2492493 picks bit 0 plus the low bit of every slot. The test passes only when bit 0 is
    // clear and each slot has its low bit set (2 or 6 in onAction's slot, never 4 alone), and even
    // then only if group.skipping holds.
    if ((dirty and 0x2492493) == 38347922 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        group.startDefaults()
        // With bit 0 of changed set and defaults still valid, the defaults group is skipped and
        // the passed values stand; the arrangement and listener slots are still cleared when those
        // were defaulted.
        if ((changed and 1) != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
            if ((defaults and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = UiModifier.Companion
            }
            if (trailingDefault != 0) {
                currentTrailing = null
            }
            if ((defaults and 0x10) != 0) {
                currentArrangement = FieldDefaults.arrangement(group, 6)
                dirty = dirty and 0xe000.inv()
            }
            if (spacingDefault != 0) {
                currentSpacing = FieldDefaults.defaultSpacing()
            }
            if ((defaults and 0x40) != 0) {
                currentListener = FieldDefaults.listener(group, 6)
                dirty = dirty and 0x380000.inv()
            }
            if (optionsDefault != 0) {
                currentOptions = TransitionOptions(enabled = false)
            }
        }
        group.endDefaults()
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventStart(
                -36517340, dirty, -1,
                StringDecoder3.decrypt(
                    "",
                    (SeedSource3.next() xor 0xffffaad9.toInt()).toShort(),
                    (SeedSource3.next() xor 0xffffc1a0.toInt()).toShort()
                )
            )
        }
        // The flags passed on keep onAction's bits (dirty and 0xe), add a fixed 0xc00 and move
        // options' slot down by 15 bits, e.g. 0x800000 becomes 0x100.
        ContentFrame.layout(
            onAction,
            currentModifier.withDefaults(),
            currentOptions,
            ComposableLambdas.remember(
                -10625622, true,
                RenderContent(currentArrangement, currentListener, currentSpacing, content, currentTrailing, label),
                group, 54
            ),
            group,
            (dirty and 0xe) or 0xc00 or ((dirty shr 15) and 0x380),
            0,
        )
        if (ComposeTracing.isTraceInProgress()) {
            ComposeTracing.traceEventEnd()
        }
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        scope.updateScope(
            RenderRestart(
                onAction, label, currentModifier, currentTrailing, currentArrangement,
                currentSpacing, currentListener, currentOptions, content, changed, defaults
            )
        )
    }
}
