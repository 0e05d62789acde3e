/*
 * Wraps structure encoding so that each begin call is paired with endStructure on the same
 * descriptor. The collection-based helper opens a collection sized to the input and hands each
 * element with its position to the block. The other two helpers open the encoder and give it to
 * the block once.
 */
package app.ui

fun <E> forEachIndexed(
    encoder: ValueEncoder,
    descriptor: EncodingDescriptor,
    collection: Collection<E>,
    block: Callable3<in StructureEncoder, in Int, in E, UnitValue>
) {
    val c = encoder.beginCollection(descriptor, collection.size)

    collection.forEachIndexed(action = { i, item ->
        block.invoke(c, i, item)
    })

    c.endStructure(descriptor)
}

fun encodeCollection(
    encoder: ValueEncoder,
    descriptor: EncodingDescriptor,
    size: Int,
    block: Callable1<in StructureEncoder, UnitValue>
) {
    val c = encoder.beginCollection(descriptor, size)

    block.invoke(c)

    c.endStructure(descriptor)
}

fun forEachIndexed(
    encoder: ValueEncoder,
    descriptor: EncodingDescriptor,
    block: Callable1<in StructureEncoder, UnitValue>,
) {
    val c = encoder.beginStructure(descriptor)

    block.invoke(c)

    c.endStructure(descriptor)
}
