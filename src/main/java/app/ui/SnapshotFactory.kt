/*
 * Holds one object's entry points for UI content and item and task handling. Most methods pass
 * their arguments to `dispatch` with a fixed integer key and cast what comes back. A few call an
 * implementation directly, and the restart variants set bit 0 of their `changed` words first.
 * `itemGrid` is the one worked-out body: it builds per-argument change bits, runs or skips its
 * group, picks a box alignment from item count, compactness and orientation, and registers an
 * `ItemGridRestart` so the group can run again with the same arguments.
 */
package app.ui

import android.content.res.Configuration

object SnapshotFactory {

    /**
     * The cast to `OperationResult` throws `ClassCastException` if `dispatch` returns any other
     * type for this key; `merge` works the same way with its own key.
     */
    fun combine(first: Operand, second: Operand): OperationResult {
        return dispatch(485002, first, second) as OperationResult
    }

    /**
     * Passes every argument unchanged to `applyFullRestart`, which does the flag handling.
     */
    fun applyFullRestartAccessor(
        flag: Boolean,
        text: String,
        items: List<Any?>,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        thirdCallback: Function1<Any?, Any?>,
        secondFlag: Boolean,
        secondItems: List<Any?>,
        fourthCallback: Function1<Any?, Any?>,
        secondText: String,
        thirdItems: List<Any?>,
        fourthItems: List<Any?>,
        fifthCallback: Function1<Any?, Any?>,
        modifier: Modifier3?,
        color: Color2?,
        changed: Int,
        changed1: Int,
        defaults: Int,
        composer: Composer,
        force: Int,
    ): Unit {
        return applyFullRestart(
            flag, text, items, firstCallback, secondCallback, thirdCallback, secondFlag, secondItems,
            fourthCallback, secondText, thirdItems, fourthItems, fifthCallback, modifier, color,
            changed, changed1, defaults, composer, force
        )
    }

    fun acceptItem(item: ItemModel): Unit {
        // The `as Unit` cast throws if `dispatch` returns something other than `Unit`; the other
        // `Unit`-returning forwarders below behave the same way.
        return dispatch(19987, item) as Unit
    }

    fun acceptRecord(record: ItemRecord): Unit {
        return dispatch(53198, record) as Unit
    }

    fun consumeItem(item: ItemModel): Unit {
        return dispatch(611187, item) as Unit
    }

    /**
     * Unlike the dispatching members, this calls `applyListImpl` directly, with `composer` moved
     * ahead of the flag words.
     */
    fun applyListRestart(
        list: List<Any?>,
        fn: Function1<Any?, Any?>,
        count: Int,
        modifier: Modifier3?,
        changed: Int,
        defaults: Int,
        composer: Composer,
        force: Int,
    ): Unit {
        // `changed or 1` sets bit 0 before `ChangedFlags.update`. In `itemGrid`, bit 0 is the bit
        // that forces a group to run even when no argument changed.
        applyListImpl(list, fn, count, modifier, composer, ChangedFlags.update(changed or 1), defaults)
        return Unit
    }

    fun visitItem(item: ItemModel): Unit {
        return dispatch(637780, item) as Unit
    }

    /**
     * Takes the same parameters as `startTask` but sends them under a different key, so the two
     * are not interchangeable.
     */
    fun launchTask(scope: TaskScope, input: TaskInput, handle: TaskHandle, callback: TaskCallback): Unit {
        return dispatch(538084, scope, input, handle, callback) as Unit
    }

    /**
     * The result of `dispatch` is discarded, so no cast can fail here; `setTaskFlag` does the
     * same.
     */
    fun labelContent(target: LabelTarget, enabled: Boolean, label: String, composer: Composer, changed: Int) {
        dispatch(358745, target, enabled, label, composer, changed)
    }

    fun invokeWithItem(fn: Function1<Any?, Any?>, item: ItemModel): Unit {
        return dispatch(112940, fn, item) as Unit
    }

    /**
     * Calls `itemGridContentImpl` directly and passes the arguments in the same order as the
     * `ItemGridContent` that `itemGrid` builds.
     */
    fun itemGridContent(
        spacing: Float,
        columns: Int,
        landscapeColumns: Int,
        singleLandscapeItem: Boolean,
        items: List<Any?>,
        onPrimary: Function1<Any?, Any?>?,
        onSecondary: Function1<Any?, Any?>?,
        onTertiary: Function1<Any?, Any?>?,
        density: ScreenDensity,
        scope: ConstraintsScope,
        composer: Composer,
        changed: Int,
    ): Unit {
        return itemGridContentImpl(
            spacing, columns, landscapeColumns, singleLandscapeItem, items, onPrimary, onSecondary,
            onTertiary, density, scope, composer, changed
        )
    }

    fun setTaskFlag(handle: TaskHandle, enabled: Boolean) {
        dispatch(465051, handle, enabled)
    }

    fun screenStateRestart(state: ScreenState, value: Int, composer: Composer, changed: Int): Unit {
        return dispatch(13322, state, value, composer, changed) as Unit
    }

    fun merge(first: Operand, second: Operand): OperationResult {
        return dispatch(298949, first, second) as OperationResult
    }

    /**
     * Both flag words go through `ChangedFlags.update`, but only the first gets bit 0 set.
     * `composer` is moved ahead of the flag words in the call.
     */
    fun applyFullRestart(
        flag: Boolean,
        text: String,
        items: List<Any?>,
        firstCallback: Function1<Any?, Any?>,
        secondCallback: Function1<Any?, Any?>,
        thirdCallback: Function1<Any?, Any?>,
        secondFlag: Boolean,
        secondItems: List<Any?>,
        fourthCallback: Function1<Any?, Any?>,
        secondText: String,
        thirdItems: List<Any?>,
        fourthItems: List<Any?>,
        fifthCallback: Function1<Any?, Any?>,
        modifier: Modifier3?,
        color: Color2?,
        changed: Int,
        changed1: Int,
        defaults: Int,
        composer: Composer,
        force: Int,
    ): Unit {
        applyFullImpl(
            flag, text, items, firstCallback, secondCallback, thirdCallback, secondFlag, secondItems,
            fourthCallback, secondText, thirdItems, fourthItems, fifthCallback, modifier, color, composer,
            ChangedFlags.update(changed or 1), ChangedFlags.update(changed1), defaults
        )
        return Unit
    }

    fun consumeRecord(record: ItemRecord): Unit {
        return dispatch(425187, record) as Unit
    }

    fun screenActionsRestart(
        state: ScreenState,
        actions: ScreenActions,
        options: ScreenOptions,
        composer: Composer,
        changed: Int,
    ): Unit {
        return dispatch(119604, state, actions, options, composer, changed) as Unit
    }

    fun invokeCallback(fn: Function1<Any?, Any?>): Unit {
        return dispatch(93023, fn) as Unit
    }

    /** Lays out [items] in a box whose alignment depends on the item count and the screen orientation. */
    fun itemGrid(
        items: List<out ItemModel>,
        spacing: Float,
        isCompact: Boolean,
        modifier: Modifier3?,
        columnCount: Int,
        landscapeColumnCount: Int,
        onPrimary: Function1<in ItemModel, Unit>?,
        onSecondary: Function1<in ItemModel, Unit>?,
        onTertiary: Function1<in ItemModel, Unit>?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // These locals start as the caller's values, and the run branch may replace them with
        // defaults. `ItemGridRestart` receives whatever they hold at the end, so a restart sees
        // the resolved values.
        var tertiary = onTertiary
        var secondary = onSecondary
        var primary = onPrimary
        var currentModifier = modifier
        var columns = columnCount
        var landscapeColumns = landscapeColumnCount
        // Each `startRestartGroup` must be matched by the `endRestartGroup` below. Both the run
        // and the skip branch reach it.
        val group = composer.startRestartGroup(1523600836)
        CompositionTrace.sourceInformation(
            group,
            StringDecoder.decode(
                "",
                (SaltSource.value() xor 0xffffb5bd.toInt()).toShort(),
                (SaltSource.value() xor 0xffffc9b0.toInt()).toShort()
            )
        )

        // Each argument takes two bits: "changed" when the caller did not already know, "default" when unset.
        var dirty = changed
        // Each argument has a 3-bit slot; items uses bits 1–2. A bit in `changed` means the caller
        // already knows the state, so no comparison is made. Otherwise `changedObject` picks 4
        // (changed) or 2 (same).
        if ((changed and 6) == 0) {
            dirty = (if (group.changedObject(items)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (group.changedFloat(spacing)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (group.changedBoolean(isCompact)) 256 else 128)
        }
        // A `defaults` bit marks an argument as unset. Both bits of its slot are then set, for
        // example 0xc00 for the modifier, so the low "same" bit is present and a defaulted
        // argument never forces a run by itself.
        val modifierDefault = defaults and 8
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (group.changedModifier(modifier)) 2048 else 1024)
        }
        val columnsDefault = defaults and 0x10
        if (columnsDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (group.changedInt(columnCount)) 16384 else 8192)
        }
        val landscapeColumnsDefault = defaults and 0x20
        if (landscapeColumnsDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (group.changedInt(landscapeColumnCount)) 131072 else 65536)
        }
        val primaryDefault = defaults and 0x40
        if (primaryDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (group.changedObject(onPrimary)) 1048576 else 524288)
        }
        val secondaryDefault = defaults and 0x80
        if (secondaryDefault != 0) {
            dirty = dirty or 0xc00000
        } else if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (group.changedObject(onSecondary)) 8388608 else 4194304)
        }
        val tertiaryDefault = defaults and 0x100
        if (tertiaryDefault != 0) {
            dirty = dirty or 0x6000000
        } else if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (group.changedObject(onTertiary)) 67108864 else 33554432)
        }

        var singleLandscapeItem = false
        // The mask 0x2492493 keeps bit 0 and the low bit of every slot. The result equals
        // 0x2492492 only when each slot reads "same" or "default" and bit 0 is clear. For example,
        // if items changed, bit 1 is missing, the values differ, and the body runs.
        if (group.shouldExecute((dirty and 0x2492493) != 0x2492492, dirty and 1)) {
            // Defaults are applied only when the body runs: `Modifier3.Companion`, one column, two
            // landscape columns, and null callbacks.
            if (modifierDefault != 0) {
                currentModifier = Modifier3.Companion
            }
            if (columnsDefault != 0) {
                columns = 1
            }
            if (landscapeColumnsDefault != 0) {
                landscapeColumns = 2
            }
            // Stays null when the tertiary callback is defaulted. Otherwise it carries the
            // caller's callback into the content lambda.
            var tertiaryCallback: Function1<in ItemModel, Unit>? = null
            if (primaryDefault != 0) {
                primary = null
            }
            if (secondaryDefault != 0) {
                secondary = null
            }
            if (tertiaryDefault == 0) {
                tertiaryCallback = tertiary
            }
            if (CompositionTrace.isTraceInProgress()) {
                val mask = MaskSource.value()
                CompositionTrace.traceEventStart(
                    1523600836, dirty, -1,
                    TraceNameDecoder.decode("", (mask xor 11922).toShort())
                )
            }

            // Decodes the source marker one code point at a time.
            val shift = (ShiftSource.value() xor 0xfffff5be.toInt()).toShort()
            // Each code point is mapped to an index, lowered by three times `shift` plus its
            // position, and mapped back. With `shift` 1, the code point at position 2 is lowered
            // by 5.
            val decoded = IntArray("".length)
            val reader = CodePointReader("")
            var index = 0
            while (reader.hasNext()) {
                val codePoint = reader.nextCodePoint()
                val mapper = CharMapper.forCodePoint(codePoint)
                val value = mapper.toIndex(codePoint)
                decoded[index] = mapper.fromIndex(value - (shift + shift + shift + index))
                index++
            }
            // Only the first `index` entries are used, one per code point read.
            val sourceMarker = String(decoded, 0, index)

            // Both reads use the same key and marker. The casts throw if the values are not a
            // `ScreenDensity` and a `Configuration`.
            val density = LocalDensityReader.read(2023513938, group, group, sourceMarker) as ScreenDensity
            val configuration = LocalConfigurationReader.read(2023513938, group, group, sourceMarker) as Configuration
            // The single-item alignment is chosen only when all three conditions hold. One item in
            // landscape with `isCompact` false qualifies; two items, a compact layout or portrait
            // orientation falls back to the default alignment.
            if (items.size == 1 && !isCompact && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                singleLandscapeItem = true
            }
            val alignments: AlignmentSet = LayoutDefaults.alignments
            // `(dirty shr 9) and 14` moves the modifier's slot, bits 10–11, down to bits 1–2 of
            // the box's flag word. A defaulted modifier, 0xc00, gives 6; or-ed with 3072, that
            // makes 3078.
            BoxContainer.render(
                currentModifier,
                if (singleLandscapeItem) alignments.singleItemAlignment() else alignments.defaultAlignment(),
                false,
                LambdaMemo.rememberLambda(
                    -1667966054, true,
                    ItemGridContent(
                        spacing, columns, landscapeColumns, singleLandscapeItem, items, primary, secondary,
                        tertiaryCallback, density
                    ),
                    group, 54
                ) as Function3<Any?, Any?, Any?, Any?>,
                group,
                ((dirty shr 9) and 14) or 3072,
                4
            )
            // Closes the trace event only when tracing is active, mirroring the start check above.
            if (CompositionTrace.isTraceInProgress()) {
                CompositionTrace.traceEventEnd()
            }
            // Keeps the resolved tertiary callback, null when defaulted, for the restart lambda.
            tertiary = tertiaryCallback
        } else {
            // On the skip branch the locals keep the caller's values, so the restart captures
            // those.
            group.skipToGroupEnd()
        }
        // A null scope means nothing can restart this group, so no restart lambda is registered.
        val scope: RestartScope? = group.endRestartGroup()
        if (scope != null) {
            // The original `changed` and `defaults` are stored, not `dirty`, so a rerun recomputes
            // change bits against the captured arguments.
            scope.updateScope(
                ItemGridRestart(
                    items, spacing, isCompact, currentModifier, columns, landscapeColumns, primary, secondary,
                    tertiary, changed, defaults
                )
            )
        }
    }

    /**
     * Same parameters as `screenActionsRestart` but a different dispatch key.
     */
    fun screenActionsRestartAccessor(
        state: ScreenState,
        actions: ScreenActions,
        options: ScreenOptions,
        composer: Composer,
        changed: Int,
    ): Unit {
        return dispatch(73113, state, actions, options, composer, changed) as Unit
    }

    /**
     * Like `labelRestart` but with its own key. Unlike `labelContent`, `changed` comes before
     * `composer` here.
     */
    fun labelRestartAccessor(
        target: LabelTarget,
        enabled: Boolean,
        label: String,
        changed: Int,
        composer: Composer,
        force: Int,
    ): Unit {
        return dispatch(578005, target, enabled, label, changed, composer, force) as Unit
    }

    fun labelRestart(
        target: LabelTarget,
        enabled: Boolean,
        label: String,
        changed: Int,
        composer: Composer,
        force: Int,
    ): Unit {
        return dispatch(577966, target, enabled, label, changed, composer, force) as Unit
    }

    /**
     * Forwards everything unchanged to `applyListRestart`, which sets bit 0.
     */
    fun applyListRestartAccessor(
        list: List<Any?>,
        fn: Function1<Any?, Any?>,
        count: Int,
        modifier: Modifier3?,
        changed: Int,
        defaults: Int,
        composer: Composer,
        force: Int,
    ): Unit {
        return applyListRestart(list, fn, count, modifier, changed, defaults, composer, force)
    }

    fun processItem(item: ItemModel): Unit {
        return dispatch(152850, item) as Unit
    }

    /**
     * Takes only the state, unlike `screenStateRestart`, which also takes an integer value.
     */
    fun screenStateContent(state: ScreenState, composer: Composer, changed: Int): Unit {
        return dispatch(445109, state, composer, changed) as Unit
    }

    /**
     * Same parameter types as `invokeWithItem`, sent under a different key.
     */
    fun applyToItem(fn: Function1<Any?, Any?>, item: ItemModel): Unit {
        return dispatch(558055, fn, item) as Unit
    }

    fun startTask(scope: TaskScope, input: TaskInput, handle: TaskHandle, callback: TaskCallback): Unit {
        return dispatch(179380, scope, input, handle, callback) as Unit
    }
}
