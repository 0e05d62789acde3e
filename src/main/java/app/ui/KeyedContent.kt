/*
 * Builds a composable function object that emits one layout node carrying text in its semantics
 * and runs content as that node's body. Each invoke rebuilds its logging labels at run time, then
 * may skip entirely when the composer allows. Otherwise it remembers a TextProperties built from
 * text, wraps the default modifier with semantics, remembers a measure policy for the default
 * alignment, and creates or reuses a node. It then applies policy, locals, key hash and modifier
 * before calling content, so these steps must keep their order.
 */
package app.ui

class KeyedContent : LambdaBase, (Composer, Int) -> Unit {

    @JvmField
    val text: String
    @JvmField
    val content:  Composer.(Int) -> Unit

    constructor(text: String, content: Composer.(Int) -> Unit): super(2) {
        this.text = text
        this.content = content
    }

    override fun invoke(p1: Composer, p2: Int) {
        // Each label given to the logger is built the same way: a key comes from a seed, and every
        // code point is turned into a character by CharCodec using that key and the code point's
        // position.
        val key = (SeedSource.nextSeed() xor 0xffffa6cc.toInt()).toShort()

        val codes = IntArray("".length)
        var i = 0
        val iterator = StringCursor("")
        while (iterator.hasNext()) {
            val codePoint = iterator.nextCodePoint()
            val decoder = CharCodec.decode(codePoint)
            codes[i] = decoder.decodeChar(key + i + decoder.offset(codePoint))
            i++
        }

        Logger2.log(p1, String(codes, 0, i))

        // The body is skipped only when the low two bits of p2 are exactly 2 and the composer
        // reports it may skip. For example, p2 = 6 (binary 110) can skip, while p2 = 7 gives 3 and
        // always runs.
        if ((p2 and 0b11) == 2) {
            if (p1.skipping()) {
                p1.skipToGroupEnd()
                return
            }
        }

        // A trace event is opened only while tracing is active; the matching end is emitted only
        // when endLayout returns true.
        if (Logger2.isTraceInProgress()) {
            Logger2.traceEventStart(610617071, p2, -1,
                StringDecoder.decode("", (SeedProvider.nextSeed() xor 0xffffeb06.toInt()).toShort()))
        }

        val modifier = Modifier.Companion
        val key1 = (SeedTable.nextSeed() xor 0xffff917c.toInt()).toShort()
        val key2 = (SeedTable.nextSeed() xor 0xfffffd24.toInt()).toShort()
        val codes1 = IntArray("".length)
        var j = 0
        val iterator1 = StringCursor("")
        while (iterator1.hasNext()) {
            val codePoint = iterator1.nextCodePoint()
            val decoder = CharCodec.decode(codePoint)
            codes1[j] = decoder.decodeChar(decoder.offset(codePoint) - ((j * key2) xor key1.toInt()))
            j++
        }
        Logger2.markerStart(p1, 1377587702, String(codes1, 0, j))

        // TextProperties is rebuilt only when text changed or nothing has been remembered yet.
        // Otherwise the stored instance is reused, so the semantics keep the same object across
        // recompositions.
        val changed = p1.changed(text)
        val label = text
        var value: Any? = p1.rememberedValue()
        if (changed || value === Composer.Companion.empty()) {
            value = TextProperties(label)
            p1.updateRememberedValue(value)
        }
        // The remembered value must be a ConfigBlock, or this cast throws.
        val properties = value as ConfigBlock
        Logger2.markerEnd(p1)
        val semantics = SemanticsModifier.withDefaults(modifier, false, properties, 1, null)

        val body = content
        val key3 = (SeedStore.nextSeed() xor 0xffffcf0b.toInt()).toShort()
        val key4 = (SeedStore.nextSeed() xor 0xffffad39.toInt()).toShort()
        val codes2 = IntArray("".length)
        var k = 0
        val iterator2 = StringCursor("")
        while (iterator2.hasNext()) {
            val codePoint = iterator2.nextCodePoint()
            val decoder = CharCodec.decode(codePoint)
            codes2[k] = decoder.decodeChar(decoder.offset(codePoint) - (key3 + k) + key4)
            k++
        }
        Logger2.markerStart(p1, 733328855, String(codes2, 0, k))

        val alignment = AlignmentDefaults.DEFAULT
        val key5 = (SeedTable.nextSeed() xor 0xfffff624.toInt()).toShort()
        val codes3 = IntArray("".length)
        var m = 0
        val iterator3 = StringCursor("")
        while (iterator3.hasNext()) {
            val codePoint = iterator3.nextCodePoint()
            val decoder = CharCodec.decode(codePoint)
            codes3[m] = decoder.decodeChar(decoder.offset(codePoint) - (key5 + m))
            m++
        }
        // The measure policy is remembered with the composer, keyed for the default alignment.
        val policy = LayoutHelpers.rememberPolicy(-1323940314, p1, alignment, String(codes3, 0, m), false)

        val keyHash = CompositionKeys.currentKeyHash(p1, 0)
        val locals = p1.currentLocals()
        val materialized = ModifierMaterializer.materialize(p1, semantics)
        val factory = UiNode.Companion
        val nodeConstructor = factory.nodeConstructor()
        Logger2.markerStart(p1, -692256719,
            LabelDecoder.text("", (SeedHolder.nextSeed() xor 0x42c8).toShort()))
        // Emitting a node needs an applier; if there is none, the invalid-applier handler is
        // called before continuing.
        if (p1.applier() == null) {
            CompositionKeys.invalidApplier()
        }
        p1.startReusableNode()
        // On first insertion a fresh node is created with the factory's constructor; on
        // recomposition the existing node is reused.
        if (p1.inserting()) {
            p1.createNode(nodeConstructor)
        } else {
            p1.useNode()
        }

        // apply policy, locals, key hash and modifier to the emitted node
        val updater = NodeUpdater.of(p1)
        val setPolicy = LayoutHelpers.setPolicy(factory, updater, policy, updater, locals)
        // The key hash is written on insertion or when it differs from the value the updater
        // remembered, which skips redundant writes on later passes.
        if (updater.inserting() || !Objects2.equals(updater.rememberedValue(), keyHash)) {
            LayoutHelpers.setKeyHash(setPolicy, keyHash, updater, keyHash)
        }
        // The materialized modifier is set last among the node's properties, after policy and key
        // hash.
        NodeUpdater.set(updater, materialized, factory.modifierSetter())

        val key6 = (SeedGenerator.nextSeed() xor 0xffff9e0b.toInt()).toShort()
        val codes4 = IntArray("".length)
        var n = 0
        val iterator4 = StringCursor("")
        while (iterator4.hasNext()) {
            val codePoint = iterator4.nextCodePoint()
            val decoder = CharCodec.decode(codePoint)
            codes4[n] = decoder.decodeChar(decoder.offset(codePoint)
                    - (StringDecoder.KEYS[n % StringDecoder.KEYS.size] xor (key6 + n)))
            n++
        }
        Logger2.markerStart(p1, -2146769399, String(codes4, 0, n))

        val scope = ScopeInstance.INSTANCE
        Logger2.markerStart(p1, -1900261851,
            CacheUtils.decodePair("",
                (SeedFactory.nextSeed() xor 0x590c).toShort(), (SeedFactory.nextSeed() xor 0x1028).toShort()))
        // The content lambda runs only after the node is fully configured.
        LayoutHelpers.invokeContent(0, body, p1, p1, p1)
        if (LayoutHelpers.endLayout(p1, p1, p1)) {
            Logger2.traceEventEnd()
        }
    }
}
