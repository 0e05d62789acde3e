/*
 * Sets the receiver's label, then folds startX, startY and endX into three nested combine calls in
 * that order; each call also gets the receiver. It finishes by calling setText with endY converted
 * through dp.
 */
package app.ui

private class ConfigureAction3(
    private val startX: Float,
    private val startY: Float,
    private val endX: Float,
    private val endY: Float
) : (SpeechLauncher) -> Unit {
    override fun invoke(target: SpeechLauncher) {
        target.configure()
    }

    private fun SpeechLauncher.configure() {
        label = ""
        // The innermost call starts from startX and iconRes, and each outer call wraps the
        // previous result.
        combine(
            combine(
                combine(
                    startX,
                    iconRes,
                    "",
                    this
                ),
                startY,
                "",
                this
            ),
            endX,
            "",
            this
        ).setText("", endY.dp)
    }
}
