/*
 * Produces the state's transformed text, or the given text when the state or its transformedText
 * is null.
 */
package app.ui

private class TextFieldSelectionProvider(
    private val state: TextFieldState?,
    private val text: AnnotatedString,
) : ValueProducer<AnnotatedString> {
    override fun invoke() = state?.transformedText ?: text
}
