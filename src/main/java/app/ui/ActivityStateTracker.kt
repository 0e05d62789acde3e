/*
 * Passes an activity's state on to the wrapped callback only when it differs from the last state
 * recorded for that activity.
 */
package app.ui

import android.app.Activity
import java.util.WeakHashMap
import java.util.concurrent.locks.ReentrantLock

class ActivityStateTracker(private val delegate: ActivityCallback2) : ActivityCallback2 {
   private val lock: ReentrantLock = ReentrantLock()
   private val states: MutableMap<Activity, ItemList3> = WeakHashMap<Activity, ItemList3>()

   override fun onStateChanged(activity: Activity, state: ItemList3) {
      var acknowledge: Boolean = false
      this.lock.lock()

      try {
         if (state != states.get(activity)) {
            acknowledge = true
            states.put(activity, state)
         }
      } finally {
         lock.unlock()
      }

      // The delegate is called outside the lock, so its code never runs while the lock is held.
      if (acknowledge) {
         delegate.onStateChanged(activity, state)
      }
   }
}
