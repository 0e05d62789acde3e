/*
 * Turns a box holding a StringValue into a string box with the same code, size and label.
 */
package app.ui

object RecordParser {
    fun parse(source: DataBox<out Tagged3>): DataBox<String> {
        // A payload that is not a StringValue fails this cast.
        val text = (source.payload() as StringValue).text()
        return DataBox<String>(text, source.code(), source.size(), source.label())
    }
}
