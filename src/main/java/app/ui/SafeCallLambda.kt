package app.ui

/**
 * Runs owner.loadFrame and pairs its result, or a FailureResult holding the caught error, with the
 * flag.
 */
internal suspend fun safeCallLambda(owner: ComposeOwner, flag: Boolean, fallback: Int): Pair<LoadResult, Boolean> {
    val result = runCatching {
        owner.loadFrame(flag)
    }.getOrElse { error ->
        val value = if (flag) owner.source.awaitValue() else fallback
        return FailureResult(error, value) to flag
    }
    return result to flag
}
