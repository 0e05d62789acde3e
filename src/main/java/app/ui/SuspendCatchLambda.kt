/*
 * Awaits the owner's state and pairs it with true. Any Throwable, cancellation included, becomes a
 * FailureResult holding the error and a code read from the owner's source.
 */
package app.ui

internal class SuspendCatchLambda(private val receiver: ComposeOwner) : suspend () -> Tuple2<Tagged12, Boolean> {
	override suspend fun invoke(): Tuple2<Tagged12, Boolean> {
		val awaitTagged: Tagged12
		awaitTagged = try {
			val awaitRaw = ComposeOwner.awaitState(receiver, true)
			awaitRaw as Tagged12
		} catch (t: Throwable) {
			val code = ComposeOwner.sourceOf(receiver).readCode()
			FailureResult(t, code)
		}

		return TupleUtils.combine(awaitTagged, PrimitiveBoxes.boxBool(true))
	}
}
