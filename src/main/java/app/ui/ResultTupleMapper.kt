/*
 * Turns a four-element list into Edges, converting each element with a fresh converter from
 * ConverterProvider. A null element maps to null, and so does false unless the converter is a
 * NonNullValueConverter.
 */
package app.ui

object ResultTupleMapper : Function1<Any?, Edges> {
    override operator fun invoke(p1: Any?): Edges {
        // The cast throws unless the argument is a List, and a list with fewer than four elements
        // makes the indexing throw.
        val list = p1 as List<*>
        // A stored `false` stands for "no value" unless the converter accepts it as a real value.
        val first = list[0]
        val firstConverter = ConverterProvider.get()
        // Since && binds tighter than ||, a null element gives null whatever the converter is. For
        // example, false with a NonNullValueConverter is converted rather than dropped.
        val firstValue = if (first == false && firstConverter !is NonNullValueConverter || first == null) null
            else firstConverter.convert(first)
        val second = list[1]
        val secondConverter = ConverterProvider.get()
        val secondValue = if (second == false && secondConverter !is NonNullValueConverter || second == null) null
            else secondConverter.convert(second)
        val third = list[2]
        val thirdConverter = ConverterProvider.get()
        val thirdValue = if (third == false && thirdConverter !is NonNullValueConverter || third == null) null
            else thirdConverter.convert(third)
        val fourth = list[3]
        val fourthConverter = ConverterProvider.get()
        val fourthValue = if (fourth == false && fourthConverter !is NonNullValueConverter || fourth == null) null
            else fourthConverter.convert(fourth)
        return Edges(firstValue, secondValue, thirdValue, fourthValue)
    }
}
