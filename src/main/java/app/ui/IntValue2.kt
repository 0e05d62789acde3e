/*
 * Inline value class over an Int whose companion supplies the hashing, equality, text and boxing
 * helpers for the raw value. toString delegates to describe, which joins a decoded prefix, the
 * number and ')'.
 */
package app.ui

@JvmInline
value class IntValue2(val raw: Int) : AuthSignSpec {
    companion object {
        @PublishedApi
        internal fun hashCodeImpl(i: Int): Int {
            return i.hashCode()
        }

        @PublishedApi
        internal fun equalsRaw(i1: Int, i2: Int): Boolean = i1 == i2

        @PublishedApi
        internal fun describe(i: Int): String {
            return TextConcat.concat(StringCipher.decode("", (SeedGenerator.nextSeed() xor -24690).toShort(), (SeedGenerator.nextSeed() xor -10255).toShort()), i, ')')
        }

        @PublishedApi
        internal fun equalsImpl(i: Int, other: Any?): Boolean {
            // Only another IntValue2 can be equal, so a plain Int with the same value is not.
            if (other !is IntValue2) return false
            return i == other.raw
        }

        @PublishedApi
        internal fun box(i: Int): IntValue2 {
            return IntValue2(i)
        }

        @PublishedApi
        internal fun unbox(i: Int): Int {
            return i
        }
    }

    override fun toString(): String = describe(raw)
}
