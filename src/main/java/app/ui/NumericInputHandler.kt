/*
 * Handles edits to a digit-only date field. It rejects text that is longer than the delimiter
 * pattern or contains non-digits, and records accepted text in inputState. Shorter text clears the
 * output, while full-length text is parsed and formatted into output.
 */
package app.ui

import java.util.Locale

private class NumericInputHandler(
    private val delimiter: Delimiter,
    private val output: MutableValueHolder<String>,
    private val onResult: SingleArgFunction<Long?, Unit>,
    private val parser: DateFormatterBase,
    private val textInfo: FormattedTextInfo,
    private val flags: Int,
    private val locale: Locale,
    private val inputState: MutableValueHolder<AnnotatedSpan>,
) : SingleArgFunction<AnnotatedSpan, Unit> {

    override fun invoke(span: AnnotatedSpan) {
        if (span.text.length > delimiter.wrapped.length) return

        if (!span.text.all { it.isDigit() }) return

        recordTo(inputState, span)
        val digits = span.text.trim()
        if (digits.isEmpty() || digits.length < delimiter.wrapped.length) {
            output.value = ""
            onResult(null)
            return
        }

        val position = parser.parse(digits, delimiter.wrapped)
        output.value = textInfo.format(position, flags, locale)
        // The parsed timestamp is passed on only when formatting produced an empty string;
        // otherwise onResult receives null.
        onResult(position?.timestamp?.takeIf { output.value.isEmpty() })

    }
}
