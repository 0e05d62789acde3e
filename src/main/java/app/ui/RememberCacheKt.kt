/*
 * Builds and caches a layout measure policy, then emits one layout node in a Compose-style
 * composition. measureBlock resolves defaulted arguments from the `%default` bits and gets its
 * policy from rememberCached. It then creates or reuses a node, pushes the policy, locals, key
 * hash and modifier into it, runs the content lambda and closes the node. rememberCached returns
 * the shared top-level measurePolicy when both inputs equal the defaults, and otherwise keeps a
 * Measurer2 in the composer's remembered slot. Calls are bracketed by source-information markers
 * and optional trace events.
 */
package app.ui

/**
 * Built from the same Preset.defaults() and CoroutineScopeHolder2.empty() values that
 * rememberCached compares against, so default calls can return this one instance without touching
 * the remembered slot.
 */
val measurePolicy: MeasurePolicy2 = Measurer2(Preset.defaults(), CoroutineScopeHolder2.empty())

fun touch() {
}

fun rememberCached(
    param0: ArrayTransform,
    param1: IntCombiner,
    param2: Composer,
    param3: Int
): MeasurePolicy2 {
    // Builds a label by shifting each code point of the source string by a key-derived amount that
    // also depends on its position; the label only feeds the marker below.
    val key = (SeedKey.value() xor 0xffffaaa8.toInt()).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var length = 0
    while (cursor.hasNext()) {
        val codePoint = cursor.nextCodePoint()
        val mapper = CharMapper.of(codePoint)
        codes[length] = mapper.fromCode(mapper.toCode(codePoint) - (key + key + length))
        length++
    }
    sourceInformationMarkerStart(param2, -837807694, String(codes, 0, length))
    if (isTraceInProgress()) {
        val traceKey = (SeedKey.value() xor 0xffff85ec.toInt()).toShort()
        val traceCodes = IntArray("".length)
        val traceCursor = StringCursor("")
        var traceLength = 0
        while (traceCursor.hasNext()) {
            val codePoint = traceCursor.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            traceCodes[traceLength] = mapper.fromCode(mapper.toCode(codePoint) - (traceKey.toInt() xor traceLength))
            traceLength++
        }
        traceEventStart(-837807694, param3, -1, String(traceCodes, 0, traceLength))
    }
    val measurer0: MeasurePolicy2
    // The two branches open groups with different keys, so switching between default and custom
    // arguments changes the group structure and not just the value.
    if (param0 == Preset.defaults() && param1 == CoroutineScopeHolder2.empty()) {
        param2.startReplaceableGroup(-848964613)
        param2.endReplaceableGroup()
        measurer0 = measurePolicy
    } else {
        param2.startReplaceableGroup(-848913742)
        val infoKey = (BaseKey.value() xor 0x5b33).toShort()
        val infoCodes = IntArray("".length)
        val infoCursor = StringCursor("")
        var infoLength = 0
        while (infoCursor.hasNext()) {
            val codePoint = infoCursor.nextCodePoint()
            val mapper = CharMapper.of(codePoint)
            infoCodes[infoLength] = mapper.fromCode(infoKey + infoKey + infoLength + mapper.toCode(codePoint))
            infoLength++
        }
        sourceInformation(param2, String(infoCodes, 0, infoLength))
        sourceInformationMarkerStart(
            param2,
            -1828499328,
            DualKeyDecoder.decode(
                "",
                (ShiftKey.value() xor 0x6ed2).toShort(),
                (ShiftKey.value() xor 0x739e).toShort()
            )
        )
        // Both change checks run; either one forces a new value.
        val invalid = ((((param3 and 0xe) xor 6) > 4 && param2.changed(param0)) || (param3 and 6) == 4) or
            ((((param3 and 0x70) xor 0x30) > 32 && param2.changed(param1)) || (param3 and 0x30) == 32)
        // From the bits in param3, e.g. param3 = 4: (4 and 6) == 4 forces a new value without
        // calling changed; param3 = 2: 2 xor 6 = 4 is not > 4, so changed(param0) is skipped and
        // that half is false.
        var value = param2.rememberedValue()
        // Composer.Empty means nothing has been stored at this slot yet, so the first composition
        // always builds a Measurer2.
        if (invalid || value === Composer.Empty) {
            value = Measurer2(param0, param1)
            param2.updateRememberedValue(value)
        }
        measurer0 = value as Measurer2
        sourceInformationMarkerEnd(param2)
        param2.endReplaceableGroup()
    }
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    sourceInformationMarkerEnd(param2)
    return measurer0
}

/**
 * Both helpers receive the padding as left, right, top, bottom, which is a different order from
 * this function's parameters.
 */
fun computeSpacing(isRowContainer: Boolean, paLeft: Int, paTop: Int, paRight: Int, paBottom: Int): Long {
    return if (!isRowContainer) ConstraintUtils.compute(paLeft, paRight, paTop, paBottom)
    else SpacingUtils.spacing(paLeft, paRight, paTop, paBottom)
}

fun measureBlock(
    modifier: Modifier,
    arrayTransform: ArrayTransform,
    combiner: IntCombiner,
    content: (BindingHolder, Composer, Int) -> Unit,
    composer: Composer,
    `%changed`: Int,
    `%default`: Int
) {
    val key = (MaskKey.value() xor 0xffffdecb.toInt()).toShort()
    val codes = IntArray("".length)
    val cursor = StringCursor("")
    var length = 0
    while (cursor.hasNext()) {
        val codePoint = cursor.nextCodePoint()
        val mapper = CharMapper.of(codePoint)
        codes[length] = mapper.fromCode((key.toInt() xor length) + mapper.toCode(codePoint))
        length++
    }
    sourceInformationMarkerStart(composer, 693286680, String(codes, 0, length))
    // Bit 1 of `%default` selects the default Modifier; bits 2 and 4 select the default transform
    // and combiner below.
    val modifier0 = if ((`%default` and 1) != 0) Modifier else modifier
    // Moves the argument-change bits into rememberCached's layout, e.g. `%changed` = 0x90 gives
    // 0x12, which makes neither change check in rememberCached force a new value.
    val measurePolicy0 = rememberCached(
        /* param0 = */ if ((`%default` and 2) != 0) Preset.defaults() else arrayTransform,
        /* param1 = */ if ((`%default` and 4) != 0) CoroutineScopeHolder2.empty() else combiner,
        /* param2 = */ composer,
        /* param3 = */ `%changed` shr 3 and 0x7E
    )
    sourceInformationMarkerStart(
        composer,
        -1323940314,
        SingleKeyDecoder.decode("", (SeedKey.value() xor 0xffff962e.toInt()).toShort())
    )
    val compositeKeyHash = cache(composer, 0)
    val localMap = composer.compositionKey()
    val `copyResult$composables` = materializeImpl(composer, modifier0)
    val `subcompose$composables`: LayoutCallbacks = MrtdSessionState.`default`
    val `copyResult$runtime$root` = `subcompose$composables`.factory()
    val nodeKey = (SeedKey.value() xor 0xffff8465.toInt()).toShort()
    val nodeOffset = (SeedKey.value() xor 0xffffc7c4.toInt()).toShort()
    val nodeCodes = IntArray("".length)
    val nodeCursor = StringCursor("")
    var nodeLength = 0
    while (nodeCursor.hasNext()) {
        val codePoint = nodeCursor.nextCodePoint()
        val mapper = CharMapper.of(codePoint)
        nodeCodes[nodeLength] = mapper.fromCode(nodeKey + nodeLength + mapper.toCode(codePoint) - nodeOffset)
        nodeLength++
    }
    sourceInformationMarkerStart(composer, -692256719, String(nodeCodes, 0, nodeLength))
    // invalidApplier() is called when the composer has no applier, before any node is started.
    if (composer.applierOrNull() == null) {
        invalidApplier()
    }
    composer.startReusableNode()
    // While inserting, a new node is built from the callbacks' factory; on recomposition the
    // existing node is reused.
    if (composer.inserting()) {
        composer.createNode(`copyResult$runtime$root`)
    } else {
        composer.useNode()
    }
    val `subcomposable$composables` = Updater.constructorImpl(composer)
    val keyHashSetter = LayoutNodeUpdates.setPolicyAndLocals(
        `subcompose$composables`,
        `subcomposable$composables`,
        measurePolicy0,
        `subcomposable$composables`,
        localMap
    )
    // The key hash is written only on first insertion or when the remembered value differs, which
    // avoids redundant writes on recomposition.
    if (`subcomposable$composables`.inserting()
        || `subcomposable$composables`.rememberedValue() != compositeKeyHash
    ) {
        LayoutNodeUpdates.setKeyHash(keyHashSetter, compositeKeyHash, `subcomposable$composables`, compositeKeyHash)
    }
    Updater.forceSetValue(
        `subcomposable$composables`,
        `copyResult$composables`,
        `subcompose$composables`.policy()
    )

    sourceInformationMarkerStart(
        composer,
        -407735110,
        PairKeyDecoder.decode(
            "",
            (ShiftKey.value() xor 0x1108).toShort(),
            (ShiftKey.value() xor 0x4dd7).toShort()
        )
    )
    // Passes ((`%changed` shr 6) and 0x70) or 6 to the content, e.g. `%changed` = 0x400 gives
    // 0x16.
    content.invoke(BindingHolderInstance, composer, `%changed` shr 6 and 0x70 or 6)
    sourceInformationMarkerEnd(composer)
    // endNode runs before closeNode, so the node is ended only after the content has been composed
    // into it.
    composer.endNode()
    LayoutNodeUpdates.closeNode(composer, composer, composer)
}
