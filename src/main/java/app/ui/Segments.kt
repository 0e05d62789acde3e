/*
 * Abstract exception that carries the list of names it concerns and builds its message from them.
 * Each secondary constructor uses one of the companion's three message builders and always passes
 * a null cause. Those builders decode fixed fragments with short keys drawn from seed sources and
 * splice the given strings between the fragments. Subclasses supply dispatch.
 */
package app.ui

import kotlinx.serialization.ExperimentalSerializationApi

@ExperimentalSerializationApi
public abstract class Segments(public val parts: List<String>, message: String, cause: Throwable?) :
    InvalidArgumentException(message, cause) {
    /**
     * A single name becomes a one-element parts list, and firstMessage builds the message.
     */
    public constructor(s: String) : this(CollectionUtils.singletonList(s), firstMessage(s), null)

    public constructor(
        s: String, s1: String
    ) : this(CollectionUtils.singletonList(s), secondMessage(s, s1), null)

    /**
     * The given list is kept as parts unchanged; thirdMessage chooses its wording by the list's
     * size.
     */
    public constructor(list: List<String>, s: String) : this(list, thirdMessage(list, s), null)

    public abstract fun dispatch(i: Int, vararg os: Any?): Any?

    // Each message is assembled from encoded fragments around the given names.
    private companion object {
        private fun firstMessage(s: String): String {
            val s1 = (SlotStore.nextSlot() xor 0x5597).toShort()
            val s2 = (SlotStore.nextSlot() xor 0x6be1).toShort()
            val cp = IntArray("".length)
            val iter = CodePointIterator("")
            var i = 0
            while (iter.hasNext()) {
                val ch = iter.nextCodePoint()
                val spec = CharDecoder.forCodePoint(ch)
                // The key for each position mixes the index with both seeds, so equal code points
                // at different positions decode differently.
                cp[i] = spec.encodeValue(spec.decodeValue(ch) - ((i * s2) xor s1.toInt()))
                i++
            }
            val prefix = String(cp, 0, i)

            val i1 = Seeds.nextSeed()
            // (x or c) and (x.inv() or c.inv()) equals x xor c. Here c is 0xfffff92a, the same Int
            // as -1750, and toShort keeps only the low 16 bits.
            val key = ((i1 or 0xfffff92a.toInt()) and (i1.inv() or (-1750).inv())).toShort()
            val i2 = Seeds.nextSeed()
            // Every key in this companion comes from its own seed call through a bitwise mix with
            // a constant. Swapping two calls changes which value feeds which key.
            val keyByte = (((-29844).inv() and i2) or (i2.inv() and 0x7493.inv())).toShort()
            val cp1 = IntArray("".length)
            val iter1 = CodePointIterator("")
            var i3 = 0
            while (iter1.hasNext()) {
                val ch = iter1.nextCodePoint()
                val spec = CharDecoder.forCodePoint(ch)
                val enc = spec.decodeValue(ch)
                cp1[i3] = spec.encodeValue(enc - (key + i3) + keyByte)
                i3++
            }
            // The message order is decoded prefix, then s, then decoded suffix.
            return StringConcat.concat3(prefix, s, String(cp1, 0, i3))
        }

        private fun secondMessage(s: String, s1: String): String {
            val i = SeedSource.nextSeed()
            // The middle and tail fragments are decoded before the head, because the head's seed
            // is drawn last. The message order is still head, s, middle, s1, tail.
            val s2 = StringCrypt.decode("", (((-25115).inv() and i) or (i.inv() and 0x621a.inv())).toShort())
            val i1 = SeedSource.nextSeed()
            val s3 = TextCipher.decode("", ((i1 or 0xffffcdbc.toInt()) and (i1.inv() or (-12868).inv())).toShort())
            val i2 = SeededRandom.nextInt()
            return StringConcat.concat5(
                LabelCipher.decode("", (((-13549).inv() and i2) or (i2.inv() and 0x34ec.inv())).toShort()), s,
                s2, s1, s3
            )
        }

        private fun thirdMessage(list: List<String>, s: String): String {
            val s1: String
            // A single name is appended as a plain string. Any other size, zero included, goes to
            // the else branch, which appends the whole list.
            if (list.size == 1) {
                val i = SeededRandom.nextInt()
                val i1 = SeededRandom.nextInt()
                val d = CacheUtils.decodeWithOffset(
                    "", (((-16027).inv() and i) or (i.inv() and 0x3e9a.inv())).toShort(),
                    (((-12100).inv() and i1) or (i1.inv() and 0x2f43.inv())).toShort()
                )
                val builder = StringBuilder(d).append(list[0])
                val i2 = PcgRandom.nextInt()
                val k3 = (((-31543).inv() and i2) or (i2.inv() and 0x7b36.inv())).toShort()
                val i3 = PcgRandom.nextInt()
                val k4 = ((i3 or 0xffff9504.toInt()) and (i3.inv() or (-27388).inv())).toShort()
                val cp = IntArray("".length)
                val iter = CodePointIterator("")
                var idx = 0
                while (iter.hasNext()) {
                    val ch = iter.nextCodePoint()
                    val spec = CharDecoder.forCodePoint(ch)
                    val value = spec.decodeValue(ch)
                    // Keys cycle by index modulo the array size; with four keys, index 5 uses
                    // keys[1].
                    val keyChar = StringCrypt.keys[idx % StringCrypt.keys.size].toInt()
                    cp[idx] = spec.encodeValue((keyChar.toInt() xor (k3 + k3 + idx * k4)) + value)
                    idx++
                }
                // The message order here is decoded head, the single name, decoded fragment, s,
                // decoded tail.
                val builder1 = builder.append(String(cp, 0, idx)).append(s)
                val i5 = Seeds.nextSeed()
                s1 = builder1.append(
                    StringCrypt.unmask("", ((i5 or 0xffff81a6.toInt()) and (i5.inv() or (-32346).inv())).toShort())
                ).toString()
            } else {
                val i = Seeds.nextSeed()
                val key = (((-8769).inv() and i) or (i.inv() and 0x2240.inv())).toShort()
                val cp = IntArray("".length)
                val iter = CodePointIterator("")
                var i4 = 0
                while (iter.hasNext()) {
                    val ch = iter.nextCodePoint()
                    val spec = CharDecoder.forCodePoint(ch)
                    cp[i4] = spec.encodeValue(spec.decodeValue(ch) - (key.toInt() xor i4))
                    i4++
                }
                // append(list) adds the list's toString form, for example [a, b] for a standard
                // two-element list, rather than each element on its own.
                val builder = StringBuilder(String(cp, 0, i4)).append(list)
                val i2 = SeedGenerator2.nextState()
                val builder1 = builder.append(
                    KeyCipher.decode("", ((9319.inv() and i2) or (i2.inv() and 0x2467)).toShort())
                ).append(s)
                val i3 = Seeds.nextSeed()
                val i5 = Seeds.nextSeed()
                s1 = builder1.append(
                    DualKeyCipher.decode(
                        "", (((-30268).inv() and i3) or (i3.inv() and 0x763b.inv())).toShort(),
                        (((-2743).inv() and i5) or (i5.inv() and 0xab6.inv())).toShort()
                    )
                ).toString()
            }
            return s1
        }
    }
}
