package app.ui

class ListCursor2(internal val src: WrappedMutableSet) : MutableIterator<Any?> {
    var lastIndex = -1

    // Records the index of each element it hands out so that remove() can drop it.
    val iterator: Iterator<Any?> = kotlin.sequences.iterator {
        var index = 0
        while (index < src.unwrap().size) {
            lastIndex = index
            yield(src.unwrap()[index])
            if (lastIndex != -1) index++
        }
    }

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? = iterator.next()

    override fun remove() {
        if (lastIndex == -1) return
        src.unwrap().removeAt(lastIndex)
        lastIndex = -1
    }
}
