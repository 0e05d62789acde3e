/*
 * Keeps a list of logical entries aligned with an Item3's children and tests whether a node
 * carries its own parent data. It also holds a NONE string that is built during object
 * initialization by walking the code points of an input and encoding each one with CharCodec,
 * using bitwise loops in place of ordinary addition.
 */
package app.ui

object NodeUtils {
    @JvmField
    val NONE: String = run {
        val seedA = SeedSource3.nextSeed()
        // (a or K) and (a.inv() or K.inv()) equals a xor K, so maskedA is seedA XORed with a
        // constant; offset and step use the same XOR form.
        val maskedA = (seedA or 0x4878e475) and (seedA.inv() or 1215882357.inv())
        val seedB = SeedSource3.nextSeed()
        val seedC = SeedSource2.nextSeed()
        val offset = ((maskedA.inv() and seedC) or (seedC.inv() and maskedA)).toShort()
        val step = (SeedSource2.nextSeed() xor ((1215877587.inv() and seedB) or (seedB.inv() and 0x4878d1d3))).toShort()
        val out = IntArray("".length)
        val cursor = StringCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.nextCodePoint()
            val codec = CharCodec.of(codePoint)
            var addend = codec.length(codePoint)
            val product = count * step
            var sum = (offset.toInt().inv() and product) or (product.inv() and offset.toInt())
            // addition by carry propagation
            while (addend != 0) {
                val partial = sum xor addend
                addend = (sum and addend) shl 1
                sum = partial
            }
            out[count] = codec.encode(sum)
            var increment = 1
            // Adds one to count with the same carry loop, so count is both the write index and, at
            // the end, the string length.
            while (increment != 0) {
                val partial = count xor increment
                increment = (count and increment) shl 1
                count = partial
            }
        }
        String(out, 0, count)
    }

    /**
     * Synchronizes a node tree with a list of nodes.
     * For each child node in [parent], uses [block] to create or update the corresponding logical node in [list].
     */
    inline fun <T : IconSource> syncChildren(
        parent: Item3,
        list: ListHolder<T>,
        block: SingleArgFunction<in Item3, out T>
    ) {
        val children = parent.children()
        val array = children.array
        val size = children.size()
        for (index in 0 until size) {
            val child = array[index] as Item3
            // Appends when the list is not yet long enough for this index and overwrites
            // otherwise, so block builds a fresh entry for every child.
            if (list.size() <= index) {
                list.add(block.invoke(child))
            } else {
                list.set(index, block.invoke(child))
            }
        }
        // Trims any tail left from an earlier, longer sync; e.g. a list of 5 against 3 nodes drops
        // indices 3 and 4.
        list.removeRange(parent.nodes().size, list.size())
    }

    fun hasParentData(node: Item3): Boolean {
        if (node.layoutData() != null) {
            val parent = node.parent()
            // The safe call makes a null parent count as having no layout data, so a parentless
            // node that has data returns true.
            if (parent?.layoutData() == null || node.owner().isRoot()) {
                return true
            }
        }
        return false
    }
}
