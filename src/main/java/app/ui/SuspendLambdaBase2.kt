package app.ui

import kotlin.coroutines.Continuation

abstract class SuspendLambdaBase2(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), ArityFunction, PreferencesSpec {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String {
        return if (
            completion ==
            null
        ) CallableHelper.renderLambda(this) else super.toString()
    }
}
