package app.ui

import java.util.concurrent.atomic.AtomicReference

internal suspend fun CoroutineScope3.launchIfIdle(holder: Holder): Boolean {
   val previous: Job? = Holder.reference(holder).getAndSet(null)
   val reference: AtomicReference<Job?> = Holder.reference(holder)
   val job: Job = CoroutineLauncher.launch(
      this,
      block = ProgressAnimator2(previous, holder, null)
   )

   // Retry only while the slot is still empty; another job already stored means failure.
   while (!reference.compareAndSet(null, job)) {
      if (reference.get() != null) {
         return false
      }
   }

   return true
}
