/*
 * Builds and draws a grouped list. One path turns a root GroupNode into list items: a header for
 * each child group, an entry row for each of that group's children, and a spacer between groups.
 * Other paths draw the header, the entry row with its optional separator, the spacer, a clickable
 * full-width row for a group and a placeholder status view. Each function except dispatch passes a
 * fixed integer id and its arguments to dispatch, which picks a case and casts the arguments back
 * by position. Drawing cases open composer groups, use dirty bit masks with shouldExecute to skip
 * unchanged work, and pair every Tracing.begin with a Tracing.end while tracing is active.
 */
package app.ui

/**
 * Has no fields. All state lives in the UiComposer groups, remembered slots and arguments passed
 * in, so the object can be called from any composition.
 */
object NodeWalker {

    /**
     * Each wrapper's parameter order matches one dispatch case: this one and callWalkLeaf match
     * case 6; walkChildren and walkNodes match case 5; the box wrappers match cases 2 and 7;
     * walkRoot and buildRootItems match case 3. The case actually run depends on
     * RouteSeed.value(), not on the id alone.
     */
    @JvmStatic
    fun walkLeaf(style: ListStyle, scope: ItemScope, composer: UiComposer, changed: Int): Unit? =
        dispatch(126223, style, scope, composer, changed) as Unit?

    @JvmStatic
    fun walkChildren(node: Node?, index: Int, parent: Node, scope: ItemScope,
                     composer: UiComposer, changed: Int): Unit? =
        dispatch(279018, node, index, parent, scope, composer, changed) as Unit?

    @JvmStatic
    fun measureBox(item: GroupNode?, modifier: UiModifier, changed: Int, defaults: Int,
                   composer: UiComposer, flags: Int): Unit? =
        dispatch(564666, item, modifier, changed, defaults, composer, flags) as Unit?

    @JvmStatic
    fun layoutBox(item: GroupNode?, modifier: UiModifier, changed: Int, defaults: Int,
                  composer: UiComposer, flags: Int): Unit? =
        dispatch(465017, item, modifier, changed, defaults, composer, flags) as Unit?

    @JvmStatic
    fun walkNodes(node: Node?, index: Int, parent: Node, scope: ItemScope,
                  composer: UiComposer, changed: Int): Unit? =
        dispatch(305583, node, index, parent, scope, composer, changed) as Unit?

    @JvmStatic
    fun walkRoot(root: GroupNode, style: ListStyle, builder: ListContentScope): Unit? =
        dispatch(39874, root, style, builder) as Unit?

    @JvmStatic
    fun dispatch(id: Int, vararg args: Any?): Any? {
        // Stays null for cases 1 and 8, which return nothing, and for ids outside 1–16. Cases 2–7
        // and 9 set Unit, and cases 10–16 take whatever the re-entered wrapper returns.
        var result: Unit? = null
        // The divisor is the XOR of a constant with RouteSeed.value(), so the same id can select a
        // different case if the seed changes. A remainder outside 1–16 falls to else and returns
        // null.
        when (id % (0x866613cd.toInt() xor RouteSeed.value())) {
            // Draws one clickable row for a group item inside a restart group, so the composer can
            // re-run it later through the RestartLambda registered at its end.
            1 -> {
                val item = args[0] as GroupNode?
                var modifier = args[1] as UiModifier
                val composer = args[2] as UiComposer
                val changed = args[3] as Int
                val defaults = args[4] as Int
                // Uses the same key that Tracing.begin receives below, which ties the restart
                // group and the trace section to one identity.
                val group = composer.startRestartGroup(-2048197408)
                // Builds the source-marker text one code point at a time. Each point is shifted by
                // three times textKey plus its position, then passed through the CharCodec chosen
                // for it.
                val textKey = (TextSeed.value() xor -5388).toShort()
                val sourceCodes = IntArray("".length)
                val sourceCursor = CodePointCursor("")
                var sourceLength = 0
                while (sourceCursor.hasNext()) {
                    val codePoint = sourceCursor.next()
                    val codec = CharCodec.forChar(codePoint)
                    val value = codec.toValue(codePoint)
                    val shift = textKey + textKey + textKey
                    sourceCodes[sourceLength] = codec.fromValue(value - (shift + sourceLength))
                    sourceLength++
                }
                Tracing.markSource(group, String(sourceCodes, 0, sourceLength))
                // Bits 1–2 (mask 6) carry the item's change state. If the caller left them zero,
                // group.changed decides: 4 for changed, 2 for unchanged. For example, changed=0
                // with the same item gives dirty=2.
                var dirty = if ((changed and 6) == 0) {
                    changed or (if (group.changed(item)) 4 else 2)
                } else {
                    changed
                }
                // Bit 2 of defaults means the caller omitted the modifier. Both modifier bits are
                // then set (48), and the modifier is replaced with EMPTY inside the executing
                // branch.
                val defaultModifier = defaults and 2
                if (defaultModifier != 0) {
                    dirty = dirty or 48
                } else if ((changed and 48) == 0) {
                    dirty = dirty or (if (group.changedInstance(modifier)) 32 else 16)
                }
                // skips the body when neither argument changed
                if (group.shouldExecute((dirty and 19) != 18, dirty and 1)) {
                    if (defaultModifier != 0) {
                        modifier = UiModifier.EMPTY
                    }
                    if (Tracing.isActive()) {
                        val traceSeed = InfoSeed.value()
                        Tracing.begin(-2048197408, dirty, -1,
                            PairDecoder.decode("",
                                (traceSeed xor 0xffffa8cb.toInt()).toShort(),
                                (InfoSeed.value() xor 0xfffffe00.toInt()).toShort()))
                    }
                    // A null item draws nothing. It ends the open trace section, registers a
                    // restart lambda with last argument 0 and returns at once. This is the only
                    // endRestartGroup call on that path, because the one at the end of the case is
                    // never reached.
                    if (item == null) {
                        if (Tracing.isActive()) {
                            Tracing.end()
                        }
                        group.endRestartGroup()?.update(RestartLambda(item, modifier, changed, defaults, 0))
                        return null
                    }
                    val styleSeed = TextSeed.value()
                    // Reads the list style from StyleLocals and casts it to ListStyle, so any
                    // other stored type makes the cast throw.
                    val style = StyleLocals.resolve(2023513938, group, group,
                        DualDecoder.decodeLabel("",
                            (styleSeed xor 0xffffa971.toInt()).toShort(),
                            (TextSeed.value() xor 0xffff8797.toInt()).toShort())) as ListStyle
                    // Padding combines the resolved default insets with the spacing tokens'
                    // horizontal and vertical values.
                    val insets = InsetsResolver.resolve(Insets.DEFAULT, group, 6)
                    val spacing = SpacingTokens.DEFAULT
                    val padding = InsetsMath.resolve(InsetsMath.combine(insets,
                        SpacingTokens.of(spacing.horizontal(), spacing.vertical())), group, 0)
                    // Adds fill-width sizing to the caller's modifier, or to EMPTY when it was
                    // defaulted.
                    val rowModifier = modifier.then(Sizing.fillWidth(UiModifier.EMPTY, 0.0f, 1, null))
                    Tracing.markerStart(group, -1222671085,
                        KeyTable.decode("", (InfoSeed.value() xor 0xffff889d.toInt()).toShort()))
                    // Uses the non-short-circuit `or`, so both composer comparisons run on every
                    // execution, even when the item already differs.
                    val refresh = group.changed(item) or group.changedInstance(style)
                    var onClick = group.rememberedValue()
                    // The click callback lives in a remembered slot. It is rebuilt only when the
                    // item or style instance changed or the slot is still empty; otherwise the
                    // same SelectCallback instance is reused across runs.
                    if (refresh || onClick === UiComposer.SLOTS.empty()) {
                        onClick = SelectCallback(item, style, 1)
                        group.updateRememberedValue(onClick)
                    }
                    val callback = onClick as NoArgCallback
                    Tracing.markerEnd(group)
                    // Passes the remembered callback as the row's click handler, with the
                    // fill-width modifier and combined padding.
                    ItemRow.render(rowModifier, null, padding, false, null, null, null, false, null,
                        callback, group, 0, 506)
                    if (Tracing.isActive()) {
                        Tracing.end()
                    }
                } else {
                    // When shouldExecute says no, the body is skipped but the restart lambda below
                    // is still registered.
                    group.skipToGroupEnd()
                }
                // This restart lambda gets last argument 1, unlike the 0 used on the null-item
                // path.
                group.endRestartGroup()?.update(RestartLambda(item, modifier, changed, defaults, 1))
            }
            // Re-enters the draw logic through applyLayout, setting bit 1 in changed before
            // ChangeFlags.forward adjusts it. The sixth argument is cast but otherwise ignored.
            2 -> {
                val item = args[0] as GroupNode?
                val modifier = args[1] as UiModifier
                val changed = args[2] as Int
                val defaults = args[3] as Int
                val composer = args[4] as UiComposer
                args[5] as Int
                applyLayout(item, modifier, composer, ChangeFlags.forward(changed or 1), defaults)
                result = Unit
            }
            // Emits list items in order. Example: two child groups holding 3 and 1 entries produce
            // header, entry, entry, entry, spacer, header, entry — seven items, with no spacer
            // after the last group.
            3 -> {
                val root: Node = args[0] as GroupNode
                val style = args[1] as ListStyle
                val builder = args[2] as ListContentScope
                val groups = root.children()
                val groupCount = groups.size
                for (groupIndex in 0 until groupCount) {
                    val group = groups[groupIndex]
                    // The header item's lambda key matches the key case 4 passes to Tracing.begin,
                    // and the lambda captures the group itself.
                    ListContentScope.addItem(builder, null, null,
                        LambdaFactory.create(1375557334, true, CapturingLambda(group, 2)), 3, null)
                    val entries = group.children()
                    val entryCount = entries.size
                    for (entryIndex in 0 until entryCount) {
                        val entry = entries[entryIndex]
                        // Each entry item captures the entry, its index within the group and the
                        // group, which is what case 5 needs to decide whether a separator follows.
                        ListContentScope.addItem(builder, null, null,
                            LambdaFactory.create(-777917749, true, IndexedNodeLambda(entry, entryIndex, group)),
                            3, null)
                    }
                    // spacer between groups, not after the last one
                    if (groupIndex < ListUtil.lastIndex(root.children())) {
                        // lastIndex is recomputed from root.children() on each pass; the spacer
                        // lambda captures only the style, and its key matches case 6.
                        ListContentScope.addItem(builder, null, null,
                            LambdaFactory.create(-946714831, true, CapturingLambda(style, 3)), 3, null)
                    }
                }
                result = Unit
            }
            // Draws a group header. The node must be a TitledNode, because the cast below fails
            // for null or any other type.
            4 -> {
                val node = args[0] as Node?
                args[1] as ItemScope
                val composer = args[2] as UiComposer
                val changed = args[3] as Int
                val sourceSeed = MarkSeed.value()
                // Records a source marker built from MarkSeed before the skip check, so it is
                // recorded even when the body is skipped.
                Tracing.markSource(composer, SingleDecoder.decode("", (sourceSeed xor 0x6224).toShort()))
                // Mask 17 keeps bits 1 and 16; the check fails only when bit 16 is set and bit 1
                // clear. For example, changed=16 skips the body, while changed=0 runs it.
                if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
                    if (Tracing.isActive()) {
                        // Trace text is built per position: a shift of traceKey plus the index is
                        // XORed with a KeyTable entry, cycling through the table, then subtracted
                        // from each code point.
                        val traceKey = (RouteSeed.value() xor 0x7509).toShort()
                        val traceCodes = IntArray("".length)
                        val traceCursor = CodePointCursor("")
                        var traceLength = 0
                        while (traceCursor.hasNext()) {
                            val codePoint = traceCursor.next()
                            val codec = CharCodec.forChar(codePoint)
                            val value = codec.toValue(codePoint)
                            val mask = KeyTable.TABLE[traceLength % KeyTable.TABLE.size].toInt()
                            val shift = traceKey + traceLength
                            traceCodes[traceLength] = codec.fromValue(value - (shift xor mask))
                            traceLength++
                        }
                        Tracing.begin(1375557334, changed, -1, String(traceCodes, 0, traceLength))
                    }
                    // Passes 0 as the change flags, so the header itself receives no dirty state
                    // from this caller.
                    RowViews.header((node as TitledNode).heading(), null, composer, 0, 2)
                    if (Tracing.isActive()) {
                        Tracing.end()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result = Unit
            }
            // Draws one entry row and, unless it is the last child of its parent, a separator
            // beneath it.
            5 -> {
                val node = args[0] as Node?
                val index = args[1] as Int
                val parent = args[2] as Node
                args[3] as ItemScope
                val composer = args[4] as UiComposer
                val changed = args[5] as Int
                // Builds the source marker with a per-position shift of twice sourceBase plus
                // index times sourceStep, XORed with the cycling KeyTable entry and added to each
                // code point.
                val sourceBase = (RouteSeed.value() xor 0x2553).toShort()
                val sourceStep = (RouteSeed.value() xor 0x561).toShort()
                val sourceCodes = IntArray("".length)
                val sourceCursor = CodePointCursor("")
                var sourceLength = 0
                while (sourceCursor.hasNext()) {
                    val codePoint = sourceCursor.next()
                    val codec = CharCodec.forChar(codePoint)
                    val value = codec.toValue(codePoint)
                    val mask = KeyTable.TABLE[sourceLength % KeyTable.TABLE.size].toInt()
                    val shift = sourceBase + sourceBase + sourceLength * sourceStep
                    sourceCodes[sourceLength] = codec.fromValue((mask xor shift) + value)
                    sourceLength++
                }
                Tracing.markSource(composer, String(sourceCodes, 0, sourceLength))
                // Uses the same skip rule as case 4: only bit 16 set with bit 1 clear skips the
                // body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (Tracing.isActive()) {
                        val traceKey = (LabelSeed.value() xor 0xffffa50e.toInt()).toShort()
                        val traceCodes = IntArray("".length)
                        val traceCursor = CodePointCursor("")
                        var traceLength = 0
                        while (traceCursor.hasNext()) {
                            val codePoint = traceCursor.next()
                            val codec = CharCodec.forChar(codePoint)
                            val value = codec.toValue(codePoint)
                            val shift = traceKey + traceKey
                            traceCodes[traceLength] = codec.fromValue(value - (shift + traceLength))
                            traceLength++
                        }
                        Tracing.begin(-777917749, changed, -1, String(traceCodes, 0, traceLength))
                    }
                    // The node must be a LabeledNode, so the cast fails for null or other node
                    // types.
                    val entry = node as LabeledNode
                    val label = entry.label()
                    var detail = entry.detail()
                    // falls back to a built-in text when the detail is blank
                    if (TextUtil.isBlankText(detail)) {
                        // The fallback text is built per code point by adding twice fallbackKey
                        // plus the position.
                        val fallbackKey = (InfoSeed.value() xor 0xffffd55f.toInt()).toShort()
                        val fallbackCodes = IntArray("".length)
                        val fallbackCursor = CodePointCursor("")
                        var fallbackLength = 0
                        while (fallbackCursor.hasNext()) {
                            val codePoint = fallbackCursor.next()
                            val codec = CharCodec.forChar(codePoint)
                            val value = codec.toValue(codePoint)
                            val shift = fallbackKey + fallbackKey
                            fallbackCodes[fallbackLength] = codec.fromValue(shift + fallbackLength + value)
                            fallbackLength++
                        }
                        detail = String(fallbackCodes, 0, fallbackLength)
                    }
                    // The tag modifier receives entry.detail() again, meaning the original detail
                    // rather than any fallback shown as text.
                    RowViews.entry(label, null, detail, null,
                        Tagging.tag(UiModifier.EMPTY, entry.detail()), null, null, null,
                        null, null, null, null, null, false, null, null, null, composer, 0, 0, 131050)
                    // separator after every entry but the last one
                    if (index < ListUtil.lastIndex(parent.children())) {
                        // The separator sits in a replaceable group. Example: a parent with 3
                        // children has lastIndex 2, so entries 0 and 1 get separators and entry 2
                        // does not.
                        composer.startReplaceableGroup(696266644)
                        val dividerBase = (LabelSeed.value() xor 0xffffadb0.toInt()).toShort()
                        val dividerSeed = LabelSeed.value()
                        val dividerOffset = (dividerSeed xor 0xffffb12a.toInt()).toShort()
                        val dividerCodes = IntArray("".length)
                        val dividerCursor = CodePointCursor("")
                        var dividerLength = 0
                        while (dividerCursor.hasNext()) {
                            val codePoint = dividerCursor.next()
                            val codec = CharCodec.forChar(codePoint)
                            val value = codec.toValue(codePoint)
                            val shift = dividerBase + dividerLength + value
                            dividerCodes[dividerLength] = codec.fromValue(shift + dividerOffset)
                            dividerLength++
                        }
                        Tracing.markSource(composer, String(dividerCodes, 0, dividerLength))
                        Separator.draw(null, 0.0f, 0L, composer, 0, 7)
                        composer.endReplaceableGroup()
                    } else {
                        // Opens and closes an empty group under a different key, so the two
                        // branches keep distinct group identities when an entry gains or loses its
                        // separator.
                        composer.startReplaceableGroup(696331031)
                        composer.endReplaceableGroup()
                    }
                    if (Tracing.isActive()) {
                        Tracing.end()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result = Unit
            }
            // Draws the spacer placed between groups.
            6 -> {
                val style = args[0] as ListStyle
                args[1] as ItemScope
                val composer = args[2] as UiComposer
                val changed = args[3] as Int
                // Builds the source marker by adding the cycling KeyTable entry XORed with twice
                // sourceKey plus the position.
                val sourceKey = (TextSeed.value() xor 0xffffa67d.toInt()).toShort()
                val sourceCodes = IntArray("".length)
                val sourceCursor = CodePointCursor("")
                var sourceLength = 0
                while (sourceCursor.hasNext()) {
                    val codePoint = sourceCursor.next()
                    val codec = CharCodec.forChar(codePoint)
                    val value = codec.toValue(codePoint)
                    val mask = KeyTable.TABLE[sourceLength % KeyTable.TABLE.size].toInt()
                    val shift = sourceKey + sourceKey + sourceLength
                    sourceCodes[sourceLength] = codec.fromValue((mask xor shift) + value)
                    sourceLength++
                }
                Tracing.markSource(composer, String(sourceCodes, 0, sourceLength))
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (Tracing.isActive()) {
                        val traceSeed = MarkSeed.value()
                        val traceBase = (traceSeed xor 0x599d).toShort()
                        val traceStep = (MarkSeed.value() xor 0x1ceb).toShort()
                        val traceCodes = IntArray("".length)
                        val traceCursor = CodePointCursor("")
                        var traceLength = 0
                        while (traceCursor.hasNext()) {
                            val codePoint = traceCursor.next()
                            val codec = CharCodec.forChar(codePoint)
                            val value = codec.toValue(codePoint)
                            val mask = KeyTable.TABLE[traceLength % KeyTable.TABLE.size].toInt()
                            val shift = traceLength * traceStep + traceBase
                            traceCodes[traceLength] = codec.fromValue(value - (shift xor mask))
                            traceLength++
                        }
                        Tracing.begin(-946714831, changed, -1, String(traceCodes, 0, traceLength))
                    }
                    // The spacer's height comes from style.itemSpacing(), so the gap between
                    // groups follows the list style.
                    Spacers.place(Sizing.height(UiModifier.EMPTY, style.itemSpacing()), composer, 0)
                    if (Tracing.isActive()) {
                        Tracing.end()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                result = Unit
            }
            // Does the same as case 2: it forwards to applyLayout with bit 1 set in changed.
            7 -> {
                val item = args[0] as GroupNode?
                val modifier = args[1] as UiModifier
                val changed = args[2] as Int
                val defaults = args[3] as Int
                val composer = args[4] as UiComposer
                args[5] as Int
                applyLayout(item, modifier, composer, ChangeFlags.forward(changed or 1), defaults)
                result = Unit
            }
            // Draws a placeholder status view inside its own restart group.
            8 -> {
                val composer = args[0] as UiComposer
                val changed = args[1] as Int
                val group = composer.startRestartGroup(-662278927)
                val sourceKey = (MarkSeed.value() xor 0xfc0).toShort()
                val sourceCodes = IntArray("".length)
                val sourceCursor = CodePointCursor("")
                var sourceLength = 0
                while (sourceCursor.hasNext()) {
                    val codePoint = sourceCursor.next()
                    val codec = CharCodec.forChar(codePoint)
                    val value = codec.toValue(codePoint)
                    val shift = sourceKey + sourceKey + sourceKey + sourceLength
                    sourceCodes[sourceLength] = codec.fromValue(shift + value)
                    sourceLength++
                }
                Tracing.markSource(group, String(sourceCodes, 0, sourceLength))
                // Any nonzero changed runs the body; only changed=0 leaves the skip decision to
                // the second argument.
                if (group.shouldExecute(changed != 0, changed and 1)) {
                    if (Tracing.isActive()) {
                        val traceSeed = InfoSeed.value()
                        Tracing.begin(-662278927, changed, -1,
                            DualDecoder.decodeInfo("",
                                (traceSeed xor 0xffffdddb.toInt()).toShort(),
                                (InfoSeed.value() xor 0xffff8122.toInt()).toShort()))
                    }
                    // Both flags are false, and the content comes from the shared
                    // PlaceholderContent instance.
                    StatusView.render(false, false, PlaceholderContent.INSTANCE.content(), group, 384, 3)
                    if (Tracing.isActive()) {
                        Tracing.end()
                    }
                } else {
                    group.skipToGroupEnd()
                }
                // The restart lambda captures only changed, because the placeholder takes no other
                // input.
                group.endRestartGroup()?.update(PlaceholderRestartLambda(changed, 1))
            }
            // Re-enters through placeholder with bit 1 set in changed, mirroring how cases 2 and 7
            // reach applyLayout.
            9 -> {
                val changed = args[0] as Int
                val composer = args[1] as UiComposer
                args[2] as Int
                placeholder(composer, ChangeFlags.forward(changed or 1))
                result = Unit
            }
            // Cases 10–16 call back into wrappers that supply their own ids, so each one runs a
            // second dispatch and returns that call's result.
            10 -> result = restartBox(args[0] as GroupNode?, args[1] as UiModifier, args[2] as Int,
                args[3] as Int, args[4] as UiComposer, args[5] as Int)
            11 -> result = layoutBox(args[0] as GroupNode?, args[1] as UiModifier, args[2] as Int,
                args[3] as Int, args[4] as UiComposer, args[5] as Int)
            12 -> result = walkNodes(args[0] as Node?, args[1] as Int, args[2] as Node,
                args[3] as ItemScope, args[4] as UiComposer, args[5] as Int)
            13 -> result = walkLeaf(args[0] as ListStyle, args[1] as ItemScope, args[2] as UiComposer,
                args[3] as Int)
            14 -> result = restartPlaceholder(args[0] as Int, args[1] as UiComposer, args[2] as Int)
            15 -> result = headerItem(args[0] as Node?, args[1] as ItemScope, args[2] as UiComposer,
                args[3] as Int)
            16 -> result = buildRootItems(args[0] as GroupNode, args[1] as ListStyle,
                args[2] as ListContentScope)
            else -> return null
        }
        // Returns null for cases 1 and 8 and for early exits; the other cases return Unit or a
        // forwarded value.
        return result
    }

    /**
     * These wrappers follow the same pattern. Pairs such as headerItem and callHeaderItem share an
     * argument order but send different ids.
     */
    @JvmStatic
    fun invokeBox(item: GroupNode?, modifier: UiModifier, changed: Int, defaults: Int,
                  composer: UiComposer, flags: Int): Unit? =
        dispatch(152799, item, modifier, changed, defaults, composer, flags) as Unit?

    @JvmStatic
    fun callWalkLeaf(style: ListStyle, scope: ItemScope, composer: UiComposer, changed: Int): Unit? =
        dispatch(219232, style, scope, composer, changed) as Unit?

    @JvmStatic
    fun restartBox(item: GroupNode?, modifier: UiModifier, changed: Int, defaults: Int,
                   composer: UiComposer, flags: Int): Unit? =
        dispatch(225864, item, modifier, changed, defaults, composer, flags) as Unit?

    @JvmStatic
    fun restartPlaceholder(changed: Int, composer: UiComposer, flags: Int): Unit? =
        dispatch(19938, changed, composer, flags) as Unit?

    @JvmStatic
    fun headerItem(node: Node?, scope: ItemScope, composer: UiComposer, changed: Int): Unit? =
        dispatch(93006, node, scope, composer, changed) as Unit?

    @JvmStatic
    fun buildRootItems(root: GroupNode, style: ListStyle, builder: ListContentScope): Unit? =
        dispatch(637731, root, style, builder) as Unit?

    @JvmStatic
    fun callHeaderItem(node: Node?, scope: ItemScope, composer: UiComposer, changed: Int): Unit? =
        dispatch(33230, node, scope, composer, changed) as Unit?

    @JvmStatic
    fun callRestartPlaceholder(changed: Int, composer: UiComposer, flags: Int): Unit? =
        dispatch(272377, changed, composer, flags) as Unit?

    @JvmStatic
    fun placeholder(composer: UiComposer, changed: Int) {
        // Its arguments match case 8's order (composer, changed); any result from dispatch is
        // discarded.
        dispatch(245799, composer, changed)
    }

    /**
     * Its argument order (item, modifier, composer, changed, defaults) matches what case 1 reads,
     * which differs from the box wrappers' order. Reordering these arguments would break the
     * casts.
     */
    @JvmStatic
    fun applyLayout(item: GroupNode?, modifier: UiModifier, composer: UiComposer,
                    changed: Int, defaults: Int) {
        // Any result is discarded, so callers such as cases 2 and 7 set their own result
        // afterward.
        dispatch(265721, item, modifier, composer, changed, defaults)
    }
}
