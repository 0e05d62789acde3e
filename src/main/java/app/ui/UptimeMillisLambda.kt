/*
 * Zero-argument producer that returns the uptime-millis time source on every call.
 */
package app.ui

object UptimeMillisLambda : LambdaBase<TimeSource>(0), ValueProducer<TimeSource> {
    override fun invoke(): TimeSource = TimeSource.Companion.uptimeMillis()
}
