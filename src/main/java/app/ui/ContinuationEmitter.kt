/*
 * Builds one item. It remembers a ComposeState and two holders around it, plus a Function4Handler
 * over mapper, and combines them with index and cell into a modifier. It then emits a node whose
 * measure policy comes from LayoutShortcuts.boxMeasurePolicy and calls block inside it. Optional
 * tracing starts at the top and ends after the node closes.
 */
package app.ui

import kotlin.jvm.internal.Lambda

/**
 * cell and mapper feed the item modifier; block supplies the node's content.
 */
class ContinuationEmitter(
	@JvmField val cell: Cell,
	@JvmField val mapper: PointerOffsetMapper,
	@JvmField val block: (Dispatcher, Int, u865u870u1acf, Int) -> Unit
) : Lambda<Unit>(4), (AuthSignMarker, Int, u865u870u1acf, Int) -> Unit {

	/**
	 * index is passed both to itemModifier and to block.
	 */
	override fun invoke(typeDefinition: AuthSignMarker, index: Int, composer: u865u870u1acf, changed: Int) {
		__u1aca_20.`_᫊᫋`(composer, TextCipher.decrypt("", (TextKey.value() xor 0xffffec7a.toInt()).toShort()))
		if (__u1aca_20.`_᫔᫊`()) {
			val traceKey = (TraceKey.value() xor 0xffffa00c.toInt()).toShort().toInt()
			val traceStep = (TraceKey.value() xor 0xffffbde9.toInt()).toShort().toInt()
			val traceCodes = IntArray("".length)
			val traceReader = CodePointIterator("")
			var traceLength = 0
			while (traceReader.hasNext()) {
				val codePoint = traceReader.nextCodePoint()
				val transform = CharTransform.forCodePoint(codePoint)
				traceCodes[traceLength] =
					transform.encode((traceLength * traceStep xor traceKey) + transform.decode(codePoint))
				traceLength++
			}
			__u1aca_20.`_᫊᫊`(687111200, changed, -1, String(traceCodes, 0, traceLength))
		}
		val sourceInfo = TextCipher.decryptWithKeys(
			"",
			(GroupKey.value() xor 0xffffad23.toInt()).toShort(),
			(GroupKey.value() xor 0xffffdc6f.toInt()).toShort()
		)
		__u1aca_20.`ࡡ᫊`(composer, -685906675, sourceInfo)
		// A slot value identical to the companion's `ࡢᫀ᫊`() sentinel means nothing is stored yet,
		// so a new ComposeState is created and written back with `_᫃᫉_3`; later runs reuse the
		// stored one.
		var overlayState = composer.`ࡪ᫃ᫎ`()
		val composerCompanion = u865u870u1acf.`_᫊`
		if (overlayState === composerCompanion.`ࡢᫀ᫊`()) {
			overlayState = ComposeState()
			composer.`_᫃᫉_3`(overlayState)
		}
		val callContext = overlayState as ComposeState
		// Both holders wrap the same callContext, so they are created after it; each uses its own
		// key, so they occupy separate slots.
		var overlayHost2 = RememberShortcuts.rememberedAfterMarker(-685904727, composer, composer, sourceInfo)
		if (overlayHost2 === composerCompanion.`ࡢᫀ᫊`()) {
			overlayHost2 = ComposeHolder(callContext)
			composer.`_᫃᫉_3`(overlayHost2)
		}
		val audio = overlayHost2 as ComposeHolder
		var overlayHost1 = RememberShortcuts.rememberedAfterMarker(-685901457, composer, composer, sourceInfo)
		if (overlayHost1 === composerCompanion.`ࡢᫀ᫊`()) {
			overlayHost1 = ComposeHolder2(callContext)
			composer.`_᫃᫉_3`(overlayHost1)
		}
		val sequenceData = overlayHost1 as ComposeHolder2
		__u1aca_20.`_᫊_4`(composer)
		val modifierCompanion = u872u860.`_᫊`
		__u1aca_20.`ࡡ᫊`(composer, -685882945, sourceInfo)
		val animation = composer.`_ࡥ᫗_4`(mapper)
		val viewModel = mapper
		var eventEmitter = composer.`ࡪ᫃ᫎ`()
		if (animation || eventEmitter === composerCompanion.`ࡢᫀ᫊`()) {
			eventEmitter = Function4Handler(viewModel)
			composer.`_᫃᫉_3`(eventEmitter)
		}
		val policyFactory = eventEmitter as Function0<*>
		__u1aca_20.`_᫊_4`(composer)
		// The modifier combines index, cell, the remembered handler, the state and the second
		// holder; the first holder goes only to block.
		val itemModifier = ItemModifiers.itemModifier(modifierCompanion, index, cell, policyFactory, callContext, sequenceData)
		__u1aca_20.`ࡡ᫊`(
			composer, 733328855,
			LabelCipher.decrypt("", (InfoKey.value() xor 0xffffa370.toInt()).toShort())
		)
		val measurePolicy = LayoutShortcuts.boxMeasurePolicy(
			-1323940314, composer, _u1ad5u1ac5_6.`_᫊`,
			StringCipher.decrypt("", (SwitchKey.value() xor 0x3b71).toShort()), false
		)
		// compositeKeyHash and localMap are read before the node starts so the updater below can
		// apply them to it.
		val compositeKeyHash = _u1ac0__8.`_᫊`(composer, 0)
		val localMap = composer.`ࡩࡧ_`()
		val materialized = _u1adbu1acbu1aca.`_᫊`(composer, itemModifier)
		val nodeCompanion = _u1ad8u866_.`_᫊`
		val nodeFactory = nodeCompanion.`_᫚ࡣ᫄`()
		val nodeKey = (TextKey.value() xor 0xfffffade.toInt()).toShort().toInt()
		val nodeStep = (TextKey.value() xor 0xffffaf03.toInt()).toShort().toInt()
		val nodeCodes = IntArray("".length)
		val nodeReader = CodePointIterator("")
		var nodeLength = 0
		// Each code point is shifted by its position times nodeStep xor nodeKey, giving the label
		// for the node group.
		while (nodeReader.hasNext()) {
			val codePoint = nodeReader.nextCodePoint()
			val transform = CharTransform.forCodePoint(codePoint)
			nodeCodes[nodeLength] = transform.encode(transform.decode(codePoint) - (nodeLength * nodeStep xor nodeKey))
			nodeLength++
		}
		__u1aca_20.`ࡡ᫊`(composer, -692256719, String(nodeCodes, 0, nodeLength))
		if (composer.`_᫖ᫎ_`() == null) {
			_u1ac0__8.`___44`()
		}
		// Creates the node on first composition, reuses it afterwards
		composer.`_᫗᫃_3`()
		if (composer.`ࡡ___2`()) {
			composer.`_᫛᫛᫗`(nodeFactory)
		} else {
			composer.`ࡰ᫃᫉`()
		}
		val updater = _u1ad1u1ac0u1acf.`_᫏`(composer)
		val policyUpdate = LayoutShortcuts.applyMeasurePolicy(nodeCompanion, updater, measurePolicy, updater, localMap)
		// The key hash is written when the updater's `ࡡ___2`() is true or its stored value differs
		// from compositeKeyHash; a reused node with an equal hash skips the write.
		if (updater.`ࡡ___2`() || updater.`ࡪ᫃ᫎ`() != compositeKeyHash) {
			LayoutShortcuts.applyCompositeKeyHash(policyUpdate, compositeKeyHash, updater, compositeKeyHash)
		}
		// The materialized modifier is applied last, after the measure policy and key hash.
		_u1ad1u1ac0u1acf.`ࡧ`(updater, materialized, nodeCompanion.`_᫐ࡣ᫄`())
		val contentKey = (TraceKey.value() xor 0xffffd95e.toInt()).toShort().toInt()
		val contentOffset = (TraceKey.value() xor 0xffffa9e2.toInt()).toShort().toInt()
		val contentCodes = IntArray("".length)
		val contentReader = CodePointIterator("")
		var contentLength = 0
		while (contentReader.hasNext()) {
			val codePoint = contentReader.nextCodePoint()
			val transform = CharTransform.forCodePoint(codePoint)
			contentCodes[contentLength] =
				transform.encode(transform.decode(codePoint) - (contentKey + contentLength) + contentOffset)
			contentLength++
		}
		__u1aca_20.`ࡡ᫊`(composer, -2146769399, String(contentCodes, 0, contentLength))
		val boxScope = u860u1ad2_.`_᫏`
		val scopeKey = (InfoKey.value() xor 0xffff9a9d.toInt()).toShort().toInt()
		val scopeCodes = IntArray("".length)
		val scopeReader = CodePointIterator("")
		var scopeLength = 0
		while (scopeReader.hasNext()) {
			val codePoint = scopeReader.nextCodePoint()
			val transform = CharTransform.forCodePoint(codePoint)
			scopeCodes[scopeLength] = transform.encode(transform.decode(codePoint) - (scopeKey + scopeLength))
			scopeLength++
		}
		__u1aca_20.`ࡡ᫊`(composer, 1112607687, String(scopeCodes, 0, scopeLength))
		// block receives the first holder and only the 0x70 bits of changed; e.g. changed 0x3F
		// passes 0x30.
		block.invoke(audio, index, composer, changed and 0x70)
		// The trace is ended only when endNodeTraced returns true.
		if (LayoutShortcuts.endNodeTraced(composer, composer, composer, composer, composer)) {
			__u1aca_20.`___49`()
		}
	}
}
