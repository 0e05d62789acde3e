/*
 * Thread that never exits; after each 1 ms pause it creates and starts a new DelayedStarter given
 * this thread.
 */
package app.ui;

import android.os.SystemClock;

public class PollingThread extends Thread {
    @Override
    public void run() {
        while (true) {
            // SystemClock.sleep ignores interrupts, so interrupting this thread does not end the
            // loop.
            SystemClock.sleep(1);
            DelayedStarter delayedStarter = new DelayedStarter(this);
            delayedStarter.start();
        }
    }
}
