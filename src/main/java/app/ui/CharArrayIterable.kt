package app.ui

/** Iterable wrapper around a CharArray. */
class CharArrayIterable(val chars: CharArray) : IterableSource<Char> {
    override fun iterator(): Iterator<Char> = PrimitiveArrays.fromCharArray(chars)
}
