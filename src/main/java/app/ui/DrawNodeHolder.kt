/*
 * Wraps a DrawNode2 as an ObservableDelegate for a DelegatingDrawNode. create builds a new node
 * around the held drawNode, and update points an existing node at it instead of rebuilding.
 * Equality and hashing look only at drawNode, so two holders with equal draw nodes count as the
 * same.
 */
package app.ui

internal data class DrawNodeHolder(
    val drawNode: DrawNode2,
) : ObservableDelegate<DelegatingDrawNode>() {
    override fun create(): DelegatingDrawNode {
        return DelegatingDrawNode(
            drawNode = drawNode,
        )
    }

    override fun update(node: DelegatingDrawNode) {
        node.setDrawNode(drawNode)
    }

    /**
     * Gives the inspector a name and one property entry whose value is drawNode. Both texts are
     * built at run time, one code point at a time.
     */
    override fun inspectProperties(properties: ValueInspector) {
        val nameBase = (CipherSeed.value() xor 0xfffff2b4.toInt()).toShort()
        val nameStep = (CipherSeed.value() xor 0xffff96b5.toInt()).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CodePointCursor("")
        var nameLength = 0
        while (nameCursor.hasMore()) {
            val codePoint = nameCursor.nextCodePoint()
            val glyphs = GlyphMap.forCodePoint(codePoint)
            // Each code point is moved within its glyph map by an offset that depends on its
            // position: the position times nameStep, xored with nameBase.
            nameCodes[nameLength] =
                glyphs.fromIndex(glyphs.toIndex(codePoint) - ((nameLength * nameStep) xor nameBase.toInt()))
            nameLength++
        }
        // Only the first nameLength slots are used, which is exactly how many the loop filled.
        properties.name = String(nameCodes, 0, nameLength)
        val values = properties.properties
        val keyBase = (ShiftSeed.value() xor 0xffffdd72.toInt()).toShort()
        val keyOffset = (ShiftSeed.value() xor 0xffff9da5.toInt()).toShort()
        val keyCodes = IntArray("".length)
        val keyCursor = CodePointCursor("")
        var keyLength = 0
        while (keyCursor.hasMore()) {
            val codePoint = keyCursor.nextCodePoint()
            val glyphs = GlyphMap.forCodePoint(codePoint)
            // For the key, the offset grows by one per position from keyBase and is then shifted
            // by keyOffset.
            keyCodes[keyLength] = glyphs.fromIndex(glyphs.toIndex(codePoint) - (keyBase + keyLength) + keyOffset)
            keyLength++
        }
        values[String(keyCodes, 0, keyLength)] = drawNode
    }

    override fun toString(): String =
        StringBuilder(TextCipher.decode("", (RouteSeed.value() xor 0x27b1).toShort())).append(drawNode).append(')').toString()

    /**
     * This stays consistent with equals because both use only drawNode.
     */
    override fun hashCode(): Int = drawNode.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawNodeHolder) return false
        if (drawNode != other.drawNode) return false
        return true
    }
}
