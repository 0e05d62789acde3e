/*
 * Holds four longs with value equality, plus helpers that pick from the pairs (one, three) or
 * (two, four) by a flag and copy with chosen fields replaced.
 */
package app.ui

@Marker4
class LongQuad(
    val one: Long,
    val two: Long,
    val three: Long,
    val four: Long
) {
    /**
     * Returns one when even is true, otherwise three; secondOrFourth makes the same choice between
     * two and four.
     */
    fun firstOrThird(even: Boolean): Long {
        return if (even) one else three
    }

    fun secondOrFourth(even: Boolean): Long {
        return if (even) two else four
    }

    // 16L marks an unspecified value, which keeps the current one
    fun copyOrKeep(
        one: Long = this.one, two: Long = this.two, three: Long = this.three, four: Long = this.four
    ): LongQuad =
        LongQuad(
            one = if (one == 16L) this.one else one,
            two = if (two == 16L) this.two else two,
            three = if (three == 16L) this.three else three,
            four = if (four == 16L) this.four else four
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LongQuad) return false
        if (one != other.one) return false
        if (two != other.two) return false
        if (three != other.three) return false
        if (four != other.four) return false
        return true
    }

    /**
     * Folds the four field hashes with multiplier 31 so quads equal under equals hash alike; for
     * example, all-zero fields give 0.
     */
    override fun hashCode(): Int {
        var result = one.hashCode()
        result = 31 * result + two.hashCode()
        result = 31 * result + three.hashCode()
        result = 31 * result + four.hashCode()
        return result
    }
}
