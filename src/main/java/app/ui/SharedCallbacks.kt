/*
 * Shares one restartable lambda wrapping FormatLineBlock, built once with the object.
 */
package app.ui

object SharedCallbacks {
    val formatLine: (ComposeContext, Int) -> Unit =
        restartableLambda(
            -1759434350,
            false,
            FormatLineBlock,
        )
}
