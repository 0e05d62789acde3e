/*
 * Keeps saved UI values per key and gives each keyed content block a TextFieldSessionScope
 * registry seeded from them. render opens a keyed group and creates the registry on first
 * composition from cache[key]. It then provides the registry to content and schedules a
 * CacheInsertAction built from this cache, the key and the registry. release drops a key's cached
 * values only when slots holds no registry for it, and SAVER snapshots registries through saveAll.
 */
package app.ui

/**
 * cache holds restored or snapshotted values; saveAll writes into this same map, not into a copy.
 */
class StateCache(internal val cache: MutableMap<Any, Map<String, List<Any>>> = mutableMapOf()) : BaseRetainedSaver {
    /**
     * Registries that saveAll walks to refresh cache; release removes entries from it.
     */
    internal val slots: MutableSlotMap<Any, TextFieldSessionScope> = mutableSlotMapOf()

    private val canBeSaved: SingleArgFunction<Any, Boolean> = CanSaveLambda(this)

    var currentEntry: TextFieldSessionScope? = null

    override fun render(key: Any, content: BinaryFunction2<UiComposer, Int, Unit>, composer: UiComposer, changed: Int) {
        // The trace label is built and traceStart is called only when GroupTracing.begin returns
        // true.
        if (GroupTracing.begin(
                -1198538093,
                composer,
                composer,
                TextDecoder.decode(
                    "",
                    (DecodeSeed.value() xor 0xffffbe53.toInt()).toShort(),
                    (DecodeSeed.value() xor 0xffffab84.toInt()).toShort(),
                ),
            )
        ) {
            val traceShift = (MixSeed.value() xor 0x59e0).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val code = traceReader.nextCode()
                val codec = GlyphCodec.of(code)
                traceCodes[traceLength] = codec.encode(traceShift + traceShift + traceShift + traceLength + codec.decode(code))
                traceLength++
            }
            ComposeMarkers.traceStart(-1198538093, changed, -1, String(traceCodes, 0, traceLength))
        }
        val groupMask = (MixSeed.value() xor 0x280).toShort()
        val groupStep = (MixSeed.value() xor 0x47cd).toShort()
        val groupCodes = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasNext()) {
            val code = groupReader.nextCode()
            val codec = GlyphCodec.of(code)
            groupCodes[groupLength] = codec.encode(((groupLength * groupStep) xor groupMask.toInt()) + codec.decode(code))
            groupLength++
        }
        ComposeMarkers.markerStart(composer, 444418301, String(groupCodes, 0, groupLength))
        // Keys the group so each distinct key gets its own remembered slots; endKeyedGroup near
        // the end must pair with it.
        composer.startKeyedGroup(207, key)
        val keyOffset = (MaskSeed.value() xor 0xffff8c43.toInt()).toShort()
        val keyShift = (MaskSeed.value() xor 0xffffc3ea.toInt()).toShort()
        val keyCodes = IntArray("".length)
        val keyReader = CodePointReader("")
        var keyLength = 0
        while (keyReader.hasNext()) {
            val code = keyReader.nextCode()
            val codec = GlyphCodec.of(code)
            keyCodes[keyLength] = codec.encode(codec.decode(code) - (keyOffset + keyLength) - keyShift)
            keyLength++
        }
        ComposeMarkers.markerStart(composer, 1358274032, String(keyCodes, 0, keyLength))
        val rememberInfo = TextUnmasker.unmask("", (MaskSeed.value() xor 0xffff8ca3.toInt()).toShort())
        ComposeMarkers.markerStart(composer, -233279458, rememberInfo)
        var current = composer.nextSlot()
        val composerCompanion = UiComposer.Companion
        // emptySlot means nothing has been remembered here yet, which is the first composition for
        // this key.
        if (current === composerCompanion.emptySlot) {
            // A key rejected by canBeSaved raises IllegalArgumentException, whose message places
            // the key between two built strings.
            if (!canBeSaved.invoke(key)) {
                val prefixShift = (ShiftSeed.value() xor 0x3f0f).toShort()
                val prefixCodes = IntArray("".length)
                val prefixReader = CodePointReader("")
                var prefixLength = 0
                while (prefixReader.hasNext()) {
                    val code = prefixReader.nextCode()
                    val codec = GlyphCodec.of(code)
                    prefixCodes[prefixLength] = codec.encode(codec.decode(code) - (prefixShift + prefixShift + prefixShift + prefixLength))
                    prefixLength++
                }
                val prefix = String(prefixCodes, 0, prefixLength)
                val builder = StringBuilder(prefix).append(key)
                val suffixMask = (MaskSeed.value() xor 0xffffda7f.toInt()).toShort()
                val suffixStep = (MaskSeed.value() xor 0xffff9f70.toInt()).toShort()
                val suffixCodes = IntArray("".length)
                val suffixReader = CodePointReader("")
                var suffixLength = 0
                while (suffixReader.hasNext()) {
                    val code = suffixReader.nextCode()
                    val codec = GlyphCodec.of(code)
                    suffixCodes[suffixLength] = codec.encode(codec.decode(code) - ((suffixLength * suffixStep) xor suffixMask.toInt()))
                    suffixLength++
                }
                val message = builder.append(String(suffixCodes, 0, suffixLength)).toString()
                throw IllegalArgumentException(message)
            }
            // cache[key] is null when nothing was saved for the key; the new registry is stored in
            // the slot so later recompositions reuse it.
            current = ScopeRegistry.create(cache[key], canBeSaved)
            composer.updateValue(current)
        }
        val registry = current as TextFieldSessionScope
        // Closes the remember marker opened before nextSlot; each markerStart here pairs with one
        // markerEnd.
        ComposeMarkers.markerEnd(composer)
        LocalValues.provide(
            ScopeRegistry.localScope().provides(registry),
            content,
            composer,
            (changed and 0x70) or ProvidedFlags.STABLE_BITS,
        )
        ComposeMarkers.markerStart(composer, -233263408, rememberInfo)
        // The non-short-circuit or makes changed run for all three values on every pass.
        val invalid = composer.changed(this) or composer.changed(key) or composer.changed(registry)
        var effect = composer.nextSlot()
        // A new CacheInsertAction is built and remembered on first composition or when this, key
        // or registry changed; otherwise the remembered one is reused.
        if (invalid || effect === composerCompanion.emptySlot) {
            effect = CacheInsertAction(this, key, registry)
            composer.updateValue(effect)
        }
        @Suppress("UNCHECKED_CAST")
        val effectFactory = effect as SingleArgFunction<Any?, Any?>
        ComposeMarkers.markerEnd(composer)
        ComposerHelper.runEffect(Unit, effectFactory, composer, 6)
        ComposeMarkers.markerEnd(composer)
        // Groups close in reverse order of opening: keyed group, outer marker, then the traced
        // group.
        composer.endKeyedGroup()
        ComposeMarkers.markerEnd(composer)
        if (ComposeMarkers.isTracing()) {
            ComposeMarkers.traceEnd()
        }
        composer.endTracedGroup()
    }

    override fun release(key: Any) {
        // remove returns null when no registry is held for key, and only then are its cached
        // values dropped; when a registry was held, its cache entry stays.
        if (slots.remove(key) == null) cache.remove(key)
    }

    internal fun saveRegistry(registry: TextFieldSessionScope, map: MutableMap<Any, Map<String, List<Any>>>, key: Any) {
        val saved = registry.saveValues()
        // An empty snapshot removes the key instead of storing an empty map.
        if (saved.isEmpty()) {
            map.remove(key)
            return
        }
        map.put(key, saved)
    }

    private fun saveAll(): MutableMap<Any, Map<String, List<Any>>>? {
        val map = cache
        val keys = slots.keys
        val values = slots.values
        val metadata = slots.metadata
        // Metadata packs 8 one-byte slot tags per Long; groups 0 through size - 2 are visited, and
        // a size under 2 skips the scan.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slot = metadata[group]
                // Each metadata byte describes one slot; a byte below 0x80 marks an occupied slot.
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // (group - lastIndex).inv() ushr 31 is 1 only when group == lastIndex, so
                    // count is 8 for earlier groups and 7 for the last; with size 3, group 0 scans
                    // 8 tags and group 1 scans 7.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (offset in 0 until count) {
                        if ((slot and 0xffL) < 128L) {
                            // The slot index is group * 8 + offset; group 2, offset 3 gives 19.
                            val index = (group shl 3) + offset
                            val key = keys[index]
                            saveRegistry(values[index] as TextFieldSessionScope, map, key)
                        }
                        slot = slot shr 8
                    }
                    // A partial count marks the last group, so the loop ends after it.
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        return if (map.isEmpty()) null else map
    }

    companion object {
        /**
         * Saving refreshes cache through saveAll and returns it; restoring wraps the restored map
         * in a new StateCache.
         */
        val SAVER: ObjectConverter<StateCache, *> = saver(
            { it.saveAll() },
            { StateCache(it) },
        )
    }
}
