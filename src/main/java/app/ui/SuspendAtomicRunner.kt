package app.ui

import java.util.concurrent.atomic.AtomicReference

class SuspendAtomicRunner(val block: suspend (StatusView) -> Nothing, val reference: LazyWindowHolder) {
   suspend operator fun invoke(statusView: StatusView): Nothing {
      val atomicRef: AtomicReference<Any?> = AtomicRefValue.newReference()
      // The block receives a wrapping collector instead of the original view
      val collector = ViewFlowCollector(statusView, atomicRef, reference)
      block(collector)
   }
}
