/*
 * Wraps a collection and an integer tag so that they can be written to and read from an object
 * stream through Externalizable. readExternal, writeExternal, resolvedCollection and dispatch all
 * call the private route method with a selector. The remainder of that selector against a key
 * computed at runtime picks the branch. The write branch emits the tag as one byte, then the size,
 * then each element. The read branch checks the flag byte and the size, then rebuilds a list or a
 * set from the stream and replaces collection.
 */
package app.ui

import java.io.Externalizable
import java.io.IOException
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

@ClassTag
class SerializableCollection(
    @JvmField var collection: Collection<*>,
    @JvmField val tag: Int
) : Externalizable {

    /**
     * Object streams call this no-argument constructor before readExternal. It starts with
     * EmptyCollections.list() and tag 0, and only collection is replaced by the read.
     */
    constructor() : this(EmptyCollections.list(), 0)

    @Throws(IOException::class)
    private fun resolvedCollection(): Any? = route(651018)

    // The selector is reduced by a runtime key; each remainder picks one operation.
    @Throws(IOException::class)
    private fun route(selector: Int, vararg args: Any?): Any? {
        // Stays null in the read and write branches, so only the branch that returns collection
        // yields a non-null result.
        var result: Collection<*>? = null
        // Kotlin's % takes the sign of the dividend and throws ArithmeticException when the
        // divisor is zero. So the runtime key decides which remainders these positive selectors
        // can produce.
        when (selector % (0x866613cd.toInt() xor DispatchKey.value())) {
            4 -> result = collection
            1879 -> {
                val input = args[0] as ObjectInput
                val flags = input.readByte().toInt()
                // Bit 0 chooses the container: 0 builds a list and 1 builds a set.
                val kind = flags and 1
                // Any other set bit is rejected. For example, flags 3 gives 3 and -2 = 2, so it
                // throws. readByte is signed, so a byte such as 0x81 becomes -127 with every high
                // bit set, and it is also rejected.
                if ((1.inv() and flags) != 0) {
                    val key = KeySource.value()
                    throw InvalidObjectException(
                        CommonOps.formatMessage(
                            TextDecoder.decode("", (key xor 0xffff9439.toInt()).toShort()),
                            flags, '.'
                        )
                    )
                }
                val size = input.readInt()
                // A negative count is rejected before any builder is sized with it.
                if (size < 0) {
                    val shift = (SeedSource.value() xor 0xc1b).toShort()
                    val codePoints = IntArray("".length)
                    val scanner = CodePointScanner("")
                    var count = 0
                    while (scanner.hasNext()) {
                        val codePoint = scanner.nextCodePoint()
                        val mapper = GlyphMapper.of(codePoint)
                        codePoints[count] = mapper.fromOffset(shift + count + mapper.toOffset(codePoint))
                        count++
                    }
                    throw InvalidObjectException(
                        CommonOps.formatMessage(String(codePoints, 0, count), size, '.')
                    )
                }
                collection = when (kind) {
                    KIND_LIST -> {
                        // The builder is presized with the count, and elements are added in stream
                        // order.
                        val list: MutableList<Any?> = ListBuilders.create(size)
                        for (index in 0 until size) {
                            list.add(input.readObject())
                        }
                        ListBuilders.build(list)
                    }
                    KIND_SET -> {
                        // Duplicate elements collapse, so the rebuilt set can be smaller than the
                        // count that was written.
                        val set: MutableSet<Any?> = SetBuilders.create(size)
                        var index = 0
                        while (index < size) {
                            set.add(input.readObject())
                            index++
                        }
                        SetBuilders.build(set) as Collection<*>
                    }
                    else -> {
                        val first = OffsetSource.value()
                        val second = OffsetSource.value()
                        throw InvalidObjectException(
                            CommonOps.formatMessage(
                                TextRestorer.decode(
                                    "",
                                    (first xor 0xffff8bd1.toInt()).toShort(),
                                    (second xor 0xffffdc59.toInt()).toShort()
                                ),
                                kind, '.'
                            )
                        )
                    }
                }
            }
            2455 -> {
                val output = args[0] as ObjectOutput
                output.writeByte(tag)
                // The size goes before the elements so that the reader knows how many readObject
                // calls to make.
                output.writeInt(collection.size)
                for (element in collection) {
                    output.writeObject(element)
                }
            }
            else -> return null
        }
        return result
    }

    @Throws(IOException::class)
    override fun readExternal(input: ObjectInput) {
        // The stream travels as args[0], and the read branch casts it to ObjectInput.
        route(207812, input)
    }

    @Throws(IOException::class)
    override fun writeExternal(output: ObjectOutput) {
        route(420964, output)
    }

    @Throws(IOException::class)
    fun dispatch(selector: Int, vararg args: Any?): Any? = route(selector, *args)

    companion object {
        const val KIND_LIST = 0
        const val KIND_SET = 1
        const val SERIAL_VERSION = 0L
    }
}
