/*
 * Applies a locale to the text ranges of an ActivityJob. visit walks job.ranges() by index and,
 * for each non-empty range, passes its start, its getMax() and the localized substring to
 * job.apply. toString writes a prefix from StringCrypt.decrypt, then the locale, then a closing
 * parenthesis.
 */
package app.ui

data class ValueHolder10(private val locale: LocaleTag) : TextListener {

    override fun toString(): String =
        buildString {
            append(StringCrypt.decrypt("", (SeedGenerator.next() xor 0xffff96c6.toInt()).toShort()))
            append(locale)
            append(')')
        }

    override fun visit(job: ActivityJob) {
        job.ranges().let {
            var index = 0
            // The size is read again on every pass.
            while (index < it.size()) {
                val value = it.at(index)
                it.advance(index)
                // Empty ranges are still advanced past but never reach job.apply.
                if (!value.isEmptyRange()) {
                    job.apply(
                        value.start(), value.getMax(),
                        job.textLength().subText(value).applyLocale(locale)
                    )
                }
                index++
            }
        }
    }

    override val timeout: Timeout =
            Timeout(CursorFlags.defaults())
}
