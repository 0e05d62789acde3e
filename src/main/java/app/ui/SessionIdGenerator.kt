/*
 * A coroutine state machine that starts a BLE scan for the UUID taken from the TransactionBatch
 * and completes with the scan outcome. invoke builds a fresh instance with create and runs
 * invokeSuspend. Label 0 starts the scan and records label 1, so a resume with the outcome only
 * rethrows a failure or returns the value.
 */
package app.ui

import java.util.UUID

class SessionIdGenerator(
    @JvmField val source1: BleScanner,
    @JvmField val source: TransactionBatch,
    completion: Continuation2<SessionIdGenerator?>?
) : SuspendLambdaBase2(2, completion), BinaryFunction2<Request2, Continuation2<in ScanResult>?, Any?> {

	// Resume point of the coroutine state machine.
	@JvmField
	var label: Int = 0

	override fun create(value: Any?, completion: Continuation2<*>?): Continuation2<Unit?> {
		val request = SessionIdGenerator(this.source1, this.source, completion as Continuation2<SessionIdGenerator?>?)
		return request as Continuation2<Unit?>
	}

	override fun invoke(scope: Request2, completion: Continuation2<in ScanResult>?): Any? {
		val session = this.create(scope, completion) as SessionIdGenerator
		return session.invokeSuspend(Unit)
	}

	override fun invokeSuspend(o: Any?): Any? {
		var state = CoroutineSuspension.coroutineSuspended()
		val currentLabel = label
		return when (currentLabel) {
			0 -> {
				ResultKt2.throwOnFailure(o)
				val scanner = source1
				val uuid: UUID = source.uuid()
				// label is set before awaitScan so that, if the call suspends, the resume lands in
				// branch 1.
				label = 1
				var result: Any? = BleScanner.awaitScan(scanner, uuid, this)
				if (result === state) {
					result = state
				}
				result
			}
			1 -> {
				ResultKt2.throwOnFailure(o)
				o
			}
			else -> throw IllegalStateException(StringDecoder.unscramble("", (SeedGenerator.seedB() xor 0xffffdb23.toInt()).toShort()))
		}
	}

}
