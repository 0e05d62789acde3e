/*
 * Composable lambda that combines two composable contents, passing both to
 * ContentInvoker.invokeBoth on each invocation.
 */
package app.ui

import androidx.compose.runtime.Composable

class PairContentLambda(
    private val first: @Composable () -> Unit,
    private val second: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ContentInvoker.invokeBoth(first, second)
    }
}
