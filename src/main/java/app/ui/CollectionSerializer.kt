package app.ui

import kotlinx.serialization.InternalSerializationApi

/**
 * Base serializer for collection-like types that are deserialized through a mutable builder.
 */
@InternalSerializationApi
public sealed class CollectionSerializer<Element, Collection, Builder> : PathVisitor<Collection> {
    /**
     * Returns an iterator of a given collection.
     */
    abstract fun Collection.iterator(): Iterator<Element>

    /**
     * Returns a size of a given collection.
     */
    abstract fun Collection.collectionSize(): Int

    /**
     * Returns an empty builder to be used in deserialization.
     */
    abstract fun emptyBuilder(): Builder

    /**
     * Converts a given instance of the builder to a corresponding collection instance.
     */
    abstract fun Builder.toResult(): Collection

    /**
     * Converts a generic collection instance to a builder instance of the same size.
     */
    abstract fun Collection.toBuilder(): Builder

    /**
     *  Returns a size of a given builder.
     */
    abstract fun Builder.builderSize(): Int

    /**
     * Checks whether builder is capable of storing [size] elements and allocates more memory if necessary.
     */
    abstract fun Builder.checkCapacity(size: Int)

    abstract override val descriptor: TypeDescriptor

    abstract override fun serialize(encoder: ValueEncoder, value: Collection)

    override fun deserialize(decoder: Decoder3): Collection = merge(decoder, null)

    @InternalSerializationApi
    public fun merge(decoder: Decoder3, previousValue: Collection?): Collection {
        val builder = previousValue?.toBuilder() ?: emptyBuilder()
        val startIndex = builder.builderSize()
        val compositeDecoder = decoder.beginStructure(descriptor)
        if (compositeDecoder.decodeSequentially()) {
            readAll(compositeDecoder, builder, startIndex, readSize(compositeDecoder, builder))
        } else {
            while (true) {
                val index = compositeDecoder.decodeElementIndex(descriptor)
                // -1 marks the end of the structure
                if (index == -1) break
                readElement(compositeDecoder, startIndex + index, builder)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return builder.toResult()
    }

    private fun ElementDecoder.readSize(builder: Builder): Int {
        val size = this.decodeCollectionSize(descriptor)
        builder.checkCapacity(size)
        return size
    }

    abstract fun readAll(decoder: ElementDecoder, builder: Builder, startIndex: Int, size: Int)

    abstract fun readElement(decoder: ElementDecoder, index: Int, builder: Builder, checkIndex: Boolean = true)
}
