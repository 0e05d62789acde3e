/*
 * Base for suspend lambdas that carry an arity. toString renders the lambda through Kotlin's
 * ReflectionFactory when no completion is set and otherwise defers to the parent's toString.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.ReflectionFactory

abstract class SuspendLambdaBase2(
    override val arity: Int,
    completion: Continuation<Any?>?
) : ContinuationBase(completion), ArityFunction<Any?>, PreferencesSpec {

    constructor(arity: Int) : this(arity, null)

    override fun toString(): String {
        return if (
            completion ==
            null
        ) ReflectionFactory().renderLambdaToString(this) else super.toString()
    }
}
