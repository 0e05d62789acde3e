/*
 * Provides arithmetic on two 32-bit ints held in one Long, as companion functions that take and
 * return raw Long values; the value class itself only wraps the Long for toString and equality.
 * Each operation splits the Long into its high and low halves, works on them as ints, and repacks
 * them. The low half is masked so that a negative y does not spread sign bits into x.
 */
package app.ui

// Packs two ints into one long: x in the high 32 bits, y in the low 32 bits.
@JvmInline
value class PackedInts(val packed: Long) {

    public override fun toString(): String {
        return describe(packed)
    }

    fun packed6(): Long {
        return packed
    }

    @Suppress("unused")
    fun packed7(): Long {
        return packed
    }

    companion object {
        fun zero(): Long {
            return ZERO
        }

        fun max(): Long {
            return MAX
        }

        /**
         * The defaults keep the existing halves, so of(p, y = 5) replaces only y; for example, x=1
         * and y=-1 pack to 0x00000001FFFFFFFF.
         */
        fun of(packed: Long, x: Int = getX(packed), y: Int = lowInt(packed)): Long {
            return fromRaw((x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL))
        }

        fun getX(packed: Long): Int {
            return (packed shr 32).toInt()
        }

        /**
         * The halves add independently as Int, so an overflow in either half wraps within 32 bits
         * and never carries into the other half.
         */
        fun plus(a: Long, b: Long): Long {
            return fromRaw(
                ((getX(a) + getX(b)).toLong() shl 32) or
                        ((getY(a) + getY(b)).toLong() and 0xFFFFFFFFL)
            )
        }

        fun minus(a: Long, b: Long): Long {
            return fromRaw(
                ((getX(a) - getX(b)).toLong() shl 32) or
                        ((getY(a) - getY(b)).toLong() and 0xFFFFFFFFL)
            )
        }

        /**
         * Each half is multiplied by p and rounded with Math.round; for example, x=3 and y=-5
         * scaled by 0.5 give x=2 and y=-2, since round(1.5)=2 and round(-2.5)=-2.
         */
        fun scaleBy(l: Long, p: Float): Long {
            return fromRaw(
                (Math.round((l shr 32).toInt() * p.toFloat())
                    .toLong() shl 32) or
                        (Math.round((l and 0xffffffffL).toInt() * p)
                            .toLong() and 0xffffffffL)
            )
        }

        /**
         * Divides each half by p with the same rounding; when p is zero the quotients are infinite
         * or NaN, which Math.round clamps to the Int range or turns into 0 instead of throwing.
         */
        fun scale(l: Long, p: Float): Long {
            return fromRaw(
                (Math.round((l shr 32).toInt() / p)
                    .toLong() shl 32) or
                        (Math.round((l and 0xffffffffL).toInt() / p)
                            .toLong() and 0xffffffffL)
            )
        }

        /**
         * Negates each half as Int; a half holding Int.MIN_VALUE stays Int.MIN_VALUE because the
         * negation wraps.
         */
        fun unaryMinus(l: Long): Long {
            return fromRaw(
                ((-(l and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                        or ((-(l shr 32).toInt()).toLong() shl 32)
            )
        }

        /**
         * Applies Kotlin's % to each half, so each result keeps the sign of its dividend (-7 % 3
         * is -1), and a p of zero throws ArithmeticException.
         */
        fun remainderBy(l: Long, p: Int): Long {
            return fromRaw(
                (((l shr 32).toInt() % p).toLong() shl 32) or
                        (((l and 0xffffffffL).toInt() % p).toLong() and 0xffffffffL)
            )
        }

        fun equalTo(l: Long, o: Long): Boolean {
            return l == o
        }

        /**
         * Compares the packed Longs only when other is a PackedInts; any other type, including a
         * bare Long, counts as unequal.
         */
        fun equalsImpl(l: Long, other: Any?): Boolean {
            return if (other is PackedInts) {
                l == other.packed6()
            } else {
                false
            }
        }

        fun hashOf(l: Long): Int {
            return l.hashCode()
        }

        /**
         * Builds the text from a decoded prefix, then x, then a decoded separator followed by y
         * and a closing parenthesis.
         */
        fun describe(l: Long): String {
            val base = (SeedGenerator.nextSeed() xor 0xffffaaac.toInt()).toShort()
            val step = (SeedGenerator.nextSeed() xor 0xffffcf37.toInt()).toShort()
            val codes = IntArray("".length)
            val reader = CodePointCursor("")
            var index = 0
            while (reader.hasNext()) {
                val code = reader.next()
                val glyphs = GlyphCodec.of(code)
                val value = glyphs.decode(code)
                codes[index] = glyphs.encode(
                    (KeyTable.KEY[index % KeyTable.KEY.size] xor (base + base + index * step)) + value
                )
                index++
            }
            val part1 = String(codes, 0, index)
            val part2 = KeyTable.decode("", (SeedGenerator2.nextValue() xor 5344).toShort()) + lowInt(l) + ')'
            return buildString {
                append(part1)
                append(getX(l))
                append(part2)
            }
        }

        fun wrap(v: Long): PackedInts {
            return PackedInts(v)
        }

        fun fromRaw(v: Long): Long {
            return v
        }

        fun xComponent(l: Long): Int {
            return getX(l)
        }

        fun lowInt(l: Long): Int {
            return (l and 0xFFFFFFFFL).toInt()
        }

        fun getY(l: Long): Int {
            return lowInt(l)
        }

        fun reserved() {}
        fun placeholder() {}

        private val ZERO = fromRaw(0L)

        /**
         * MAX holds Int.MAX_VALUE in both halves.
         */
        private val MAX = fromRaw(0x7FFFFFFF7FFFFFFFL)
    }
}
