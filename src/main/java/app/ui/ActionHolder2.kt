/*
 * Keyed holder around an action lambda. create wraps it in a new ActionNode, update hands it to an
 * existing node, and modify records a decoded label and stores the action on the inspector target
 * under a decoded key. Because this is a data class, equality and hashing depend only on action.
 */
package app.ui

data class ActionHolder2(val action: (app.ui.ActionTarget) -> kotlin.Unit) : AbstractKeyedHolder<app.ui.ActionNode>() {

    override fun create() = app.ui.ActionNode(action)

    override fun update(node: app.ui.ActionNode) {
        node.setAction(action)
    }

    override fun modify(target: app.ui.InspectorTarget) {
        target.setAction(
            StringTable.decode(
                "",
                (CharKey.value() xor 0xffffbc15.toInt()).toShort(),
                (CharKey.value() xor 0xffffb789.toInt()).toShort()
            )
        )
        target.store().set(KeyTable.decode("", (StringKey.value() xor 0xf6f).toShort()), action)
    }

    override fun toString(): String = decodeName() + action + ")"

    /**
     * Each code point is shifted down within its GlyphTable by key xor its position, so the offset
     * changes from one character to the next.
     */
    private fun decodeName(): String {
        val key = (TextKey.value() xor 0x4b61).toShort()
        val codes = IntArray("".length)
        val reader = CodePointReader("")
        var count = 0
        while (reader.hasMore()) {
            val codePoint = reader.nextCodePoint()
            val table = GlyphTable.forCodePoint(codePoint)
            codes[count] = table.fromIndex(table.toIndex(codePoint) - (key.toInt() xor count))
            count++
        }
        return String(codes, 0, count)
    }
}
