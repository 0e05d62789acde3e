/*
 * Updates a UI node through valueHolder.base: it writes the materialized modifier, and the current
 * composition key hash when that hash is new or has changed. There is no skip check, so every
 * invocation repeats these writes. The replaceable group is opened and closed on the host
 * composer, while the key hash and the materialized modifier come from the composer argument.
 */
package app.ui

class TripleActionLambda(
    val modifier: Modifier3
) : LambdaBase<Unit>(3), Function3<MrtdSessionState, Composer, Int, Unit> {
    override fun invoke(valueHolder: MrtdSessionState, composer: Composer, changed: Int) {
        val hostComposer = valueHolder.base

        // Decode the group text from its encoded code points.
        val groupKey = (KeyMask.value() xor 0x6a35).toShort()
        val groupCodes = IntArray("".length)
        val groupReader = CodePointReader("")
        var groupLength = 0
        while (groupReader.hasNext()) {
            val codePoint = groupReader.next()
            val glyphMap = GlyphMap.forCodePoint(codePoint)
            groupCodes[groupLength] = glyphMap.fromValue(glyphMap.toValue(codePoint) - (groupKey + groupKey + groupLength))
            groupLength++
        }
        Tracer.startGroup(composer, String(groupCodes, 0, groupLength))
        if (Tracer.isTraceInProgress()) {
            Tracer.traceEventStart(
                -55743822,
                changed,
                -1,
                StringUnpacker.unpack("", (KeyShift.value() xor 0x1772).toShort())
            )
        }
        // The key hash is read from the composer argument before the host group opens.
        val keyHash = CompositionKeys.currentKeyHash(composer, 0)
        val materialized = ComposableSupportKt.materializeImpl(composer, modifier)
        hostComposer.startReplaceableGroup(509942095)
        val updater = UpdaterOps.of(hostComposer)
        val setters: UiNodeSetters = UiNode.setters
        // The modifier setter is applied on every call, with no comparison against a stored value.
        UpdaterOps.set(updater, materialized, setters.modifierSetter())
        val keyHashSetter: Function2<UiNode, Int, Unit> = setters.keyHashSetter()
        // The key hash is written only when inserting or when the stored slot differs. For
        // example, stored 17 and current 17 skip the write, while stored 17 and current 42 apply
        // it.
        if (updater.isInserting() || updater.nextSlot() != keyHash) {
            NodeUpdates.applyKeyHash(keyHashSetter, keyHash, updater, keyHash)
        }
        // This closes the group opened on hostComposer above.
        hostComposer.endReplaceableGroup()
        if (Tracer.isTraceInProgress()) {
            Tracer.endTrace()
        }
    }
}
