/*
 * Emits one layout node whose modifier fills the width, pads by metrics and caps the height, with
 * children spaced and start-aligned, then runs content inside that node with
 * ColumnContentScopeImpl. The body runs inside nested tracer groups on the composer. The node is
 * created while the composer is inserting and reused otherwise. Its cached result and modifier are
 * refreshed before content runs. When the changed bits mark the call as unchanged and the composer
 * is skipping, the whole body is skipped instead.
 */
package app.ui

class ContentLambda48(
    @JvmField val metrics: TextMetrics,
    @JvmField val content: (ColumnContentScope, UiComposer, Int) -> Unit,
) : Function2<UiComposer, Int, Unit> {

    override fun invoke(
        composer: UiComposer,
        changed: Int,
    ) {
        Tracer.traceStart(
            composer,
            PairDecoder.decode(
                "",
                (Seeds.next() xor 0xffff99db.toInt()).toShort(),
                (Seeds.next() xor 0xfffff11f.toInt()).toShort(),
            ),
        )
        // Only the low two bits of changed are checked: a value of 2 together with a skipping
        // composer means nothing needs to be emitted, so changed 6 skips because 6 and 3 is 2.
        if (((changed and 0x3) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (Tracer.program) {
                Tracer.traceEvent(
                    105663120,
                    changed,
                    -1,
                    EventDecoder.decode(
                        "",
                        (KeySeed.next() xor 0xe6d).toShort(),
                        (KeySeed.next() xor 0x5fe2).toShort(),
                    ),
                )
            }
            // Modifiers wrap inside out: the width is filled first, then metrics pad it, then the
            // height is limited to between 0 and Dimens.maxHeight.
            val modifier = StateUtils.materialize(
                SizeModifiers.heightIn(
                    PaddingModifiers.padding(
                        SizeModifiers.fillMaxWidth(UiModifier.Companion, 0.0f, 1, null),
                        metrics,
                    ),
                    0.0f,
                    Dimens.maxHeight(),
                    1,
                    null,
                ),
            )
            val arrangement = Arrangements.spacedBy(Dimens.spacing())
            val alignment = Alignments.start()

            Tracer.startGroup(
                composer,
                693286680,
                KeyTable.decode("", (SeedSource.next() xor 0xffffc75b.toInt()).toShort()),
            )
            // The remembered value depends on arrangement and alignment, so a change to either
            // yields a new state, which reaches the node through Cache.lookup below.
            val state = RememberCacheKt.rememberCached(arrangement, alignment, composer, 54)

            Tracer.startGroup(
                composer,
                -1323940314,
                ResultKt2.decode("", (HashUtil.next() xor 0x482).toShort()),
            )
            // groupKey is read before the node is entered, so the update below can compare it with
            // the key that the node scope reports next.
            val groupKey = CacheKey.key(composer, 0)
            val cacheLocal = composer.nextValueProvider()

            val evaluatedModifier = ComposableSupportKt.materializeImpl(composer, modifier)

            val nodeCompanion = MrtdSessionState.current
            val nodeConstructor = nodeCompanion.nodeConstructor()

            // Decodes the node group's source information with the key table.
            val key = (DispatchSeed.next() xor 0x14c6).toShort()
            val codes = IntArray("".length)
            val cursor = StringCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val codePoint = cursor.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                codes[index] = codec.charAt(
                    codec.codeAt(codePoint) - (KeyTable.keys[index % KeyTable.keys.size] xor (key + index)),
                )
                index++
            }
            Tracer.startGroup(composer, -692256719, String(codes, 0, index))

            // A missing applier is reported before any node is created or reused.
            if (composer.applier == null) {
                CacheKey.invalidApplier()
            }
            composer.startReplaceGroup()
            // A new node is built from nodeConstructor only while inserting; otherwise the node
            // already in place is reused.
            if (composer.inserting()) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            val updateScope = MutableStateValue.box(composer)
            val newResult = Cache.lookup(nodeCompanion, updateScope, state, updateScope, cacheLocal)
            // The stored key is rewritten only for a new node or when the scope's next key differs
            // from groupKey, so an unchanged node skips the update.
            if (updateScope.inserting() || updateScope.nextKey() != groupKey) {
                Cache.update(newResult, groupKey, updateScope, groupKey)
            }
            MutableStateValue.forceSetValue(updateScope, evaluatedModifier, nodeCompanion.modifierSetter())

            // Decodes the content group's source information.
            val firstKey = (KeySeed.next() xor 0x5378).toShort()
            val secondKey = (KeySeed.next() xor 0x2c06).toShort()
            val contentCodes = IntArray("".length)
            val contentCursor = StringCursor("")
            var contentIndex = 0
            while (contentCursor.hasNext()) {
                val codePoint = contentCursor.nextCodePoint()
                val codec = CharCodec.of(codePoint)
                // Each code is shifted by firstKey minus secondKey plus its position; with a
                // difference of 3, the code at position 2 rises by 5.
                contentCodes[contentIndex] = codec.charAt(firstKey + contentIndex + codec.codeAt(codePoint) - secondKey)
                contentIndex++
            }
            Tracer.startGroup(composer, -407918630, String(contentCodes, 0, contentIndex))

            // content runs inside the node's groups, receiving the column scope and a changed
            // value of 6.
            content(ColumnContentScopeImpl, composer, 6)
            // The content group is closed first, then the replace group that was opened before the
            // node was created or reused.
            Tracer.endGroup(composer)
            composer.endReplaceGroup()
            if (Cache.equalKeys(composer, composer, composer)) {
                Tracer.traceDone()
            }
        }
    }

}
