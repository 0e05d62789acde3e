/*
 * Inline wrapper over an Int with the named constants None, Medium and Large. toString passes a
 * decoded pattern, the raw value and a ')' character to HashUtil.format.
 */
package app.ui

import kotlin.jvm.JvmInline

@JvmInline
internal value class Index2(
    private val value: Int
) {
    override fun toString(): String {
        return HashUtil.format(TextCipher.decode("", (SeedGenerator2.next() xor 0x5a87).toShort()), value, ')')
    }

    companion object {
        val None: Index2 = Index2(0)
        val Medium: Index2 = Index2(4)
        val Large: Index2 = Index2(5)
    }
}
