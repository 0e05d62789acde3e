/*
 * Resolves the node for its key from the tree's index on every call, so each method sees the
 * current node or returns quietly when the key is absent. The size and render methods only read
 * that node. The select method logs when the index is out of range or the node is already
 * selected, then sets the root's expanded flag around a scroll of the node's scroll state to the
 * chosen child. The removeItem method takes the node out of the index, adjusts the tree's offset
 * and count, and moves the node to a slot derived from them.
 */
package app.ui

/**
 * Handle on the node stored under [key] in [tree]: reports its child count, forwards
 * [render] to the node's filter, measures one child by index and removes the node.
 */
public class ItemListSource(
    private val tree: ItemTree,
    private val key: Any,
) : Resettable2 {

    /**
     * Yields 0 both when no node is stored under the key and when the node reports null children.
     */
    override fun size(): Int {
        return ItemTree.index(tree).find(key)?.children()?.size ?: 0
    }

    override fun render(arg: Any?, block: SingleArgFunction<in Renderable, out RenderAction>) {
        val item = ItemTree.index(tree).find(key) ?: return
        // Nodes without data or without a filter are skipped, so the block is never called for
        // them.
        val filter = item.data()?.filter() ?: return
        filter.applyTo(arg, block)
    }

    override fun select(index: Int, time: Long) {
        val parent = ItemTree.index(tree).find(key) ?: return
        // Non-expandable nodes ignore selection entirely, before any bounds check.
        if (!parent.isExpandable()) return
        val size = parent.children().size
        if (index !in 0 until size) {
            // Message parts are decoded from their stored code points.
            val key = (KeyShift.value() xor 0xffffb836.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                // Each code point is shifted down by the key xor its position n; the other message
                // parts below follow the same loop with different key arithmetic.
                codes[n] = codec.fromCode(codec.toCode(c) - (key xor n))
                n++
            }
            val prefix = String(codes, 0, n)
            val shift = (KeySeed.value() xor 0x1e71).toShort().toInt()
            val middleCodes = IntArray("".length)
            val middleReader = CodePointReader("")
            var m = 0
            while (middleReader.hasNext()) {
                val c = middleReader.next()
                val codec = CharCodec.of(c)
                middleCodes[m] = codec.fromCode(shift + shift + m + codec.toCode(c))
                m++
            }
            // The logged text joins the prefix, the requested index, the middle part and the child
            // count; logging does not stop the method.
            Logger.info("$prefix$index${String(middleCodes, 0, m)}$size)")
        }
        // An already selected node only produces a warning; the scroll below still runs.
        if (parent.isSelected()) {
            val first = (KeyOffset.value() xor 0xffffce96.toInt()).toShort().toInt()
            val second = (KeyOffset.value() xor 0xffff8eb5.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val c = reader.next()
                val codec = CharCodec.of(c)
                codes[n] = codec.fromCode(first + n + codec.toCode(c) + second)
                n++
            }
            Logger.warn(String(codes, 0, n))
        }
        val root = ItemTree.root(tree)
        // The root's expanded flag is true only while scrollTo runs and is reset to false right
        // after it.
        Item3.setExpanded(root, true)
        val viewModel = scrollOffsetOf(parent)
        viewModel.scrollTo(parent.children()[index], time)
        Item3.setExpanded(root, false)
    }

    public override fun removeItem() {
        tree.flush()
        // The take call removes the entry from the index, so the key no longer resolves
        // afterwards.
        val item = ItemTree.index(tree).take(key) ?: return
        // A count that is already zero or negative is logged as an error but still decremented
        // below.
        if (ItemTree.count(tree) <= 0) {
            Logger.error(
                StringCrypt.decode(
                    "",
                    (KeyShift.value() xor 0xffffdc6e.toInt()).toShort(),
                    (KeyShift.value() xor 0xffff9206.toInt()).toShort()
                )
            )
        }
        val index = ItemTree.root(tree).items().indexOf(item)
        // Logged when the item sits before the last count entries of the root's list.
        if (index < ItemTree.root(tree).items().size - ItemTree.count(tree)) {
            Logger.error(KeyTable.decode("", (KeySeed.value() xor 0xffc).toShort()))
        }
        ItemTree.setOffset(tree, ItemTree.offset(tree) + 1)
        ItemTree.setCount(tree, ItemTree.count(tree) - 1)
        // For example, 10 root items, a count of 3 after the decrement and an offset of 2 after
        // the increment give to = 10 - 3 - 2 = 5, so the item moves from its index to slot 5.
        val to = ItemTree.root(tree).items().size - ItemTree.count(tree) - ItemTree.offset(tree)
        ItemTree.move(tree, index, to, 1)
        tree.notifyChanged(to)
    }
}
