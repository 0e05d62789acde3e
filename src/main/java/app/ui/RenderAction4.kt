/*
 * Renders an item layout inside a composition and keeps its helper objects alive across repeated
 * passes. Each call reads the composer's remembered slots in a fixed order to reuse an item cache
 * built from the provider and a holder built on that cache. When a registry is present, it
 * resolves a scope and stores a callback keyed on the registry, the cache, the holder and the
 * scope. It then builds a modifier node and a cached measure function and passes them to
 * SlotLayout with the holder. Every group it starts is closed before the method returns, so the
 * starts and ends must stay paired.
 */
package app.ui

import app.ui.BinaryFunction2
import app.ui.Composer
import app.ui.ItemAdapterContract
import app.ui.Modifier3
import app.ui.ProviderRegistry2
import app.ui.UpdateListener
import app.ui.ValueProducer
import app.ui.ValueProvider3

/**
 * The registry decides whether the callback branch runs, the modifier is combined with the
 * registry into a node, the content becomes part of the measure function, and the provider is
 * wrapped in a ProviderSupplier for the cache.
 */
class RenderAction4(
    val registry: ProviderRegistry2?,
    val modifier: Modifier3,
    val content: BinaryFunction2<UnitConverter, SeedSource, Dimensions>,
    val provider: ValueProvider3<ValueProducer<ItemAdapterContract>>,
) : Function3<UpdateListener, Composer, Int, Unit> {
    /**
     * Passes all three arguments to render unchanged, so this object can stand wherever a
     * three-argument function is expected.
     */
    override fun invoke(
        p1: UpdateListener,
        p2: Composer,
        p3: Int
    ) {
        render(p1, p2, p3)
    }

    /**
     * The changed value is used only by the trace call, and the view is used only to build the
     * item cache.
     */
    fun render(view: UpdateListener, composer: Composer, changed: Int) {
        val c = composer
        // Decodes an obfuscated string from its code points.
        val startKey = (SourceInfoKey.value() xor 0xffffa872.toInt()).toShort()
        val startStep = (SourceInfoKey.value() xor 0xffffd7db.toInt()).toShort()
        // The array is sized by UTF-16 length, which is never smaller than the number of code
        // points. The String constructor therefore reads only the startLength slots that were
        // filled.
        val startCodes = IntArray("".length)
        val startReader = CodePointReader("")
        var startLength = 0
        while (startReader.hasNext()) {
            val codePoint = startReader.next()
            val codec = CharCodec.of(codePoint)
            startCodes[startLength] = codec.toChar((startLength * startStep xor startKey.toInt()) + codec.code(codePoint))
            startLength++
        }
        Logger2.start(c, String(startCodes, 0, startLength))
        // Tracing is guarded here and again at the end, so finish is reached only when trace was
        // called.
        if (Logger2.isActive()) {
            val traceKey = (SourceInfoKey.value() xor 0xffffebbb.toInt()).toShort()
            val traceStep = (SourceInfoKey.value() xor 0xffff9bf3.toInt()).toShort()
            val traceCodes = IntArray("".length)
            val traceReader = CodePointReader("")
            var traceLength = 0
            while (traceReader.hasNext()) {
                val codePoint = traceReader.next()
                val codec = CharCodec.of(codePoint)
                traceCodes[traceLength] = codec.toChar(codec.code(codePoint) - (traceKey + traceLength) - traceStep)
                traceLength++
            }
            Logger2.trace(-1488997347, changed, -1, String(traceCodes, 0, traceLength))
        }
        val tag = StringDecoderC.decrypt("", (TagKey.value() xor 0xffffe260.toInt()).toShort())
        Logger2.mark(composer, 6580179, tag)
        val itemProvider = provider
        val composerCompanion = Composer.Companion
        // The empty sentinel means no value has been stored yet. The cache is created once and
        // then reused, and no key is compared, so a later view or provider does not rebuild it.
        var cachedValue = composer.rememberedValue()
        if (cachedValue == composerCompanion.emptyValue()) {
            cachedValue = ItemContentCache(view, ProviderSupplier(itemProvider))
            composer.updateRememberedValue(cachedValue)
        }
        val scopeCache = cachedValue as ItemContentCache
        // The holder shares scopeCache through its reuse policy, so both work on the same cached
        // item content.
        var holderValue = RememberSupport.markedValue(6584998, composer, composer, tag)
        if (holderValue == composerCompanion.emptyValue()) {
            holderValue = ComposeHolder(HolderReusePolicy(scopeCache))
            composer.updateRememberedValue(holderValue)
        }
        val stateHolder = holderValue as ComposeHolder
        Logger2.endGroup(composer)
        // Each branch opens its own keyed group, so a registry that changes between null and
        // non-null lands in a different group.
        if (registry != null) {
            composer.startGroup(204281539)
            val registryKey = (RegistryInfoKey.value() xor 0xffffd45b.toInt()).toShort()
            val registryCodes = IntArray("".length)
            val registryReader = CodePointReader("")
            var registryLength = 0
            while (registryReader.hasNext()) {
                val codePoint = registryReader.next()
                val codec = CharCodec.of(codePoint)
                registryCodes[registryLength] = codec.toChar(codec.code(codePoint) - (registryKey + registryKey + registryKey + registryLength))
                registryLength++
            }
            Logger2.start(composer, String(registryCodes, 0, registryLength))
            val localScope = registry.scope()
            // A scope supplied by the registry is preferred, and ConsentMapper supplies one only
            // when it is null. Each branch starts its own group, and the single endGroup below
            // closes it.
            val resolvedScope = if (localScope != null) {
                composer.startGroup(6590278)
                localScope
            } else {
                composer.startGroup(6591363)
                val scopeKey = (ScopeInfoKey.value() xor 0xffffad1c.toInt()).toShort()
                val scopeStep = (ScopeInfoKey.value() xor 0xffffca48.toInt()).toShort()
                val scopeCodes = IntArray("".length)
                val scopeReader = CodePointReader("")
                var scopeLength = 0
                while (scopeReader.hasNext()) {
                    val codePoint = scopeReader.next()
                    val codec = CharCodec.of(codePoint)
                    scopeCodes[scopeLength] = codec.toChar(codec.code(codePoint) - (scopeLength * scopeStep xor scopeKey.toInt()))
                    scopeLength++
                }
                Logger2.start(composer, String(scopeCodes, 0, scopeLength))
                val viewScope = ConsentMapper.of(composer, 0)
                viewScope
            }
            composer.endGroup()
            val providerArray = arrayOf(registry, scopeCache, stateHolder, resolvedScope)
            Logger2.mark(composer, 6595793, tag)
            // Using or instead of || runs all four checks on every pass. For example, if only
            // stateHolder differs, keysChanged is true and a new SessionAction replaces the stored
            // one.
            val keysChanged = composer.changedInstance(registry) or composer.changed(scopeCache) or
                composer.changed(stateHolder) or composer.changed(resolvedScope)
            var callbackValue = composer.rememberedValue()
            if (keysChanged || callbackValue == composerCompanion.emptyValue()) {
                callbackValue = SessionAction(registry, scopeCache, stateHolder, resolvedScope)
                composer.updateRememberedValue(callbackValue)
            }
            val callback = callbackValue as EffectCallback
            Logger2.endGroup(composer)
            // Receives the same four objects that were compared above, together with the callback
            // they were used to build.
            StringHelper.concatIntBetween(providerArray, callback, composer, 0)
            composer.endGroup()
        } else {
            c.startGroup(204710145)
            c.endGroup()
        }
        val node3 = ModifierHolder.of(modifier, registry)
        Logger2.mark(composer, 6608201, tag)
        // A new content instance, or a new cache, makes keysChanged true and rebuilds Constraints.
        // Otherwise the stored measure function is reused.
        val measureChanged = composer.changedInstance(scopeCache) or composer.changedInstance(content)
        var measureValue = composer.rememberedValue()
        if (measureChanged || measureValue == composerCompanion.emptyValue()) {
            measureValue = Constraints(scopeCache, content)
            composer.updateRememberedValue(measureValue)
        }
        val measure = measureValue as BinaryFunction2<*, *, *>
        Logger2.endGroup(composer)
        // The holder, node and measure function all come from values remembered earlier in this
        // pass.
        SlotLayout.measure(stateHolder, node3, measure, c, ComposeHolder.precomposeFactory, 0)
        if (Logger2.isActive()) {
            Logger2.finish()
        }
    }
}
