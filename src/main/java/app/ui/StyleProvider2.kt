/*
 * A Clock that can also produce an Event2 for annotated text between start and end.
 */
package app.ui

interface StyleProvider2 : Clock {

    fun eventAt(
        start: Long,
        text: AnnotatedString,
        end: Long,
    ): Event2

    override fun speed(): Float

    override fun scale(): Float
}
