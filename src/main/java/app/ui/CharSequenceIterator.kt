package app.ui

class CharSequenceIterator(private val sequence: CharSequence) : kotlin.collections.CharIterator() {

    private var index = 0

    override fun hasNext(): Boolean = index < sequence.length

    override fun nextChar(): Char = sequence[index++]
}
