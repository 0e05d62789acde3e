/*
 * Keyed holder wrapping one function for an ActionHandlerNode: create builds a new node around it,
 * and update pushes it into an existing node. Being a data class, its equality follows the
 * function alone. draw sets the target's text, then draws a string rebuilt code point by code
 * point together with the function.
 */
package app.ui

data class FunctionHolder2(
    val function: SingleArgFunction<GraphicsLayerProperties, Unit>,
) : AbstractKeyedHolder<ActionHandlerNode>() {
    override fun toString(): String =
        StringBuilder(ZipEntryVerifier.decryptString("", (ShiftSeed.value() xor 0x2bfa).toShort()))
            .append(function).append(')').toString()
    
    override fun draw(target: AnimationTarget) {
        target.setText(LabelDecoder.decode("", (KeySeed.value() xor 0xffffde0d.toInt()).toShort()))
        val canvas = target.getCanvas()
        val s = (ShiftSeed.value() xor 0x1041).toShort()
        val s1 = (ShiftSeed.value() xor 0x7b88).toShort()
        val codePoints = IntArray("".length)
        val cursor = CodePointCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            codePoints[i] = codec.fromValue(s + i + codec.toValue(codePoint) + s1)
            i++
        }
        canvas.drawText(
            String(codePoints, 0, i),
            function
        )
    }

    override fun create(): ActionHandlerNode {
        return ActionHandlerNode(function)
    }

    override fun update(node: ActionHandlerNode) {
        node.setFunction(function)
        // Invalidates only after setFunction, so the node is marked once it already holds the new
        // function.
        node.invalidate()
    }
}
