/*
 * When run, it clears the scanner's running flag and then calls reset, in that order.
 */
package app.ui;

public class DelayedStopTask implements Runnable {
        public final ResettableScanner scanner;
      public DelayedStopTask(ResettableScanner scanner) {
        this.scanner = scanner;
      }

      @Override
      public void run() {
        scanner.running = false;
        scanner.reset();
      }
    }
