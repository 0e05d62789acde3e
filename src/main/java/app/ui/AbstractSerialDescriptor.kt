/*
 * Implements SerialDescriptor by sending almost every member through one private dispatch method,
 * with a fixed integer id for each member. Dispatch reduces the id modulo a value formed from a
 * constant and SlotStore.current(), so the branch a member reaches depends on that shared value at
 * call time. The branches read only the wrapped original descriptor, the abstract serialName and a
 * constant tag. As a result, descriptors with equal original and serialName compare equal and hash
 * alike. Index checks build their failure text lazily, only when the index is negative.
 */
package app.ui

import java.lang.annotation.Annotation

import kotlinx.serialization.ExperimentalSerializationApi

/**
 * The wrapped descriptor is kept for the life of the object; equality, hashing and several
 * dispatch branches read it, and originalDescriptor exposes it through dispatch.
 */
@ExperimentalSerializationApi
abstract class AbstractSerialDescriptor(
private val original: SerialDescriptor,
) : SerialDescriptor {
    /**
     * kind is recomputed through dispatch on every read rather than stored.
     */
    override val kind: SerialKind get() = dispatch(169079) as SerialKind
    abstract override val serialName: String

    override operator fun equals(other: Any?): Boolean {
        return dispatch(7285, other) as Boolean
    }

    override val annotations: List<Annotation>
        get() = ReflectionFacade.annotationsOf(this)

    override fun hashCode(): Int {
        return dispatch(34390) as Int
    }

    override fun toString(): String {
        return dispatch(234858) as String
    }

    override fun getElementIndex(name: String): Int {
        return dispatch(507664, name) as Int
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return dispatch(262955, index) as SerialDescriptor
    }

    override fun isNullable(): Boolean = dispatch(489434) as Boolean
    override fun isElementOptional(index: Int): Boolean {
        return dispatch(303590, index) as Boolean
    }

    override fun getElementName(index: Int): String {
        return dispatch(217308, index) as String
    }

    /**
     * Unlike most members, this one bypasses dispatch: it checks the index, then returns an empty
     * list for every non-negative index without consulting any element.
     */
    override fun getElementAnnotations(index: Int): List<Annotation> {
        // require evaluates this lambda only when the index is negative, so the message pieces are
        // assembled just on failure, and it then throws IllegalArgumentException carrying them.
        require(index >= 0) {
            val offset = (SeedGenerator2.current() xor 0x68C4).toShort()
            val encoded = ""
            // The array is sized by the UTF-16 length of the input, which is never smaller than
            // the number of code points the reader yields, so count stays within bounds.
            val out = IntArray(encoded.length)
            val reader = CodePointReader(encoded)
            var count = 0
            while (reader.hasMore()) {
                val codePoint = reader.nextCodePoint()
                val codec = CharCodec.forCodePoint(codePoint)
                // Each code point is shifted by the seed-derived offset xor its position; at
                // position 3 with offset 8 the shift is 11.
                out[count] = codec.encode((offset.toInt() xor count) + codec.decode(codePoint))
                count++
            }
            // The message joins the loop result, the rejected index, a helper result, serialName
            // and another helper result, in that order.
            String(out, 0, count) + index + CryptoUtils.decode(
                "",
                (SeedSource.current() xor 0xFFFFC327.toInt()).toShort()
            ) + serialName + CacheUtils.decodeWithOffset(
                "",
                (SeedGenerator.current() xor 0xFFFFDF6D.toInt()).toShort(),
                (SeedGenerator.current() xor 0xFFFF89BE.toInt()).toShort()
            )
        }
        return emptyList()
    }

    override fun isInline(): Boolean {
        return dispatch(344378) as Boolean
    }

    override val elementsCount: Int
        get() = dispatch(32622) as Int

    /**
     * Exposes the same id-based routing to outside callers, passing the id and arguments through
     * unchanged.
     */
    override fun callDispatch(i: Int, vararg o: Any?): Any? {
        return dispatch(i, *o)
    }

    // Routes member calls by their numeric id.
    private fun dispatch(i: Int, vararg o: Any?): Any? {
        // Each id keeps its branch only while SlotStore.current() is unchanged; an id whose
        // remainder matches no branch returns null, and the callers' non-null casts then throw.
        return when (i % (0x866613CD.toInt() xor SlotStore.current())) {
            642 -> {
                // Elvis binds tighter than ||, so this reads as (same reference) or (an
                // AbstractSerialDescriptor with equal original and serialName); a null argument
                // gives false on both sides.
                o[0]?.let { this === it }
                    ?: false || o[0] is AbstractSerialDescriptor
                    && original == (o[0] as AbstractSerialDescriptor).original
                    && serialName == (o[0] as AbstractSerialDescriptor).serialName
            }

            3878 -> {
                // A negative index throws IllegalArgumentException naming the index and
                // serialName; any other index returns the wrapped original whatever its value.
                require((o[0] as Int) >= 0) {
                    val prefix = ZipEntryVerifier.decryptStringPair(
                        "", (Seeds.current() xor 0xFFFF89DC.toInt()).toShort(), (Seeds.current() xor 0xFFFF8E70.toInt()).toShort()
                    )
                    val offset = (SeedSource.current() xor 0xFFFFEBFB.toInt()).toShort()
                    val encoded = ""
                    val out = IntArray(encoded.length)
                    val reader = CodePointReader(encoded)
                    var count = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        // Here the shift is subtracted: twice the offset plus the position, so
                        // position 2 with offset 4 subtracts 10.
                        out[count] = codec.encode(codec.decode(codePoint) - (offset + offset + count))
                        count++
                    }
                    prefix + "${o[0] as Int}" + String(out, 0, count) + serialName + CryptoUtil.decodeStr(
                        "",
                        (SeededRandom.current() xor 0xFFFFFB4B.toInt()).toShort()
                    )
                }
                original
            }

            4495 -> {
                ReflectionFacade.isEnabled(this)
            }

            4732 -> {
                "${o[0] as Int}"
            }

            5585 -> {
                ReflectionFacade.descriptorOf(this)
            }

            // Parses the name as a number and returns it; when NumberParser.parse returns null, an
            // IllegalArgumentException is raised whose message starts with that name.
            2796 -> {
                val value: String = o[0] as String
                NumberParser.parse(value)
                    ?: throw IllegalArgumentException(value + ZipEntryVerifier.decryptString("", (RandomSource2.current() xor 0x5CBB).toShort()))
            }

            2353 -> {
                serialName + "" + original + ""
            }

            1175 -> {
                // Hashes the same two fields that equality compares, keeping equal descriptors'
                // hashes equal; with an original hash of 2 and a serialName hash of 5 the result
                // is 67.
                original.hashCode() * 31 + serialName.hashCode()
            }

            1 -> {
                original
            }

            // Returns ListKind without reading any state.
            3004 -> ListKind
            4655 -> {
                // Non-negative indices return false; a negative one throws with a message built
                // from three transformed pieces placed around the index and serialName.
                require(o[0] as Int >= 0) {
                    val offset = (SeededRandom.current() xor 0xFFFF8BCB.toInt()).toShort()
                    val shift = (SeededRandom.current() xor 0xFFFF8A56.toInt()).toShort()
                    val encoded = ""
                    val out = IntArray(encoded.length)
                    val reader = CodePointReader(encoded)
                    var count = 0
                    while (reader.hasMore()) {
                        val codePoint = reader.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        out[count] = codec.encode(offset + count + codec.decode(codePoint) + shift)
                        count++
                    }
                    val first = String(out, 0, count)

                    val step = (SeedGenerator2.current() xor 0x301A).toShort()
                    val encoded2 = ""
                    val out2 = IntArray(encoded2.length)
                    val reader2 = CodePointReader(encoded2)
                    var count2 = 0
                    while (reader2.hasMore()) {
                        val codePoint = reader2.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val decoded = codec.decode(codePoint)
                        // This pass also mixes in KeyTable.values, cycling through the table by
                        // position modulo its size.
                        out2[count2] = codec.encode((KeyTable.values[count2 % KeyTable.values.size].toInt() xor (step + step + count2)) + decoded)
                        count2++
                    }
                    val head = first + "${o[0] as Int}" + String(out2, 0, count2) + serialName

                    val base = (SeededRandom.current() xor 0xFFFFA0D5.toInt()).toShort()
                    val factor = (SeededRandom.current() xor 0xFFFFC8FD.toInt()).toShort()
                    val encoded3 = ""
                    val out3 = IntArray(encoded3.length)
                    val reader3 = CodePointReader(encoded3)
                    var count3 = 0
                    while (reader3.hasMore()) {
                        val codePoint = reader3.nextCodePoint()
                        val codec = CharCodec.forCodePoint(codePoint)
                        val decoded = codec.decode(codePoint)
                        out3[count3] = codec.encode(decoded - (KeyTable.values[count3 % KeyTable.values.size].toInt() xor (count3 * factor + base)))
                        count3++
                    }
                    head + String(out3, 0, count3)
                }
                false
            }

            6050 -> {
                // Returns the constant tag declared below, which is always 1.
                this.tag
            }

            else -> {
                null
            }
        }
    }

    /**
     * Reads the wrapped descriptor through dispatch rather than through the private field
     * directly.
     */
    val originalDescriptor: SerialDescriptor get() = dispatch(352080) as SerialDescriptor
    private val tag = 1

}
