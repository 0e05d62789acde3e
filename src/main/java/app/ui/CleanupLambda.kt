/*
 * Disposes the scope's owner once the scope reports done; otherwise does nothing.
 */
package app.ui

internal object CleanupLambda : Function1<ItemHolder2, Unit> {
   override fun invoke(scope: ItemHolder2) {
      if (scope.isDone()) {
         scope.owner().dispose()
      }
   }
}
