/*
 * Wraps a FontSourceProvider so that equality and hash code follow the provider alone, and two
 * holders with equal providers act as one key.
 */
package app.ui

class KeyHolder3(
    val provider: FontSourceProvider,
) : AppConstants(true) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyHolder3) return false
        if (provider != other.provider) return false
        return true
    }

    override fun hashCode(): Int = provider.hashCode()

    /**
     * Joins a decoded prefix, the provider, then ')'.
     */
    override fun toString(): String = StringBuilder(LabelCipher.decode("", (PcgRandom.nextInt() xor -3917).toShort())).append(provider).append(')').toString()

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
