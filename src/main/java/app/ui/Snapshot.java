/*
 * Public fields for accumulators, a timestamp and a frame source.
 */
package app.ui;

import java.util.ArrayList;

public class Snapshot {
      public ArrayList<Vector3Accumulator> items;
      public long timestamp;
      public FrameSource source;

      public Snapshot() {
      }

      /**
       * The int argument is unused.
       */
      public Snapshot(int ignored) {
          this();
      }
    }
