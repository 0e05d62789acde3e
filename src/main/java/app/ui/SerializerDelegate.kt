/*
 * A static entry point that forwards its six arguments unchanged to AlphaAnimatable.delegate and
 * returns that result.
 */
package app.ui

object SerializerDelegate {
    @JvmStatic
    fun delegate(
        runner: AlphaAnimatable,
        consumer: Job4,
        context: BinaryFunction2,
        continuation: Continuation2,
        sum: Int,
        element: Any?
    ): Any? {

        return AlphaAnimatable.delegate(runner, consumer, context, continuation, sum, element)
    }
}
