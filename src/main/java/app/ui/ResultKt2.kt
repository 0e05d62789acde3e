/*
 * Extension helpers over Kotlin's Result that wrap, transform, recover and unwrap values; each one
 * branches on whether the Result carries an exception, then either passes the same instance
 * through or builds a new one with Result.success or failure.
 */
package app.ui

internal fun <T> failure(t: Throwable): Result<T> = Result.failure(t)

@Suppress("UNCHECKED_CAST")
internal fun <T, R> Result<T>.mapResult(transform: (T) -> R): Result<R> {
    if (isSuccess) {
        // The cast is unchecked because getOrNull also yields null for a successful Result whose T
        // is nullable.
        return Result.success(transform(getOrNull() as T))
    }
    // A failed Result holds no T, so the same instance is reused as Result<R>.
    return this as Result<R>
}

/**
 * Catches every Throwable, including Errors, and turns it into a failure.
 */
internal inline fun <T, R> runCatchingValue(value: T, block: (T) -> R): Result<R?> =
    try {
        Result.success(block(value))
    } catch (e: Throwable) {
        failure(e)
    }

internal fun <R, T : R> Result<T>.recover(transform: (Throwable) -> R): Result<R> {
    val exception = exceptionOrNull() ?: return this
    // Unlike recoverCatching, an exception thrown by transform escapes to the caller.
    return Result.success(transform(exception))
}

@Suppress("UNCHECKED_CAST")
internal inline fun <R, T : R> Result<T>.getOrElse(onFailure: (Throwable) -> R): R {
    val exception = exceptionOrNull() ?: return getOrNull() as T
    return onFailure(exception)
}

@Suppress("UNCHECKED_CAST")
internal fun <R, T : R> Result<T>.getOrDefault(defaultValue: R): R {
    if (isFailure) {
        return defaultValue
    }
    return getOrNull() as T
}

internal fun <R, T : R> Result<T>.recoverCatching(transform: (Throwable) -> R): Result<R> {
    val exception = exceptionOrNull() ?: return this
    return try {
        Result.success(transform(exception))
    } catch (e: Throwable) {
        failure(e)
    }
}

internal fun Result<*>.throwOnFailure() {
    val exception = exceptionOrNull()
    if (exception != null) {
        throw exception
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> Result<T>.getOrThrow(): T {
    // Throws the stored exception first, so the cast below only ever sees a success.
    throwOnFailure()
    return getOrNull() as T
}

@IgnorableReturnValue
@Suppress("UNCHECKED_CAST")
internal fun <T> Result<T>.onSuccess(action: (T) -> Unit): Result<T> {
    if (isSuccess) {
        action(getOrNull() as T)
    }
    return this
}

@IgnorableReturnValue
internal fun <T> Result<T>.onFailure(action: (Throwable) -> Unit): Result<T> {
    val exception = exceptionOrNull()
    if (exception != null) {
        action(exception)
    }
    return this
}

internal fun <R> runCatchingBlock(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: Throwable) {
        failure(e)
    }

@Suppress("UNCHECKED_CAST")
internal fun <R, T> Result<T>.mapCatching(transform: (T) -> R): Result<R> {
    if (isSuccess) {
        return try {
            Result.success(transform(getOrNull() as T))
        } catch (e: Throwable) {
            failure(e)
        }
    }
    return this as Result<R>
}

@Suppress("UNCHECKED_CAST")
internal fun <R, T> Result<T>.fold(onSuccess: (T) -> R, onFailure: (Throwable) -> R): R {
    // Exactly one of the two callbacks runs, chosen by whether an exception is stored.
    val exception = exceptionOrNull()
    if (exception == null) {
        return onSuccess(getOrNull() as T)
    }
    return onFailure(exception)
}
