/*
 * Function type taking any number of arguments and reporting its arity.
 */
package app.ui

import androidx.compose.runtime.ComposeCompilerApi

@ComposeCompilerApi
interface VarargFunction : JsFunction<Any> {
    override val arity: Int

    override operator fun invoke(vararg args: Any?): Any?
}
