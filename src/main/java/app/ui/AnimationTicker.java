package app.ui;

import android.os.SystemClock;

public class AnimationTicker {
   public final TaskScheduler2 scheduler;

   public AnimationTicker(TaskScheduler2 scheduler) {
      this.scheduler = scheduler;
   }

   public void tick() {
      TaskScheduler2 current = this.scheduler;
      current.now = SystemClock.uptimeMillis();
      current = this.scheduler;
      current.runDueTasks(current.now);
      if (this.scheduler.tasks.size() > 0) {
         this.scheduler.getThreadInstance().runNext();
      }

   }
}
