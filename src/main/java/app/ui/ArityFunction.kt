/*
 * Function type that exposes its arity and a dispatch hook whose default result is null.
 */
package app.ui

import kotlin.jvm.internal.FunctionBase

interface ArityFunction<out R> : FunctionBase<R> {
    override val arity: Int

    fun dispatch(id: Int, vararg args: Any?): Any? = null
}
