/*
 * Receives parser events: text, coded labels, errors and three kinds of AcePrefix.
 */
package app.ui

@Metadata2
interface ParserCallbacks {

    fun onText(text: String)

    fun onPrimary(prefix: AcePrefix)

    fun onError(dst: Int, vararg src: Any?): Any?

    fun onSecondary(prefix: AcePrefix)

    fun onLabel(code: Int, label: String)

    fun onTertiary(prefix: AcePrefix)
}
