/*
 * Writes node info for one element. It sets a class name on the context, then creates a child
 * element with the enabled flag, which carries the label. It then writes the description, three
 * actions and tertiaryText as attributes on the context's node. Every attribute key and the class
 * name are built at run time from seed values, through decoder helpers or inline code point loops.
 * getNode() is called afresh for each write, so each later write goes to whatever node the context
 * returns at that moment.
 */
package app.ui

class NodeInfoWriter(
    val enabled: Boolean,
    val label: String,
    val description: ValueKind2,
    val primaryAction: ValueProducer<Unit>,
    val secondaryAction: ValueProducer<Unit>,
    val tertiaryAction: ValueProducer<Unit>,
    val tertiaryText: String
) : SingleArgFunction<TransitionHolder2, Unit> {
    override fun invoke(ctx: TransitionHolder2) {
        ctx.setClassName(
            StringDecoder.decodePaired(
                "",
                (LabelSeed.value() xor 0x7990).toShort(),
                (LabelSeed.value() xor 0x127f).toShort()
            )
        )
        val node = ctx.getNode()
        // Keys are stored encoded and decoded code point by code point
        val childSeed = (ElementSeed.value() xor 0xffffae92.toInt()).toShort()
        val childStep = (ElementSeed.value() xor 0xffff9615.toInt()).toShort()
        val childCodes = IntArray("".length)
        val childReader = GlyphReader("")
        var childCount = 0
        while (childReader.hasNext()) {
            val codePoint = childReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            val decoded = codec.decode(codePoint)
            // Each output code point is the decoded source plus a key table entry. That entry is
            // picked cyclically by index and XORed with twice the seed plus the index times the
            // step.
            childCodes[childCount] = codec.encode(
                (CipherTable.keys[childCount % CipherTable.keys.size] xor
                    (childSeed + childSeed + childCount * childStep)) + decoded
            )
            childCount++
        }
        val childName = String(childCodes, 0, childCount)
        // The child must be created before its label attribute can be set on it.
        val child = HashUtil.createElement(enabled, node, childName, ctx)
        val labelSeed = (AttributeSeed.value() xor 0xffffb56f.toInt()).toShort()
        val labelCodes = IntArray("".length)
        val labelReader = GlyphReader("")
        var labelCount = 0
        while (labelReader.hasNext()) {
            val codePoint = labelReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // This key shifts each decoded code point down by twice its seed plus the index.
            labelCodes[labelCount] = codec.encode(codec.decode(codePoint) - (labelSeed + labelSeed + labelCount))
            labelCount++
        }
        // Only the label goes on the child; every later attribute targets the context node.
        child.setAttribute(String(labelCodes, 0, labelCount), label)
        ctx.getNode().setAttribute(
            KeyDecoder.decode("", (AttributeSeed.value() xor 0xffff97b3.toInt()).toShort()),
            description
        )
        ctx.getNode().setAttribute(
            NameDecoder.decode("", (ActionSeed.value() xor 0xfffff17e.toInt()).toShort()),
            primaryAction
        )
        // The node is fetched before its key is built, and the finished key is then applied to
        // that captured node.
        val secondaryNode = ctx.getNode()
        val secondaryShift = (TextSeed.value() xor 0x3e6e).toShort()
        val secondaryStep = (TextSeed.value() xor 0x75ea).toShort()
        val secondaryCodes = IntArray("".length)
        val secondaryReader = GlyphReader("")
        var secondaryCount = 0
        while (secondaryReader.hasNext()) {
            val codePoint = secondaryReader.nextCodePoint()
            val codec = GlyphCodec.forCodePoint(codePoint)
            // Here the shift, the step and the index are all added to each decoded code point.
            secondaryCodes[secondaryCount] =
                codec.encode(secondaryShift + secondaryCount + codec.decode(codePoint) + secondaryStep)
            secondaryCount++
        }
        secondaryNode.setAttribute(String(secondaryCodes, 0, secondaryCount), secondaryAction)
        ctx.getNode().setAttribute(
            StringDecoder.decode("", (TextSeed.value() xor 0x1d92).toShort()),
            tertiaryAction
        )
        ctx.getNode().setAttribute(
            LabelDecoder.decodePaired(
                "",
                (ActionSeed.value() xor 0xffffd2c1.toInt()).toShort(),
                (ActionSeed.value() xor 0xfffffb3a.toInt()).toShort()
            ),
            tertiaryText
        )
    }

}
