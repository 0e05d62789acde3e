/*
 * A list-insert operation. perform reads a start index and a list of items from the value source,
 * then inserts each item into the node at consecutive positions and notifies after each insert.
 * paramName gives names for its two keys and defers to the base class for any other key.
 */
package app.ui

object IndexedListOperation : AbstractRangeSpec(objects = 2) {
    val FIRST_KEY get() = Keys(0)
    val SECOND_KEY get() = Keys(1)

    override fun perform(vs: ValueSource, rn: ItemNode<*>, cs: ChangeSet, rl: RippleListener) {
        // A value of another type under either key makes these casts throw ClassCastException.
        val start = (vs.get(FIRST_KEY) as IntHolder).value
        val ins = vs.get(SECOND_KEY) as List<Any?>

        // Example: start 3 with items [a, b] inserts a at 3, notifies for it, then inserts b at 4.
        // An empty list leaves the node untouched.
        for (i in ins.indices) {
            val item = ins[i]
            rn as ItemNode<Any?>
            rn.insert(start + i, item)
            rn.notifyInserted(start + i, item)
        }
    }

    override fun paramName(parameter: Keys): String = when {
        parameter == FIRST_KEY -> DoubleKeyText.decode(
            "",
            (MaskSeed.value() xor 0xffffcf46.toInt()).toShort(),
            (MaskSeed.value() xor 0xffffc713.toInt()).toShort()
        )
        parameter == SECOND_KEY -> {
            // The index is lowered by s plus the position, then by s1, so each later code point is
            // shifted one step further.
            val s = (ShiftSeed.value() xor 0x6af2).toShort()
            val s1 = (ShiftSeed.value() xor 0x6ffa).toShort()
            val codes = IntArray("".length)
            val reader = CodePointReader("")
            var n = 0
            while (reader.hasNext()) {
                val cp = reader.next()
                val table = CharTable.forCodePoint(cp)
                codes[n] = table.fromIndex(table.toIndex(cp) - (s + n) - s1)
                n++
            }
            String(codes, 0, n)
        }
        else -> super.paramName(parameter)
    }
}
