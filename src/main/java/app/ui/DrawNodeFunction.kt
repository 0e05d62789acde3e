/*
 * Renders one item of an index-based list whose item value is range.start() plus the item index.
 * The value is formatted as a number and marked as the from or to endpoint when it equals those
 * bounds. It is enabled only when the filter accepts it. Two actions are cached in the composer's
 * remembered slots and handed to NodeActionBar: a navigation action built from host, scope, text
 * and label, and a selection action that reports the value. Those slots are read in a fixed order
 * on every pass, so adding or reordering remembered reads shifts which cached object each read
 * returns.
 */
package app.ui

internal class DrawNodeFunction(
    private val range: IntProgressionRange,
    private val host: PageHost,
    private val scope: CoroutineScope3,
    private val text: String,
    private val label: String,
    private val from: Int,
    private val to: Int,
    private val onIndexSelected: (Int) -> Unit,
    private val filter: ValueFilter,
    private val listener: ChangeListener2,
) : QuadFunction<ConnectionScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: ConnectionScope,
        index: Int,
        composer: Composer,
        deps: Int,
    ) {
        // Decode the source information string code point by code point.
        val seed = (SourceSeed.value() xor 0xffffdc6e.toInt()).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val codec = CharCodec.forCodePoint(codePoint)
            // Each code point is shifted by three times the seed plus its position before
            // re-encoding, so the result depends on both the seed and the index.
            codePoints[count] = codec.encode(seed + seed + seed + count + codec.decode(codePoint))
            count++
        }
        sourceInformation(composer, String(codePoints, 0, count))

        @Suppress("NAME_SHADOWING")
        var deps = deps
        // If bits 0x30 carry no change state for index, the composer is asked. For example, deps 0
        // with a changed index becomes 0x20, and with an unchanged index it becomes 0x10.
        if (deps and 0x30 == 0) {
            deps = deps or
                    if (composer.changed(index)) 0x20
                    else 0x10
        }
        // Parsed as ((deps and 0x91) xor 0x90) != 0. The body is skipped only when those bits
        // equal exactly 0x90 and the composer is skipping. For example, deps 0x90 while skipping
        // goes to skipCurrentGroup.
        if (deps and 0x91 xor 0x90 != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1040623618, deps, -1,
                    SeedResolver.seededValue(
                        "",
                        (TraceSeed.value() xor 0xffffaceb.toInt()).toShort(),
                        (TraceSeed.value() xor 0xffff98b8.toInt()).toShort()
                    ),
                )
            }
            // For example, a range starting at 5 and index 3 give value 8, which is then compared
            // with from and to.
            val value = range.start() + index
            val formatted: String =
                NumberFormats.getNumberFormat(
                    number = value,
                )
            val containerModifier: ZoomSurface =
                Builder.build(ZoomSurface, ITEM_SPACING.value, ITEM_SPACING.value2)
            val groupInfo: String = GroupInfoCrypt.decode(
                "",
                (GroupSeed.value() xor 0xfffff026.toInt()).toShort(),
                (GroupSeed.value() xor 0xffffac20.toInt()).toShort()
            )
            sourceInformationMarkerStart(composer, -213653794, groupInfo)
            // (deps and 0x70) == 32 holds when index is flagged changed. That is needed because
            // ListLoader captures index, so a new index must rebuild the action.
            val navigationChanged: Boolean = (deps and 0x70 == 32) or composer.changed(host) or
                    composer.changedInstance(this.scope) or composer.changed(text) or composer.changed(label)
            // An Empty result means this slot has never been filled, so the action is created even
            // when nothing is flagged as changed.
            var navigation = composer.rememberedValue()
            if (navigationChanged || navigation === Composer.Empty) {
                navigation = ListLoader(host, index, this.scope, text, label)
                composer.updateRememberedValue(navigation)
            }
            @Suppress("UNCHECKED_CAST")
            val navigateItem = navigation as (Any?) -> Unit
            sourceInformationMarkerEnd(composer)
            val itemModifier: ZoomSurface = NamedRectMask.chain(containerModifier, action = navigateItem)
            val isFrom: Boolean = value == from
            val isTo: Boolean = value == to
            sourceInformationMarkerStart(composer, -213607446, groupInfo)
            // The selection action captures both the callback and the value, so a change in either
            // replaces the cached SelectIndexAction.
            val selectionChanged: Boolean = composer.changed(onIndexSelected) or composer.changed(value)
            val onSelect = onIndexSelected
            var selection = composer.rememberedValue()
            if (selectionChanged || selection === Composer.Empty) {
                selection = SelectIndexAction(onSelect, value)
                composer.updateRememberedValue(selection)
            }
            @Suppress("UNCHECKED_CAST")
            val select = selection as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            // A rejected value is still drawn, but it is passed to NodeActionBar as disabled.
            val enabled: Boolean = filter.acceptInt(value)

            NodeActionBar(
                itemModifier,
                isFrom,
                isTo,
                select,
                enabled,
                String.format(stringResource(StringResources.get(StringKey.NODE_LABEL), composer, 0), formatted),
                listener,
                composableLambda(882189459, true, FormattedLabel(formatted), composer, 54),
                composer,
                0xC00000,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipCurrentGroup()
        }
    }

}
