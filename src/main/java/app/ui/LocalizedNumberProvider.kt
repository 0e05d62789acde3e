/*
 * Returns a lambda that wraps an AnnotatedSpan holding the number formatted through formatEpoch,
 * or empty text when the number is null.
 */
package app.ui

import java.util.Locale

fun localizedNumberProvider(number: Long?, formatter: DateFormatterBase, delimiter: Delimiter, locale: Locale) =
    {
        wrap<AnnotatedSpan>(
            AnnotatedSpan(
                (number?.let { formatter.formatEpoch(it, delimiter.wrapped, locale) }).orEmpty(),
                spanRange(0, 0),
            ),
        )
    }
