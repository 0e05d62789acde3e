/*
 * A CharSequence that wraps text together with a clamped packed range, an optional selection, an
 * optional paragraph style and an optional annotation list. Character access, subSequence and
 * toString all delegate to the wrapped text. equals and hashCode are built from every one of these
 * fields.
 */
package app.ui

class AnnotatedText(
    text: CharSequence = "",
    range: Long = TextRange3.Empty.packedValue(),
    sel: TextRange3? = null,
    paraAlign: Pair4<
        InlineInt3,
        TextRange3,
    >? = null,
    anns: List<
        DataBox<Tagged3>,
    >? = null,
) : CharSequence {

    companion object {
        const val TAG_COUNT = 0x00000008
    }

    val annotations = anns
    /**
     * When an AnnotatedText is passed in, only its inner text is kept, so wrappers never nest.
     */
    val text: CharSequence = when (text) {
        is AnnotatedText -> {
            text.text
        }

        else -> {
            text
        }
    }

    /**
     * The range, the selection and the paragraph range are all clamped to 0 through the text
     * length, so for a length of 5 no bound ends up above 5.
     */
    val packedRange = LongRanges.clampRange(range, 0, text.length)
    val selection = sel?.let { s ->
        TextRange3.fromPacked(LongRanges.clampRange(s.packedValue(), 0, text.length))
    }
    val paragraphStyle = paraAlign?.let { pa ->
        pa.copy(second = TextRange3.fromPacked(LongRanges.clampRange(pa.second.packedValue(), 0, text.length)))
    }

    /**
     * Returns true when no paragraph style is present.
     */
    val isParagraphStyle
        get() = paragraphStyle == null

    override val length: Int
        get() = text.length

    override fun get(index: Int): Char = text[index]

    fun copyChars(destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
        text.copyToArray(destination, destinationOffset, startIndex, endIndex)
    }

    fun textEquals(text: CharSequence) = this.text contentEquals text

    /**
     * Checks identity, null and exact class first, then compares the range, selection, paragraph
     * style and annotations, and compares the text content last.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> {
            true
        }

        other == null -> {
            false
        }

        javaClass != other.javaClass -> {
            false
        }

        else -> {
            other as AnnotatedText
            when {
                !TextRange3.sameRange(packedRange, other.packedRange) -> {
                    false
                }

                selection != other.selection -> {
                    false
                }

                paragraphStyle != other.paragraphStyle -> {
                    false
                }

                annotations != other.annotations -> {
                    false
                }

                !textEquals(other.text) -> {
                    false
                }

                else -> {
                    true
                }
            }
        }
    }

    /**
     * Combines the fields with a multiplier of 31 in the same order as equals, with each absent
     * optional field adding 0.
     */
    override fun hashCode(): Int {
        var ret = text.hashCode()
        ret *= 31
        ret += TextRange3.hashOf(packedRange)
        ret *= 31
        ret += selection?.let { sel ->
            TextRange3.hashOf(sel.packedValue())
        } ?: 0
        ret *= 31
        ret += paragraphStyle?.hashCode() ?: 0
        ret *= 31
        ret += annotations?.hashCode() ?: 0
        return ret
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = text.subSequence(startIndex, endIndex)

    override fun toString(): String = text.toString()
}
