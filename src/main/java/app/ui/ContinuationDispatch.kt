/*
 * Exposes job, cancellation and completion operations as top-level wrappers, each passing its
 * parameters in declared order to dispatch with a fixed integer id. dispatch reduces that id by a
 * divisor built at runtime from DispatchSeed. It then calls the JobOperations or
 * FutureCancellation method matching the remainder, casting each argument by its position. Typed
 * wrappers cast the Any? result, and wrappers for Unit operations discard it. The Default variants
 * also pass a mask and marker along untouched.
 */
package app.ui

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import kotlin.coroutines.Continuation

/**
 * The mask and marker are not read here; they reach the matching target unchanged.
 */
fun cancelJobDefault(receiver: Job, message: String?, cause: Throwable?, mask: Int, marker: Any?) {
    dispatch(292302, receiver, message, cause, mask, marker)
}

/**
 * dispatch returns null when the remainder has no case, and this cast to a non-null
 * OverlayDeferred then throws instead of returning.
 */
fun invokeOnCompletion(
    receiver: Job,
    coroutineContext: Boolean,
    protected: AbstractCoroutineWrapper
): OverlayDeferred = dispatch(265748, receiver, coroutineContext, protected) as OverlayDeferred

fun disposeJob(receiver: Job) {
    dispatch(631111, receiver)
}

/**
 * HIDDEN deprecation removes this function from Kotlin source resolution but keeps it in compiled
 * output, so only already-compiled callers reach it.
 */
@Deprecated(
    "Since 1.2.0, binary compatibility with versions <= 1.1.x",
    level = DeprecationLevel.HIDDEN
) fun releaseKeyed(receiver: ExecuterPair) {
    dispatch(239153, receiver)
}

fun jobFrom(receiver: ExecuterPair): Job =
    dispatch(232532, receiver) as Job

fun attachHandle(receiver: Job, name: OverlayDeferred): OverlayDeferred =
    dispatch(24, receiver, name) as OverlayDeferred

fun cancelJob(receiver: Job, message: String?, cause: Throwable?) {
    dispatch(604520, receiver, message, cause)
}

/**
 * A null result from an unmatched remainder makes this Boolean cast throw rather than yield false.
 */
fun isKeyedActive(scope: ExecuterPair): Boolean {
    return dispatch(39888, scope) as Boolean
}

/**
 * At ERROR level any source call fails to compile, so only already-compiled code can reach this
 * wrapper.
 */
@Deprecated(
    "This function does not do what its name implies: it will not cancel the future if just cancel() was called.",
    ReplaceWith("this.invokeOnCancellation { future.cancel(false) }"),
    DeprecationLevel.ERROR
)
fun cancelFuture(receiver: QuerySelector<*>, future: Future<*>) {
    dispatch(86382, receiver, future)
}

/**
 * Routes every call of this file to its implementation by id; the divisor of the id
 * is computed at runtime.
 */
@Suppress("UNCHECKED_CAST")
fun dispatch(id: Int, vararg args: Any?): Any? {
    // Stays null for cases whose target returns Unit, and also for targets that return null
    // themselves.
    var result: Any? = null
    // The divisor is recomputed from DispatchSeed.value() on every call. Kotlin's % keeps the sign
    // of the id, and every id used here is positive, so the remainder runs from 0 to one below the
    // divisor's magnitude. A zero divisor throws ArithmeticException, and an id that is a multiple
    // of the divisor falls through to else.
    when (id % (0x866613cd.toInt() xor DispatchSeed.value())) {
        1 -> result = JobOperations.createJob(args[0] as Job?)
        2 -> result = JobOperations.createLegacyJob(args[0] as Job?)
        // The Default cases (3, 4, 9–11, 19–22, 29) cast the mask to non-null Int, so a null mask
        // throws here.
        3 -> result = JobOperations.createJobDefault(args[0] as Job?, args[1] as Int, args[2])
        4 -> result = JobOperations.createLegacyJobDefault(args[0] as Job?, args[1] as Int, args[2])
        5 -> JobOperations.releaseKeyedNested(args[0] as ExecuterPair)
        6 -> JobOperations.cancelKeyedNested(args[0] as ExecuterPair, args[1] as CancellationException?)
        7 -> JobOperations.cancelJob(args[0] as Job, args[1] as String?, args[2] as Throwable?)
        // Only cases 1–4, 8, 11, 12, 24 and 27–30 assign result; the other cases run for their
        // effect alone.
        8 -> result = JobOperations.cancel(args[0] as ExecuterPair, args[1] as Throwable?)
        9 -> JobOperations.cancelKeyedDefault(
            args[0] as ExecuterPair, args[1] as CancellationException?, args[2] as Int, args[3]
        )
        10 -> JobOperations.cancelJobDefault(
            args[0] as Job, args[1] as String?, args[2] as Throwable?, args[3] as Int, args[4]
        )
        11 -> result = JobOperations.cancelDefault(
            args[0] as ExecuterPair, args[1] as Throwable?, args[2] as Int, args[3]
        )
        // The continuation cast is unchecked because generics are erased at runtime. The target's
        // return value goes back uncast to joinJob.
        12 -> result = JobOperations.joinJob(args[0] as Job, args[1] as Continuation<in Unit>)
        13 -> JobOperations.checkKeyedActive(args[0] as ExecuterPair)
        14 -> JobOperations.cancelKeyedWithCause(args[0] as ExecuterPair, args[1] as Throwable?)
        15 -> JobOperations.cancelKeyed(args[0] as ExecuterPair, args[1] as CancellationException?)
        16 -> JobOperations.disposeJob(args[0] as Job)
        17 -> JobOperations.cancelJobWithCause(args[0] as Job, args[1] as Throwable?)
        18 -> JobOperations.cancelNested(args[0] as Job, args[1] as CancellationException?)
        19 -> JobOperations.cancelKeyedWithCauseDefault(
            args[0] as ExecuterPair, args[1] as Throwable?, args[2] as Int, args[3]
        )
        20 -> JobOperations.cancelKeyedNestedDefault(
            args[0] as ExecuterPair, args[1] as CancellationException?, args[2] as Int, args[3]
        )
        21 -> JobOperations.cancelJobWithCauseDefault(
            args[0] as Job, args[1] as Throwable?, args[2] as Int, args[3]
        )
        22 -> JobOperations.cancelNestedDefault(
            args[0] as Job, args[1] as CancellationException?, args[2] as Int, args[3]
        )
        // The only case routed outside JobOperations; it takes the receiver first and the future
        // second.
        23 -> FutureCancellation.cancelFuture(args[0] as QuerySelector<*>, args[1] as Future<*>)
        24 -> result = JobOperations.attachHandle(args[0] as Job, args[1] as OverlayDeferred)
        25 -> JobOperations.releaseKeyed(args[0] as ExecuterPair)
        26 -> JobOperations.joinChildren(args[0] as Job)
        27 -> result = JobOperations.jobFrom(args[0] as ExecuterPair)
        28 -> result = JobOperations.invokeOnCompletion(
            args[0] as Job, args[1] as Boolean, args[2] as AbstractCoroutineWrapper
        )
        // Unlike case 28, args[2] may be null here, matching the nullable parameter of
        // invokeOnCompletionDefault.
        29 -> result = JobOperations.invokeOnCompletionDefault(
            args[0] as Job, args[1] as Boolean, args[2] as AbstractCoroutineWrapper?, args[3] as Int, args[4]
        )
        30 -> result = JobOperations.isKeyedActive(args[0] as ExecuterPair)
        else -> return null
    }
    return result
}

fun cancelKeyed(receiver: ExecuterPair, cause: CancellationException?) {
    dispatch(225868, receiver, cause)
}

/**
 * Returns dispatch's result without a cast, so a null from an unmatched remainder reaches the
 * caller unchanged.
 */
fun joinJob(receiver: Job, continuation: Continuation<in Unit>): Any? =
    dispatch(518166, receiver, continuation)

fun cancelKeyedWithCauseDefault(receiver: ExecuterPair, cause: Throwable?, mask: Int, marker: Any?) {
    dispatch(484958, receiver, cause, mask, marker)
}

fun cancelNestedDefault(receiver: Job, cause: CancellationException?, mask: Int, marker: Any?) {
    dispatch(259099, receiver, cause, mask, marker)
}

@Deprecated(
    "Since 1.2.0, binary compatibility with versions <= 1.1.x",
    level = DeprecationLevel.HIDDEN
) fun cancelJobWithCause(receiver: Job, cause: Throwable?) {
    dispatch(318881, receiver, cause)
}

fun createLegacyJobDefault(parent: Job?, mask: Int, marker: Any?): Job =
    dispatch(511515, parent, mask, marker) as Job

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
fun cancel(receiver: ExecuterPair, exception: Throwable?): Boolean {
    return dispatch(358730, receiver, exception) as Boolean
}

fun checkKeyedActive(receiver: ExecuterPair) {
    dispatch(411891, receiver)
}

/**
 * Casts to DerivedJob, whereas createLegacyJob and createLegacyJobDefault cast their results to
 * plain Job.
 */
fun createJob(parent: Job?): DerivedJob =
    dispatch(571299, parent) as DerivedJob

fun invokeOnCompletionDefault(
    receiver: Job,
    coroutineContext: Boolean,
    protected: AbstractCoroutineWrapper?,
    mask: Int,
    marker: Any?
): OverlayDeferred = dispatch(372037, receiver, coroutineContext, protected, mask, marker) as OverlayDeferred

@Deprecated(
    "Since 1.2.0, binary compatibility with versions <= 1.1.x",
    level = DeprecationLevel.HIDDEN
) fun joinChildren(receiver: Job) {
    dispatch(604529, receiver)
}

fun cancelKeyedDefault(receiver: ExecuterPair, cause: CancellationException?, mask: Int, marker: Any?) {
    dispatch(172738, receiver, cause, mask, marker)
}

@Deprecated(
    "Since 1.2.0, binary compatibility with versions <= 1.1.x",
    level = DeprecationLevel.HIDDEN
) fun createLegacyJob(parent: Job?): Job =
    dispatch(391939, parent) as Job

fun createJobDefault(parent: Job?, mask: Int, marker: Any?): DerivedJob =
    dispatch(345439, parent, mask, marker) as DerivedJob

fun cancelKeyedNestedDefault(receiver: ExecuterPair, cause: CancellationException?, mask: Int, marker: Any?) {
    dispatch(405232, receiver, cause, mask, marker)
}

@Deprecated(
    "Since 1.2.0, binary compatibility with versions <= 1.1.x",
    level = DeprecationLevel.HIDDEN
) fun cancelKeyedWithCause(receiver: ExecuterPair, cause: Throwable?) {
    dispatch(179375, receiver, cause)
}

fun cancelDefault(receiver: ExecuterPair, exception: Throwable?, mask: Int, marker: Any?): Boolean {
    return dispatch(132871, receiver, exception, mask, marker) as Boolean
}

fun cancelKeyedNested(receiver: ExecuterPair, cause: CancellationException?) {
    dispatch(617814, receiver, cause)
}

fun cancelJobWithCauseDefault(receiver: Job, cause: Throwable?, mask: Int, marker: Any?) {
    dispatch(385315, receiver, cause, mask, marker)
}

@Deprecated(
    "Since 1.2.0, binary compatibility with versions <= 1.1.x",
    level = DeprecationLevel.HIDDEN
) fun releaseKeyedNested(receiver: ExecuterPair) {
    dispatch(358735, receiver)
}

/**
 * The cause is cast as CancellationException?, so a null cause is forwarded to the target rather
 * than rejected.
 */
fun cancelNested(receiver: Job, cause: CancellationException?) {
    dispatch(405241, receiver, cause)
}
