/*
 * Holds a value with a rank, a tag and an optional weight. Int.MIN_VALUE marks the weight as
 * unset. Conversion to DataBox resolves the weight first, with a stored weight winning over the
 * caller's fallback, and fails if neither is set. Equality, hashing and text output all include
 * the mutable weight.
 */
package app.ui

data class TaggedValue5<T>(
    val value: T,
    val rank: Int,
    /**
     * [Int.MIN_VALUE] while not set.
     */
    var weight: Int = Int.MIN_VALUE,
    val tag: String = ""
) {
    /**
     * Boxes the value with the stored weight, or with [weight1] when no weight is stored.
     */
    fun toDataBox(weight1: Int = Int.MIN_VALUE): DataBox<T> {
        var weight12 = weight1
        // For example, with weight 5 stored, toDataBox(9) boxes 5; with no weight stored, it boxes
        // 9.
        if (this.weight != Int.MIN_VALUE) {
            weight12 = this.weight
        }
        // With no weight stored and no argument, this throws IllegalArgumentException.
        if (weight12 == Int.MIN_VALUE) {
            throw IllegalArgumentException("")
        }
        return DataBox(this.value, this.rank, weight12, this.tag)
    }

    /**
     * Like [toDataBox], but boxes the transformed value.
     */
    fun <R> mapToDataBox(transform: (T) -> R, weight1: Int = Int.MIN_VALUE): DataBox<R> {
        var weight12 = weight1
        if (this.weight != Int.MIN_VALUE) {
            weight12 = this.weight
        }
        if (weight12 == Int.MIN_VALUE) {
            throw IllegalArgumentException("")
        }
        // transform runs only after the weight check passes, so a failing call never invokes it.
        return DataBox(transform(this.value), this.rank, weight12, this.tag)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaggedValue5<*>) return false

        if (value != other.value) return false
        if (rank != other.rank) return false
        // Because weight is a var, changing it changes equals and hashCode, so it must stay fixed
        // while the instance sits in a hashed collection.
        if (weight != other.weight) return false
        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value contributes 0 to the hash.
        var result = value?.hashCode() ?: 0
        result = 31 * result + rank
        result = 31 * result + weight
        result = 31 * result + tag.hashCode()
        return result
    }

    /**
     * Appends value, rank, weight and tag in that order and ends with ')'.
     */
    override fun toString(): String {
        return buildString {
            append("")
            append(value)
            append("")
            append(rank)
            append("")
            append(weight)
            append("")
            append(tag)
            append(')')
        }
    }

    companion object
}
