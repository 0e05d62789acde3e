package app.ui;

import android.os.SystemClock;

public class UptimeUpdater implements Runnable {
   public final Owner3 owner;

   public UptimeUpdater(Owner3 owner) {
      this.owner = owner;
   }

   @Override
   public void run() {
      this.owner.lastUptime = SystemClock.uptimeMillis();
      this.owner.target.tick();
   }
}
