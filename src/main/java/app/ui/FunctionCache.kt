/*
 * Builds FloatStateFunction objects around float blocks. floatState wraps a block directly.
 * rememberFloatState keeps one object for the composition and has it read the newest block from
 * state at each call.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

object FunctionCache {

    @JvmStatic
    fun floatState(block: (Float) -> Float): FloatStateFunction = FloatStateModel(block)

    /** Remembers one [FloatStateFunction] that always calls the latest [block]. */
    @Composable
    @JvmStatic
    fun rememberFloatState(block: (Float) -> Float): FloatStateFunction {
        val blockState = rememberUpdatedState(block)
        return remember { floatState { blockState.value.invoke(it) } }
    }
}
