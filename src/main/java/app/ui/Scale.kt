/*
 * Scales font sizes by a fixed factor; for example, 2.0 maps 12 to 24.
 */
package app.ui

data class Scale(val value: Float) : Scaler {
    override fun scale(fontSize: Float): Float = fontSize * value
    /**
     * A zero factor gives infinity or NaN.
     */
    override fun inverse(fontSize: Float): Float = fontSize / value
}
