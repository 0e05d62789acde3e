/*
 * Adapts a three-argument block. Each invoke wraps the given slot and the block in a
 * FrameFunction, then returns the result of ComposableLambdas.create cast to a two-argument
 * lambda.
 */
package app.ui

class ComposableLambdaFactory(
    val block: Function3<FormatColor, SecondsText, Int, Unit>,
) : kotlin.jvm.internal.Lambda<Function2<SecondsText, Int, Unit>>(1),
    Function1<RecordHeader7, Function2<SecondsText, Int, Unit>> {
    override fun invoke(slot: RecordHeader7): Function2<SecondsText, Int, Unit> =
        ComposableLambdas.create(-1318130763, true, FrameFunction(slot, block)) as Function2<SecondsText, Int, Unit>
}
