/*
 * Renders a layout node whose content comes from the supplied lambda, in the manner of a
 * composable body. Before each run it logs a text that is built by shifting the code points of a
 * source string. When the change bits or the composer require work, it measures the root element
 * combined with horizontal and vertical spacing at the given density. It then opens nested groups
 * and creates or reuses a node, updates that node's key and modifier, and calls the content inside
 * the innermost group. Otherwise it skips to the end of the group.
 */
package app.ui

import kotlin.jvm.internal.Lambda

internal class ContentRenderer11(
    private val density: Density2,
    private val content: (ContentScope, Composer, Int) -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        Logger2.log(
            composer,
            run {
                // Each value is a separate read of SeedSource XORed with a constant and cut to
                // Short, so shift and offset lie in -32768..32767.
                val shift = (SeedSource.value() xor 0xffff8967.toInt()).toShort()
                val offset = (SeedSource.value() xor 0xffffbf08.toInt()).toShort()
                // The buffer is sized by the source's char count, which is never less than its
                // code point count, so the writes at count stay in bounds.
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasMore()) {
                    val codePoint = cursor.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // Each output code is shift plus the position plus the input code minus
                    // offset; for example, with shift 5, offset 2, position 3 and input 100 the
                    // result is 106.
                    codes[count] = codec.charOf(shift + count + codec.codeOf(codePoint) - offset)
                    count++
                }
                String(codes, 0, count)
            },
        )
        // Infix and binds tighter than !=, so only the low two bits are compared; changed 6 has
        // low bits 10 and runs only if the composer is not skipping, while changed 1 always runs.
        if (changed and 0b11 != 0b10 || !composer.skipping()) {
            if (Logger2.isTraceEnabled()) {
                val shift = (MaskSource.value() xor 0xffff9b6a.toInt()).toShort()
                val step = (MaskSource.value() xor 0xffffe3b7.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasMore()) {
                    val codePoint = cursor.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    val code = codec.codeOf(codePoint)
                    codes[count] =
                        codec.charOf(
                            (DecodeHelper.KEY[count % DecodeHelper.KEY.size] xor (shift + shift + count * step)) + code,
                        )
                    count++
                }
                Logger2.traceEvent(
                    1327513942,
                    changed,
                    -1,
                    String(codes, 0, count),
                )
            }
            val root = Element.root
            val spacing = Spacing.instance
            val displayMetrics =
                BoxLayout.measure(ElementBuilder.combine(root, spacing.horizontal(), spacing.vertical()), this.density)
            val cache = Preset.instance.current()
            val providers = ContextHolder.instance.holder()
            val ContentRenderer10 =
                content
            Logger2.startGroup(
                composer,
                693286680,
                DecodeHelper.decode(
                    "",
                    (MaskSource.value() xor 0xffff8c12.toInt()).toShort(),
                ),
            )
            val cacheName1 = RememberCacheKt.rememberCached(cache, providers, composer, 54)
            run {
                val shift = (OffsetSource.value() xor 0xffffb57a.toInt()).toShort()
                val codes = IntArray("".length)
                val cursor = StringCursor("")
                var count = 0
                while (cursor.hasMore()) {
                    val codePoint = cursor.nextCodePoint()
                    val codec = GlyphCodec.forCodePoint(codePoint)
                    // Here the shift is XORed with the position and then subtracted, so the amount
                    // changes with every character instead of rising steadily.
                    codes[count] = codec.charOf(codec.codeOf(codePoint) - (shift.toInt() xor count))
                    count++
                }
                val description = String(codes, 0, count)
                Logger2.startGroup(composer, -1323940314, description)
            }
            val keyHash = SlotStore.currentHash(composer, 0)
            val cacheName2 = composer.provide()
            // The combined root-and-spacing element is materialized against the composer before
            // the node exists, and it is later passed to NodeUpdater.set as the node's modifier.
            val applier = ComposableSupportKt.materialize(composer, displayMetrics)
            val layoutCallbacks = ContentRenderer11Helpers.layoutCallbacks
            val constructor = layoutCallbacks.nodeConstructor()
            val cacheName3 =
                run {
                    val shift = (ShiftSource.value() xor 0xffff8df8.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var count = 0
                    while (cursor.hasMore()) {
                        val codePoint = cursor.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        // The shift counts twice and the position is added: with shift 4 at
                        // position 2, an input code of 70 becomes 80.
                        codes[count] = codec.charOf(shift + shift + count + codec.codeOf(codePoint))
                        count++
                    }
                    String(codes, 0, count)
                }
            Logger2.startGroup(composer, -692256719, cacheName3)
            if (composer.nodeCount() == null) {
                SlotStore.initFlag()
            }
            composer.startNode()
            // A new node is built with the layout constructor only while inserting; otherwise the
            // node already in place is reused.
            if (composer.inserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val updater = NodeUpdater.of(composer)
            val description =
                Bounds2.measureFn(layoutCallbacks, updater, cacheName1, updater, cacheName2)
            // The key is written on first insert, or when the stored key differs from keyHash, so
            // an unchanged key is not written again.
            if (updater.inserting() || !Objects2.equal(updater.currentKey(), keyHash)) {
                Bounds2.applyKey(description, keyHash, updater, keyHash)
            }
            NodeUpdater.set(updater, applier, layoutCallbacks.modifierSetter())
            val description1 =
                run {
                    val shift = (BiasSource.value() xor 0x4c9a).toShort()
                    val offset = (BiasSource.value() xor 0x75d7).toShort()
                    val codes = IntArray("".length)
                    val cursor = StringCursor("")
                    var count = 0
                    while (cursor.hasMore()) {
                        val codePoint = cursor.nextCodePoint()
                        val codec = GlyphCodec.forCodePoint(codePoint)
                        // Both the shift and the offset are added here, unlike the first loop,
                        // which subtracts its offset.
                        codes[count] = codec.charOf(shift + count + codec.codeOf(codePoint) + offset)
                        count++
                    }
                    String(codes, 0, count)
                }
            Logger2.startGroup(composer, -407918630, description1)
            // The content receives the shared CollectorAdapter scope and the fixed change flags 6,
            // and runs inside the innermost group opened just above.
            ContentRenderer10.invoke(CollectorAdapter.instance, composer, 6)
            Logger2.endGroup(composer)
            composer.endNode()
            if (Bounds2.isTraceActive(composer, composer, composer)) {
                Logger2.traceEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
