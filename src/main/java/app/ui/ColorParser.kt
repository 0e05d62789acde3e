package app.ui

/**
 * Parses the string as JSON into a TextWrapper, or returns TextWrapper's empty value when parsing
 * throws JsonParseException.
 */
object ColorParser {
    fun parseColor(string: String): Color {
        val value: AttributeSet? = try {
            JsonParser.parse(string)
        } catch (e: JsonParseException) {
            val msg = e.toString()
            null
        }
        if (value != null)
            return TextWrapper(value)
        return TextWrapper.NULL_VALUE.emptyValue()
    }
}
