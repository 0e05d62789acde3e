/*
 * Composable body that renders one icon through ColorSchemeCache using the held scopedCache. It
 * returns early when its inputs are unchanged and the composer can skip. When tracing is active,
 * it wraps the work in paired start and end trace events. It decodes a text value, attaches it to
 * Modifier3.value, and builds the icon with a size from ThemeTokens and a config with animation
 * disabled.
 */
package app.ui

class RenderLambda22(@JvmField val scopedCache: ScopedCache3) : Lambda(2), Function2<Composer, Int, Unit> {
	override fun invoke(composer: Composer, changed: Int) {
		ComposerSupport.sourceInformation(composer, SourceInfoDecoder.decode("", (SourceInfoSeed.value() xor 0x207c).toShort(), (SourceInfoSeed.value() xor 0x3624).toShort()))
		// Nothing changed and the composer may skip: jump over this group
		if ((changed and 3) == 2 && composer.skipping) {
			composer.skipToGroupEnd()
			return
		}
		// This must pair with the traceEventEnd call below so trace events stay balanced.
		if (ComposerSupport.isTraceInProgress()) {
			ComposerSupport.traceEventStart(691730997, changed, -1, TraceInfoDecoder.decode("", (KeySeed.value() xor 0x380b).toShort(), (KeySeed.value() xor 0xdc3).toShort()))
		}
		val modifier = Modifier3.value
		// Rebuilds the encoded text one code point at a time
		val seed = (SeedSource.value() xor 0xffffa209.toInt()).toShort()
		val codes = IntArray("".length)
		val reader = CodePointReader("")
		var count = 0
		while (reader.hasMore()) {
			val codePoint = reader.nextCodePoint()
			val codec = CharCodec.of(codePoint)
			// Each code point's index is raised by the seed plus its position in the text.
			codes[count] = codec.fromIndex(seed + count + codec.toIndex(codePoint))
			count++
		}
		ColorSchemeCache.render(IconConstants.value(value = OutcomeFactory.create(effect = ValueWrapperKt.value(receiver = modifier, String(codes, 0, count)), size = PaintFactory.create(ThemeTokens.iconSize.value(), composer, size = 6)), scopedCache, ConfigDefaults.create(animate = false, animationDuration = 0F, animateStartDelay = 0L, composer, 0, 7)), composer, changed = 0)
		if (ComposerSupport.isTraceInProgress()) {
			ComposerSupport.traceEventEnd()
		}
	}
}
