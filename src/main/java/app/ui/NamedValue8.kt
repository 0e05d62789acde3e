/*
 * A data class that holds one optional string.
 */
package app.ui

data class NamedValue8(
    @JvmField val value: String? = null
) {

    /**
     * Builds a decoded prefix, appends value, and closes with ')'. This replaces the generated
     * data-class toString, while equals and hashCode stay generated from value.
     */
    override fun toString(): String {
        return BuilderUtil.appendAndClose(
            StringBuilder(
                TextDecoder.decode(
                    "",
                    (LabelSeed.value() xor 0x243e).toShort(),
                    (LabelSeed.value() xor 0x524f).toShort()
                )
            ),
            value,
            ')'
        )
    }

    fun valueOrNull(): String? {
        return value
    }
}
