/*
 * Producer that returns, on each call, the TextMetrics that DisplayMetrics.rect gives for four
 * zero arguments.
 */
package app.ui

internal object ZeroRectFactory : LambdaBase<TextMetrics>(0), ValueProducer<TextMetrics> {
    override fun invoke(): TextMetrics {
        return DisplayMetrics.rect(0, 0, 0, 0)
    }
}
