/*
 * Binds an argument to a suspend block that later runs with a supplied scope.
 */
package app.ui

class SuspendBlockRunner<T>(val block: suspend (CoroutineScope3, T) -> Unit, val argument: T) {
   suspend operator fun invoke(scope: CoroutineScope3) {
      block(scope, argument)
   }
}
