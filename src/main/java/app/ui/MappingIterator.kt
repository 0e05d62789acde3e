/*
 * Lazy mapping iterator over a FlatMappingIterable. It takes the owner's source iterator once, at
 * construction. On each next call it maps one source element through the owner's mapper. hasNext
 * defers to the source, and remove always throws.
 */
package app.ui

class MappingIterator(val owner: FlatMappingIterable) : MutableIterator<Any?>, Marker12 {
    private val inner: Iterator<Any?> = FlatMappingIterable.getIterable(this.owner).iterator()
    val innerIterator: Iterator<Any?>
        get() = this.inner

    public override fun remove() {
        throw UnsupportedOperationException(StringDecoder4.decodeString("", (12195 xor RandomSource2.value()).toShort(), (30471 xor RandomSource2.value()).toShort()).toString());
    }

    public override fun next(): Any? {
        return FlatMappingIterable.mapper(this.owner).invoke(this.inner.next());
    }

    public override fun hasNext(): Boolean {
        return this.inner.hasNext();
    }
}
