/*
 * A layout modifier node that holds a nullable handler taking a NodeRef. During measure it passes
 * the incoming constraints straight to its child and reports the child's own width and height,
 * placing it through a PlaceHandler that is given this node. notifyHandler looks up an owner in
 * the node graph and hands it the handler currently stored. A handler set through setHandler or
 * the public field reaches the owner only on the next notifyHandler call.
 */
package app.ui

@Metadata2
class ActionHandlerNode(
    @JvmField var handler: UnaryFunction<in NodeRef, UnitValue>?
) : ModifierNodeBase(), ShapeKind2 {
    companion object {
        const val FLAGS = 8
    }

    fun getHandler(): UnaryFunction<NodeRef, UnitValue>? {
        return handler as UnaryFunction<NodeRef, UnitValue>?
    }

    override fun isFilter(): Boolean {
        return false
    }

    override fun toString(): String {
        // The prefix is built by shifting each code point by a KeyTable entry xored with index *
        // step + base, mapped through that code point's GlyphMap; the handler and ')' follow it.
        val base = (CharKey.value() xor 0xffffb87e.toInt()).toShort()
        val step = (CharKey.value() xor 0xfffff0d8.toInt()).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var index = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val glyphs = GlyphMap.of(codePoint)
            codes[index] = glyphs.fromOffset(
                glyphs.toOffset(codePoint)
                        - (KeyTable.values[index % KeyTable.values.size].toInt() xor (index * step + base))
            )
            index++
        }
        val prefix = String(codes, 0, index)
        return StringBuilder(prefix)
            .append(handler)
            .append(')')
            .toString()
    }

    fun notifyHandler() {
        val owner = GraphUtils.get(this, NodeKind.of(2)).findOwner()
        // findOwner can return null, and then nothing is notified.
        if (owner != null) {
            owner.applyHandler(handler, true)
        }
    }

    override fun measure(scope: MeasureContext, measurable: Anchor3, constraints: Long): MeasureOutcome {
        // The constraints are not changed, so the reported size always equals the child's measured
        // size.
        val placed = measurable.measure(constraints)
        return MeasureContext.layoutWithDefaults(
            scope,
            placed.width(),
            placed.height(),
            null,
            PlaceHandler(placed, this),
            4,
            null
        )
    }

    fun setHandler(value: UnaryFunction<in NodeRef, UnitValue>?) {
        handler = value
    }
}
