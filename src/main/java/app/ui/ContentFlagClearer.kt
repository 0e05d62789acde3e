/*
 * Sets the shared holder's flag to false whenever it is handed a span whose text is not empty;
 * empty spans leave the flag as it is.
 */
package app.ui

class ContentFlagClearer(val holder: BooleanHolder) : (TextSpan2) -> Unit {
    override fun invoke(span: TextSpan2) {
        clear(span)
    }

    fun clear(span: TextSpan2) {
        if (span.text().length > 0) {
            holder.value = false
        }
    }
}
