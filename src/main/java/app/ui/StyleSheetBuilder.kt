/*
 * Keeps two name-keyed registries, one of node entries and one of label providers, and fills in
 * generated names from a running counter when the caller gives none. Relations are built through a
 * RelationBuilder block and stored as wrapped labels. The float and long setters write into a
 * named attribute block inside a MeasureScope, creating that block first when it is absent. The
 * dimension setters instead write straight into a DimensionScope's props.
 */
package app.ui

class StyleSheetBuilder {
	/**
	 * Post-incremented by nextAutoName, so generated names end in 0, 1, 2 and so on.
	 */
	private var nameCounter: Int = 0
	private var idCounter: Int = 0
	/** Nodes by name. */
	var nodeMap: HashMap<String, NodeEntry> =
		HashMap()
	/** Label providers by name. */
	var styleMap: HashMap<String, LabelProvider2> =
		HashMap()

	/**
	 * Add a label provider to the style sheet.
	 * If name is null, a generated name is used.
	 *
	 * @param node Provider to add.
	 * @param name Optional name.
	 */
	fun addLabel(node: LabelProvider2, name: String? = null) {
		// Storing under a name that already exists replaces the earlier provider.
		styleMap[name ?: nextAutoName()] = node
	}

	private fun nextAutoName(): String =
		CipherBeta.decode("", (SeedGamma.value() xor 0xfffff143.toInt()).toShort()) + nameCounter++
	private fun nextAutoId(): String =
		KeyTable.decode("", (SeedGamma.value() xor 0xffffb56e.toInt()).toShort()) + idCounter++

	fun addRelation(
		from: NamedValue7,
		to: NamedValue7,
		name: String? = null,
		block: RelationBuilder.() -> Unit
	) {
		// The block runs on the builder before build, and the built result is wrapped in a
		// TextWrapper and stored as a label.
		styleMap[name ?: nextAutoName()] =
			TextWrapper(
				RelationBuilder(from.name(), to.name()).also { block(it) }.build()
			)
	}

	fun defineRelation(
		from: NamedValue7,
		to: NamedValue7,
		block: RelationBuilder.() -> Unit = {}
	) {
		// Each code point is offset by three times the key plus its index.
		val key = (SeedAlpha.value() xor 0x63b2).toShort()
		val codes = IntArray("".length)
		val cursor = CodePointCursor("")
		var i = 0
		while (cursor.hasNext()) {
			val codePoint = cursor.next()
			val codec = CharCodec.of(codePoint)
			codes[i] = codec.fromValue(key + key + key + i + codec.toValue(codePoint))
			i++
		}
		addRelation(from, to, String(codes, 0, i), block)
	}

	private fun setFloatInBlock(m: MeasureScope, s: String, f: Float) {
		val attributes = m.con()
		val key = (SeedBeta.value() xor 0x4a76).toShort()
		val codes = IntArray("".length)
		val cursor = CodePointCursor("")
		var i = 0
		while (cursor.hasNext()) {
			val codePoint = cursor.next()
			val codec = CharCodec.of(codePoint)
			codes[i] = codec.fromValue(key + key + i + codec.toValue(codePoint))
			i++
		}
		val blockName = String(codes, 0, i)
		// The block is created empty only when missing, so values set earlier in it are kept.
		if (!attributes.containsKey(blockName)) {
			m.con().put(blockName, AttributeObject(CharArray(0)))
		}
		// If no child block is found, the value is dropped without an error.
		val scope: AttributeSet2 = m.con().child(blockName) ?: return
		scope.setFloat(s, f)
	}

	fun setFloatValue(m: MeasureScope, s: String, f: Float) {
		val attributes = m.con()
		val blockName = CipherZeta.decode(
			"",
			(SeedZeta.value() xor 0xffff91d1.toInt()).toShort(),
			(SeedZeta.value() xor 0xffffffcd.toInt()).toShort()
		)
		if (!attributes.containsKey(blockName)) {
			m.con().put(blockName, AttributeObject(CharArray(0)))
		}
		val scope: AttributeSet2 = m.con().child(blockName) ?: return
		scope.setFloat(s, f)
	}

	fun setFloat(m: MeasureScope, s: String, f: Float) = setFloatValue(m, s, f)
	/**
	 * Long input goes through FloatConverter and Int input through toFloat, and both end in
	 * setFloatValue.
	 */
	fun setFloat(m: MeasureScope, s: String, f: Long) = setFloatValue(m, s, FloatConverter.convert(f))
	fun setFloat(m: MeasureScope, s: String, f: Int) = setFloatValue(m, s, f.toFloat())

	fun setDefaultFloat(m: MeasureScope, f: Float) {
		setFloatInBlock(m, CipherDelta.decode("", (SeedEpsilon.value() xor 0xffff8eae.toInt()).toShort()), f)
	}

	fun args(vararg input: Any?): ArgumentAccessor = ArgumentAccessor(this, *input)

	/**
	 * Reads one float from a named block and returns NaN when that block is missing, so callers
	 * must test with isNaN rather than with ==.
	 */
	fun readFloat(m: MeasureScope): Float {
		val attributes = m.con()
		val key = (SeedEpsilon.value() xor 0xffffdf35.toInt()).toShort()
		val step = (SeedEpsilon.value() xor 0xffffbf21.toInt()).toShort()
		val codes = IntArray("".length)
		val cursor = CodePointCursor("")
		var i = 0
		while (cursor.hasNext()) {
			val codePoint = cursor.next()
			val codec = CharCodec.of(codePoint)
			codes[i] = codec.fromValue(((i * step) xor key.toInt()) + codec.toValue(codePoint))
			i++
		}
		val blockName = String(codes, 0, i)
		if (!attributes.containsKey(blockName)) {
			return Float.NaN
		}
		return m.con().block(blockName)
			.getFloat(
				CipherEpsilon.decode(
					"",
					(SeedDelta.value() xor 0x1f29).toShort(),
					(SeedDelta.value() xor 0xc2a).toShort()
				)
			)
	}

	fun createNode(
		name: String? = null,
		parent: NamedValue7? = null,
		block: CounterScope.() -> Unit
	): NamedValue7 {
		// A parent whose name is not registered in nodeMap gives a null parent, just as passing no
		// parent does.
		val par = parent?.let { nodeMap[it.name()] }
		return registerNode(
			ScopedStateHolder(block, par),
			name
		)
	}

	fun registerNode(node: NodeEntry, name: String? = null): NamedValue7 {
		// An unnamed node takes the next auto name, and a repeated name replaces the earlier
		// entry.
		val n = name ?: nextAutoName()
		nodeMap[n] = node
		return NamedValue7(n)
	}

	/**
	 * Resetting nameCounter makes later auto names start again from 0, and clearing both maps
	 * first keeps those names from colliding with old entries.
	 */
	fun reset() {
		nameCounter = 0
		nodeMap.clear()
		styleMap.clear()
	}

	fun setFloatFromLong(m: MeasureScope, s: String, f: Long) {
		val attributes = m.con()
		val key = (SeedEpsilon.value() xor 0xffffb0bc.toInt()).toShort()
		val codes = IntArray("".length)
		val cursor = CodePointCursor("")
		var i = 0
		while (cursor.hasNext()) {
			val codePoint = cursor.next()
			val codec = CharCodec.of(codePoint)
			val value = codec.toValue(codePoint)
			// The mask cycles through KeyTable.keys by index and is xored with twice the key plus
			// the index.
			codes[i] = codec.fromValue((KeyTable.keys[i % KeyTable.keys.size].toInt() xor (key + key + i)) + value)
			i++
		}
		val blockName = String(codes, 0, i)
		if (!attributes.containsKey(blockName)) {
			m.con().put(blockName, AttributeObject(CharArray(0)))
		}
		val scope: AttributeSet2 = m.con().child(blockName) ?: return
		// The long value is stored as formatted text rather than as a float.
		scope.setString(s, formatLong(f))
	}

	fun anchor(o: Any?): AnchorSet = AnchorSet(o)

	private fun formatLong(valueA: Long): String {
		// The value is narrowed by PackedLong.toInt before it is formatted with the built pattern.
		return String.format(
			CipherGamma.decode(
				"",
				(SeedDelta.value() xor 0x120d).toShort(),
				(SeedDelta.value() xor 0xe87).toShort()
			),
			PackedLong.toInt(valueA)
		)
	}

	/**
	 * The dimension setters write into props directly, with no named block and no existence check.
	 */
	fun setDimFloat(d: DimensionScope, s: String, f: Float) {
		d.props.put(s, f)
	}

	fun setDimFloatFromLong(d: DimensionScope, s: String, f: Long) {
		d.props.put(s, FloatConverter.convert(f))
	}

	fun setDimInt(d: DimensionScope, s: String, f: Int) {
		d.props.put(s, f)
	}

	fun setDimString(d: DimensionScope, s: String, f: Long) {
		d.props.put(s, formatLong(f))
	}

	fun setDimFloatBoxed(d: DimensionScope, s: String, f: Float) {
		d.props.put(s, f)
	}
}
