/*
 * Returns Clock2's current nanosecond reading, wrapped in a Color2, on each call.
 */
package app.ui

@Metadata2
object ElapsedTimeSupplier2 : LambdaBase<Any>(0), Function0<Any> {
    override fun invoke(): Color2 = Color2.fromLong(currentNanos())

    fun currentNanos(): Long = Clock2.nanos()
}
