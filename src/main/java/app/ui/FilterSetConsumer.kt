package app.ui

class FilterSetConsumer(
    private val flow: Flow<Set<Any>>,
) : LambdaBase(2),
    BinaryFunction2<Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any {
        verify(p1 as Set<Any>, p2 as Snapshot2)
        return Unit
    }

    fun verify(
        set: Set<Any>,
        snapshot: Snapshot2,
    ) {
        if (set is ReadOnlySet) {
            val table = set.table()
            val values = table.values
            val control = table.control
            val lastIndex = control.size - 2
            if (lastIndex >= 0) {
                var group = 0
                // Scans the packed control words of the backing table; a byte below 0x80 marks a filled slot.
                while (true) {
                    var word = control[group]
                    if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                        for (slot in 0..<slotCount) {
                            if ((0xFFL and word) < 128L) {
                                val value = values[(group shl 3) + slot]
                                if (value !is FlagStateBase || value.matches(FlagBits.of(4))) {
                                    flow.emit(set)
                                    return
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) {
                            return
                        }
                    }
                    if (group == lastIndex) {
                        return
                    }
                    group++
                }
            }
        } else {
            val iterable: Iterable<*> = set
            if (iterable is Collection<*> && iterable.isEmpty()) {
                return
            }
            for (value in iterable) {
                if (value !is FlagStateBase || value.matches(FlagBits.of(4))) {
                    flow.emit(set)
                    return
                }
            }
        }
    }
}
