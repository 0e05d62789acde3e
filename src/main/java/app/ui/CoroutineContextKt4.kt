/*
 * Extension functions on DeprecatedJob, each forwarding to the matching JobDefaults function with
 * the receiver as its first argument.
 */
package app.ui

public fun <E : ContextElement5> DeprecatedJob.get(key: HolderProvider<E>): E {
    return JobDefaults.get(this, key)
}

public fun <R> DeprecatedJob.fold(initial: R, operation: BinaryFunction2<R, ContextElement5, R>): R {
    return JobDefaults.fold(this, initial, operation)
}

public fun DeprecatedJob.minusKey(key: HolderProvider<*>): KeyedContext {
    return JobDefaults.minusKey(this, key)
}

public fun DeprecatedJob.getElement(key: KeyedContext): KeyedContext {
    return JobDefaults.getElement(this, key)
}

@Deprecated(
    message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`.",
    level = DeprecationLevel.ERROR
)
/**
 * This is deprecated at error level, so any call site fails to compile; the body only forwards to
 * JobDefaults.
 */
public operator fun DeprecatedJob.plus(other: DeprecatedJob): DeprecatedJob {
    return JobDefaults.plus(this, other)
}

/**
 * Warning-level deprecation lets existing callers keep compiling while flagging them.
 */
@Deprecated(level = DeprecationLevel.WARNING, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
public fun DeprecatedJob.detachLegacy() {
    JobDefaults.detachLegacy(this)
}
