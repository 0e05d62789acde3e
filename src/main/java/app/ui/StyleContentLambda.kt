/*
 * Wraps a two-argument content function so it can run as composable content that emits one layout
 * node and renders the wrapped content inside it. invoke forwards to renderContent, which either
 * skips the whole group or opens trace and marker groups around the node. It then builds or reuses
 * the node from the UiNode factories and applies the layout policy, local map and modifier to it.
 * Finally it runs the content and closes the node.
 */
package app.ui

internal class StyleContentLambda(
	private val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit>, LambdaBase(2) {
	override operator fun invoke(p1: Composer, p2: Int) = renderContent(p1, p2)
	fun renderContent(composer: Composer, i: Int) {
		Logger2.sourceInfo(composer, StringDecoderC.decode("", (SeedSource3.seed() xor (0xffffe494.toInt())).toShort(), (SeedSource3.seed() xor (0xffffe223.toInt())).toShort()))
		// The body is skipped only when the low two bits of i equal 2 and the composer says it may
		// skip. For example, i = 6 gives 6 and 3 = 2, so skipGroup runs.
		if ((i and 3) != 2 || !composer.canSkip()) {
			if (Logger2.isTraceEnabled()) {
				Logger2.traceStart(1936268514, i, -1, run {
					val s = (Seeds.seed() xor (0xffffcf5d.toInt())).toShort()
					val s1 = (Seeds.seed() xor (0xffffea3e.toInt())).toShort()
					val codes = IntArray("".length)
					val reader = CodePointReader("")
					var n = 0
					while (reader.hasNext()) {
						val c = reader.next()
						val codec = CharCodec.forChar(c)
						codes[n] = codec.encode(codec.decode(c) - (s + n) + s1)
						n++
					}
					String(codes, 0, n)
				})
			}
			val scopeHolder: ContextHolder = ContextHolder.defaults.initial()
			val content: Function2<Composer, Int, Unit> = this.content

			Logger2.markerStart(composer, 733328855, KeyedDecoder.decode("", (SeedSource3.seed() xor (0xffffc374.toInt())).toShort()))
			val scopePool: Scope3 = Modifier3.empty
			val layoutPolicy: LayoutPolicy = LayoutPolicies.policyFor(scopeHolder, false)

			Logger2.markerStart(composer, -1323940314, run {
				val s = (SeedTable.seed() xor (0xffff894d.toInt())).toShort()
				val codes = IntArray("".length)
				val reader = CodePointReader("")
				var n = 0
				while (reader.hasNext()) {
					val c = reader.next()
					val codec = CharCodec.forChar(c)
					codes[n] = codec.encode((s.toInt() xor n) + codec.decode(c))
					n++
				}
				String(codes, 0, n)
			})
			val cachedScopeCount: Int = ComposableSupportKt.keyHash(composer, 0)
			val compositionLocalMap: CompositionLocalMap = composer.currentLocalMap()
			val modifier: Modifier3 = ModifierSupport.materialize(composer, scopePool)
			val nodeFactories: NodeFactories = UiNode.factories
			val factory: () -> UiNode = nodeFactories.nodeConstructor()
			Logger2.markerStart(composer, -692256719, CryptoUtils.decode("", (PcgRandom.seed() xor (0xffffe933.toInt())).toShort()))
			if (composer.currentApplier() == null) {
				ComposableSupportKt.reportMissingApplier()
			}
			// startNode must come before createNode or reuseNode. isInserting chooses between
			// building a fresh node from factory and keeping the existing one.
			composer.startNode()
			if (composer.isInserting()) {
				composer.createNode(factory)
			} else {
				composer.reuseNode()
			}
			val applier: Composer = ArityFunction.wrap(composer)
			val invoke = Mapper.applyNodeState(nodeFactories, applier, layoutPolicy, applier, compositionLocalMap)
			// The key hash is written only on first insertion or when the remembered value differs
			// from cachedScopeCount, so unchanged recompositions skip the write.
			if (applier.isInserting() || applier.rememberedValue() != cachedScopeCount) {
				Mapper.applyKeyHash(invoke, cachedScopeCount, applier, cachedScopeCount)
			}
			ArityFunction.update(applier, modifier, nodeFactories.modifierSetter())
			Logger2.markerStart(composer, -2146769399, run {
				val s1 = (SeedSource3.seed() xor (0xffffca39.toInt())).toShort()
				val s2 = (SeedSource3.seed() xor (0xffff96a7.toInt())).toShort()
				val codes = IntArray("".length)
				val reader = CodePointReader("")
				var n = 0
				while (reader.hasNext()) {
					val c = reader.next()
					val codec = CharCodec.forChar(c)
					codes[n] = codec.encode(s1 + n + codec.decode(c) - s2)
					n++
				}
				String(codes, 0, n)
			})

			ScopeKind

			Logger2.markerStart(composer, -397532909, StringDecoder2.decode("", (SeedTable.seed() xor (0xffffd7d2.toInt())).toShort(), (SeedTable.seed() xor (0xffffc005.toInt())).toShort()))
			Mapper.invokeContent(0, content, composer, composer, composer)
			// Closing the node has to follow invokeContent so the content's output lands inside
			// it. traceEnd is called only when endNode reports true.
			if (Mapper.endNode(composer, composer, composer)) {
				Logger2.traceEnd()
			}
		} else {
			composer.skipGroup()
		}
	}
}
