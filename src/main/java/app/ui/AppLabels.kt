/*
 * Holds a title label decoded once, at load, with a fixed key, plus a two-line form of it.
 */
package app.ui

object AppLabels {
    const val DECODE_KEY = 10
    val TITLE = StringOpsKt.decode("", DECODE_KEY)
    val DOUBLE_TITLE = "$TITLE\n$TITLE"
}
