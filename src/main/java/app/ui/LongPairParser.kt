/*
 * Builds a LongPair from a list's first two items, each converted to a Position. It throws if the
 * value is not a list, has fewer than two items, or either item yields no Position.
 */
package app.ui

internal object LongPairParser : (Any?) -> LongPair {
    override fun invoke(value: Any?): LongPair {
        val parsed = value as List<*>
        val firstItem = parsed[0]

        val converter = ObjectConverter.of(Position.Companion)
        // A null item, or false when the converter is not a Marker4, gives null, which the next
        // line rejects.
        val firstPosition = if (firstItem == false && converter !is Marker4 || firstItem == null) null else converter.convert(firstItem)
        val firstNotNull = firstPosition!!

        val secondItem = parsed[1]
        val secondParser = ObjectConverter.of(Position.Companion)
        val secondPosition = if ((secondItem != false || secondParser is Marker4) && secondItem != null) secondParser.convert(secondItem) else null
        val secondNotNull = secondPosition!!

        return LongPair(firstNotNull, secondNotNull)
    }
}
