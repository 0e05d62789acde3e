/*
 * Composable content lambda that renders a text input. It can skip when nothing changed; otherwise
 * it resolves a label string and folds it with enabled into the given modifier. It then sizes the
 * result with the first and last SizeTokens and calls Metadata2.render. Every captured field goes
 * either straight into that call or into a ContentRenderer18 cached by the composer, which draws
 * the inner slots. A code-point string is built and emitted to Tracer on every call, and when
 * tracing is on, a traceEvent before rendering is paired with markChanged after it.
 */
package app.ui

/**
 * Holds the state and slot lambdas of one call site; details also picks the text style for the
 * current enabled flag.
 */
class ContentLambda23(
    @JvmField val modifier: Modifier3,
    @JvmField val enabled: Boolean,
    @JvmField val details: StringResIds,
    @JvmField val text: String,
    @JvmField val onTextChange: Function1<String, Unit>,
    @JvmField val checked: Boolean,
    @JvmField val focused: Boolean,
    @JvmField val shape: FormatConfig,
    @JvmField val timeout: Timeout,
    @JvmField val dispatchers: Dispatchers,
    @JvmField val readOnly: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val minLines: Int,
    @JvmField val tokens: Tokens,
    @JvmField val trailing: TrailingContent?,
    @JvmField val label: Function2<Composer, Int, Unit>,
    @JvmField val prefix: Function2<Composer, Int, Unit>,
    @JvmField val suffixFn: Function2<Composer, Int, Unit>,
    @JvmField val leading: Function2<Composer, Int, Unit>,
    @JvmField val placeholder: Function2<Composer, Int, Unit>,
    @JvmField val supporting: Function2<Composer, Int, Unit>,
    @JvmField val container: Function2<Composer, Int, Unit>,
    @JvmField val spacing: SpacingSpec,
) : LambdaBase<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(p1: Composer, changed: Int): Unit {
        // Both keys mix CipherSeed with fixed constants and set the per-position shift applied in
        // the loop below.
        val seed = (CipherSeed.value() xor 0x1413).toShort()
        val salt = (CipherSeed.value() xor 0x7ec6).toShort()
        val codePoints = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        // Each code point is decoded by its own mapper, shifted down by seed plus its index and up
        // by salt, then re-encoded; count marks how many array slots the final String uses.
        while (reader.hasNext()) {
            val codePoint = reader.nextCodePoint()
            val mapper = CharMapper.forCodePoint(codePoint)
            codePoints[count] = mapper.encode(mapper.decode(codePoint) - (seed + count) + salt)
            count++
        }
        // Emitted before the skip check, so this happens even on calls that skip.
        Tracer.emit(p1, String(codePoints, 0, count))
        // Low two bits equal to 2 with a skipping composer mean nothing changed: changed = 6 gives
        // 6 and 3 = 2 and skips, while changed = 1 gives 1 and renders.
        if ((changed and 0b0011) == 0b0010 && p1.skipping()) {
            p1.skipToGroupEnd()
        } else {
            if (Tracer.enabled()) {
                val traceSeed: Short =
                    (Rng.nextSlot() xor 0xffffa928.toInt()).toShort()
                val traceCodePoints = IntArray("".length)
                val traceReader = CodePointReader("")
                var traceCount = 0
                while (traceReader.hasNext()) {
                    val codePoint = traceReader.nextCodePoint()
                    val mapper = CharMapper.forCodePoint(codePoint)
                    // Same per-position shift as above, but keyed by traceSeed and with no salt.
                    traceCodePoints[traceCount] = mapper.encode(mapper.decode(codePoint) - (traceSeed + traceCount))
                    traceCount++
                }
                Tracer.traceEvent(
                    1859145987, changed, -1, String(traceCodePoints, 0, traceCount)
                )
            }
            val labelText = StringResources.resolve(ResourceKey.of(ResourceIds.label), p1, 0)
            val contentDescription = BuilderUtils.merge(modifier, enabled, labelText)
            val skinTokens = SizeTokens
            val modifier2 = Builder.apply(
                contentDescription,
                skinTokens.first(),
                skinTokens.last()
            )
            // Style comes from details for the enabled flag; its second part is left null.
            val style = TextStyleSpec(details.styleFor(enabled), null)
            // The content slot goes through Runtime4.cache under a fixed key, so the composer
            // keeps the ContentRenderer18 that carries the slot lambdas across recompositions.
            Metadata2.render(
                text,
                onTextChange,
                modifier2,
                checked,
                focused,
                shape,
                timeout,
                dispatchers,
                readOnly,
                maxLines,
                minLines,
                tokens,
                null,
                trailing,
                style,
                Runtime4.cache(
                    -288211827,
                    true,
                    ContentRenderer18(
                        text,
                        checked,
                        readOnly,
                        tokens,
                        trailing,
                        enabled,
                        label,
                        prefix,
                        suffixFn,
                        leading,
                        placeholder,
                        supporting,
                        container,
                        spacing,
                        details
                    ),
                    p1,
                    54
                ),
                p1,
                0,
                196608,
                4096
            )
            // Reached only on the rendering path, closing what traceEvent opened above.
            if (Tracer.enabled()) {
                Tracer.markChanged()
            }
        }
    }
}
