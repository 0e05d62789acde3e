/*
 * Provides and reads a LazyWindowHolder through the composition local lazyWindowKey. ListRow reads
 * the holder its parent provides, remembers its own holder chained to that parent, updates it with
 * the owner and provides it to the content. collectStateFromNode reads the same local from an
 * attached node's layout and hands it to collectState. There, the holder collects first, and then
 * the scope's own getState runs.
 */
package app.ui

@JvmField
val lazyWindowKey: ProvidableLocal<LazyWindowHolder> = LocalProviders.create(DefaultWindowHolderFactory.INSTANCE)

fun ListRow(owner: Invoker2, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(1315007550)
    val tagSeed = (OffsetSource.value() xor 0x7c01).toShort()
    val tagCodes = IntArray("".length)
    val tagCursor = CodePointCursor("")
    var tagLength = 0
    while (tagCursor.hasNext()) {
        val code = tagCursor.next()
        val codec = GlyphCodec.of(code)
        tagCodes[tagLength] = codec.fromCode((tagSeed.toInt() xor tagLength) + codec.toCode(code))
        tagLength++
    }
    val tag = String(tagCodes, 0, tagLength)
    Tracer.start(restartComposer, tag);
    var dirty: Int
    // When changed has no bits at 6, the owner is compared here (by changedInstance if bit 8 is
    // set): 4 marks it changed, 2 marks it the same.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) restartComposer.changed(owner) else restartComposer.changedInstance(owner)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // The content gets bit 32 when changed and 16 when the same; for example, changed 0 with the
    // same owner and new content gives dirty 2 or 32 = 34.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(content)) 32 else 16
    }
    // Only dirty and 0x13 equal to 18, meaning both arguments are the same and bit 1 is clear,
    // lets the composer skip.
    if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (Tracer.isTracing()) {
            Tracer.event(1315007550, dirty, -1, LabelDecoder.decode("", (SaltSource.value() xor 0xffffb752.toInt()).toShort()))
        }
        val local = lazyWindowKey
        val readShift = (ShiftSource.value() xor 0xffff8a07.toInt()).toShort()
        val readOffset = (ShiftSource.value() xor 0xffff9161.toInt()).toShort()
        val readCodes = IntArray("".length)
        val readCursor = CodePointCursor("")
        var readLength = 0
        while (readCursor.hasNext()) {
            val code = readCursor.next()
            val codec = GlyphCodec.of(code)
            readCodes[readLength] = codec.fromCode(readShift + readLength + codec.toCode(code) - readOffset)
            readLength++
        }
        val parent = LocalReader.read(restartComposer, 2023513938, String(readCodes, 0, readLength), local, restartComposer) as LazyWindowHolder?
        Tracer.group(
            restartComposer, -1708127945,
            StringDecoder.decodePair("", (SeedSource.value() xor 0xfffff8ae.toInt()).toShort(), (SeedSource.value() xor 0xffffe65b.toInt()).toShort())
        )
        // The holder is rebuilt on first composition or when the parent holder changes; otherwise
        // the remembered instance is kept.
        val invalid = restartComposer.changed(parent)
        var getInvalid = restartComposer.rememberedValue()
        if (invalid || getInvalid === Composer.Empty) {
            getInvalid = LazyWindowHolder(owner, parent)
            restartComposer.updateRememberedValue(getInvalid)
        }
        val holder = getInvalid as LazyWindowHolder
        Tracer.startRestartGroup(restartComposer);
        // Runs on every execution, so a reused holder still sees the current owner.
        holder.update(owner)
        // Passes on the content's dirty bits (mask 0x70) so the provider can skip the content when
        // it is unchanged.
        LocalProviders.provide(local.provides(holder), content, restartComposer, (dirty and 0x70) or ProvidedValueFlags.DEFAULT)
        if (Tracer.isTracing()) {
            Tracer.stop()
        }
    } else {
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    // Recomposition reruns ListRow with the same owner, content and the original changed value.
    if (scope != null) {
        scope.updateScope(ListRowRestart(owner, content, changed))
    }
}

suspend fun collectStateFromNode(node: ScopedNode, content: suspend (BlockScope) -> Any?): Nothing {
    // An unattached node throws IllegalArgumentException before its scope or layout locals are
    // read.
    if (!node.node().isAttached()) {
        throw IllegalArgumentException(NoticeDecoder.decode("", (ShiftSource.value() xor 0xffff9148.toInt()).toShort()))
    }
    val scope = NodeScopes.scopeOf(node)
    val holder = NodeScopes.layoutOf(node).locals().get(lazyWindowKey)
    collectState(scope, holder, content)
}

suspend fun collectState(scope: TargetScope, holder: LazyWindowHolder?, content: suspend (BlockScope) -> Any?): Nothing {
    // With no holder, or once holder.collect returns, control reaches scope.getState with the same
    // content.
    if (holder != null) {
        holder.collect(scope, content)
    }
    scope.getState(content)
}
