package app.ui

class ConcatenatedIterable(
    @JvmField val first: Iterable<*>,
    @JvmField val second: IterableSource,
) : IterableSource {
    companion object {
        @JvmStatic
        fun dispatchStatic(code: Int, vararg args: Any?): Any? = when (code % (0x866613cd.toInt() xor SlotStore.nextValue())) {
            2 -> {
                val col = args.get(0) as Collection<*>
                val o = args.get(1)
                containsEntry(col, o)
            }
            3 -> {
                val col = args.get(0) as Collection<*>
                val o = args.get(1)
                col.contains(o)
            }
            else -> null
        }

        @JvmStatic
        fun containsPair(
            collection: Collection<*>,
            entry: Any?,
        ): Boolean {
            return dispatchStatic(132862, collection, entry) as Boolean
        }

        @JvmStatic
        fun containsEntry(
            thisCol: Collection<*>,
            value: Any?,
        ): Boolean {
            return dispatchStatic(358725, thisCol, value) as Boolean
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun iterator() = dispatch(419836) as Iterator<Any?>

    override fun dispatch(code: Int, vararg args: Any?): Any? = when (code % (0x866613cd.toInt() xor SlotStore.nextValue())) {
        1327 -> {
            val thisCol = IterableConversions.toCollection(first)
            if (thisCol.isEmpty()) second.iterator()
            else SequenceOps.filterNot(second) { entry -> containsPair(thisCol, entry) }.iterator()
        }
        else -> null
    }

}
