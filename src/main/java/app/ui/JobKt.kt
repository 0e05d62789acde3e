/*
 * Job extensions that delegate: cancellation helpers go to cancel, context operations go to
 * ElementDefaults, and createHandle goes to invokeOnCompletion.
 */
package app.ui

import java.util.concurrent.CancellationException

public fun Job.cancelJobWith(cause: CancellationException? = null) {
	cancel(cause)
}

/**
 * Passes back the Boolean that cancel returns for a Throwable cause.
 */
public fun Job.cancelJob(cause: Throwable? = null): Boolean {
	return cancel(cause)
}
@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun Job.detachLegacy() {
	// The cast picks the cancel overload taking a CancellationException rather than a Throwable.
	cancel(null as CancellationException?)
}
@Deprecated(message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.", level = DeprecationLevel.ERROR)
public operator fun Job.plus(other: Job): Job {
	// The receiver is dropped and only the right-hand job is returned.
	return other
}
public fun noOp() {
}
public fun <E : Element> Job.getElement(key: Key<E>): E {
	return ElementDefaults.get(this, key)
}
/**
 * Removes the element for key through minusKey and returns the remaining context.
 */
public fun Job.attachKey(key: Key<*>): CoroutineContext {
	return ElementDefaults.minusKey(this, key)
}
public fun Job.plusContext(context: CoroutineContext): CoroutineContext {
	return ElementDefaults.plus(this, context)
}
public fun <R> Job.foldJob(initial: R, operation: (R, Element) -> R): R {
	return ElementDefaults.fold(this, initial, operation)
}
/**
 * By default the handler is registered for completion rather than for the start of cancelling.
 */
public fun Job.createHandle(onCancelling: Boolean = false, invokeImmediately: Boolean = true, handler: (Throwable?) -> Unit): DisposableHandle =
	invokeOnCompletion(onCancelling, invokeImmediately, handler)
