/*
 * Lambda over a Composer and change flags that emits one layout node and then runs the wrapped
 * content inside it. invokeImpl opens a trace group and either skips the body or rebuilds it. It
 * creates or reuses the node through the composer, then uses an updater to set the node's measure
 * policy, composition locals, key hash and resolved modifier. Finally it invokes content with the
 * same composer. Label strings are rebuilt at run time by a per-code-point loop before going to
 * Tracer or HashUtil.
 */
package app.ui

import kotlin.Function2
import kotlin.Unit

/**
 * LambdaBase(2) matches the two parameters, composer and change flags, that invoke forwards to
 * invokeImpl.
 */
class ContentLambda50(val content: Function2<Composer, Int, Unit>) : LambdaBase(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = invokeImpl(composer, changed)

    fun invokeImpl(`$composer`: Composer?, `$changed`: Int) {
        // The trace label is rebuilt code point by code point: each one is mapped to its
        // CharDecoder range, its offset is shifted by a key-table entry mixed with the position,
        // step and key, and the result is decoded back. The array is sized by the source's char
        // count, which bounds how many code points the cursor can yield.
        val traceKey = (Seeds.seed1() xor 0xFFFFDC08.toInt()).toShort()
        val traceStep = (Seeds.seed1() xor 0xFFFF9839.toInt()).toShort()
        val traceChars = IntArray("".length)
        val traceCursor = StringCursor("")
        var traceLength = 0
        while (traceCursor.hasNext()) {
            val codePoint = traceCursor.nextCodePoint()
            val decoder = CharDecoder.lookup(codePoint)
            traceChars[traceLength] = decoder.decode(decoder.offset(codePoint) - (KeyTable.table[traceLength % KeyTable.table.size] xor traceLength * traceStep + traceKey))
            ++traceLength
        }
        Tracer.begin(`$composer`, String(traceChars, 0, traceLength))
        // The body runs unless the low two bits of $changed equal 2 and the composer reports
        // skipping. For example, $changed = 6 gives 6 and 3 = 2, so a skipping composer jumps to
        // the group end, while $changed = 1 gives 1 and always recomposes.
        if ((`$changed` and 3) != 2 || !`$composer`!!.skipping) {
            // The event label is only built while a trace is in progress.
            if (Tracer.isTraceInProgress()) {
                val eventKey = (SeedSource.nextSeed() xor 0xFFFFE5B6.toInt()).toShort()
                val eventChars = IntArray("".length)
                val eventCursor = StringCursor("")
                var eventLength = 0
                while (eventCursor.hasNext()) {
                    val codePoint = eventCursor.nextCodePoint()
                    val decoder = CharDecoder.lookup(codePoint)
                    eventChars[eventLength] = decoder.decode(eventKey + eventKey + eventKey + eventLength + decoder.offset(codePoint))
                    ++eventLength
                }
                Tracer.traceEvent(580312062, `$changed`, -1, String(eventChars, 0, eventLength))
            }
            val modifier = Modifiers.withDefaults(Modifier.Companion, Spacing.Companion.standard(), 0.0f, 2, null)
            val boxContent = content
            Tracer.trace(`$composer`, 733328855, DigestHelper.hash("", (KeySeeds.seed2() xor 0xFFFFF8B3.toInt()).toShort(), (KeySeeds.seed2() xor 0xFFFF8522.toInt()).toShort()))
            val alignment = MrtdSessionState.value
            val debugMessage9 = (Seeds.seed1() xor 0xFFFFC065.toInt()).toShort()
            val policyOffset = (Seeds.seed1() xor 0xFFFFA0FA.toInt()).toShort()
            val policyChars = IntArray("".length)
            val baseline = StringCursor("")
            var policyLength = 0
            while (baseline.hasNext()) {
                val codePoint = baseline.nextCodePoint()
                val decoder = CharDecoder.lookup(codePoint)
                policyChars[policyLength] = decoder.decode(decoder.offset(codePoint) - (debugMessage9 + policyLength) - policyOffset)
                ++policyLength
            }
            val measurePolicy = HashUtil.layout(-1323940314, `$composer`, alignment, String(policyChars, 0, policyLength), false)
            // The composite key hash and current composition locals are read before the node is
            // created or reused, so they can be written to it below.
            val compositeKeyHash = CacheUtils.getKey(`$composer`, 0)
            val localMap = `$composer`!!.currentCompositionKey()
            val materialized = ModifierMaterializer.resolve(`$composer`, modifier)
            val nodeOps = UiNode.Companion
            val xCorrection2 = nodeOps.factory()
            val rememberedValue5 = (KeySeeds.seed2() xor 0xFFFF9143.toInt()).toShort()
            val transform = IntArray("".length)
            val lowerYExclusive = StringCursor("")
            var transformLength = 0
            while (lowerYExclusive.hasNext()) {
                val codePoint = lowerYExclusive.nextCodePoint()
                val decoder = CharDecoder.lookup(codePoint)
                transform[transformLength] = decoder.decode(rememberedValue5 + transformLength + decoder.offset(codePoint))
                ++transformLength
            }
            Tracer.trace(`$composer`, -692256719, String(transform, 0, transformLength))
            // A missing remembered value resets the shared cache before the replaceable group
            // closes.
            if (`$composer`.rememberedValue() == null) CacheUtils.resetCache()
            `$composer`.endReplaceableGroup()
            // A new node comes from the factory only while inserting; on recomposition the
            // existing node is reused.
            if (`$composer`.inserting) `$composer`.createNode(xCorrection2) else `$composer`.useNode()
            val updater = ComposableSupportKt.materialize(`$composer`)
            // This step sets the measure policy and local map, then returns the setter that the
            // key-hash step uses.
            val keyHashSetter = HashUtil.updateNode(nodeOps, updater, measurePolicy, updater, localMap)
            // the key hash is only written when inserting or when it changed
            if (updater.inserting || !Equality.same(updater.storedValue(), compositeKeyHash)) {
                HashUtil.applyKeyHash(keyHashSetter, compositeKeyHash, updater, compositeKeyHash)
            }
            // The resolved modifier is applied last, through the node's measure handle.
            ComposableSupportKt.update(updater, materialized, nodeOps.measure())
            Tracer.trace(`$composer`, -2146769399, KeyTable.decode("", (Seeds.seed1() xor 0xFFFF8098.toInt()).toShort()))
            val boxScope = ScopeKind
            val scopeKey = (Seeds.seed1() xor 0xFFFFF953.toInt()).toShort()
            val scopeStep = (Seeds.seed1() xor 0xFFFF968A.toInt()).toShort()
            val scopeChars = IntArray("".length)
            val checkerboard = StringCursor("")
            var scopeLength = 0
            while (checkerboard.hasNext()) {
                val codePoint = checkerboard.nextCodePoint()
                val decoder = CharDecoder.lookup(codePoint)
                scopeChars[scopeLength] = decoder.decode(decoder.offset(codePoint) - (scopeLength * scopeStep xor scopeKey.toInt()))
                ++scopeLength
            }
            Tracer.trace(`$composer`, 603053222, String(scopeChars, 0, scopeLength))
            // Content runs only after the node is fully set up, and it receives the composer in
            // each composer slot.
            HashUtil.invokeContent(0, boxContent, `$composer`, `$composer`, `$composer`)
            if (HashUtil.isSkipping(`$composer`, `$composer`, `$composer`)) Tracer.endTrace()
        } else `$composer`!!.skipToGroupEnd()
    }
}
