/*
 * Singleton range spec whose action hook lets every pending action proceed unchanged.
 */
package app.ui

object NullSink : AbstractRangeSpec() {
   override fun onAction(marker: Marker5, owner: Subject<*>, action: PendingAction, extra: Record4) {
      action.proceed()
   }
}
