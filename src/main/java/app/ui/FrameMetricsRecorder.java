/*
 * Collects frame-duration histograms for tracked activities. add lazily starts one HandlerThread,
 * kept in static fields and shared by every instance. It also allocates a SparseIntArray for each
 * metric whose bit is set in mask and registers the listener on the activity's window with that
 * thread's handler. remove and stop unregister the listener, and drainDurations hands back the
 * arrays while swapping in a fresh one. recordDuration rounds nanoseconds to whole milliseconds
 * and counts hits per bucket.
 */
package app.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class FrameMetricsRecorder extends FrameMetricsBase {
  public static final int BUCKET_NANOS = 1000000;
  public static final int ROUNDING_OFFSET = 500000;
  public static HandlerThread frameThread;
  public static Handler handler;
  public final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
  public int mask;
  public Window.OnFrameMetricsAvailableListener listener =
      new FrameMetricsListener(this);
  public SparseIntArray[] durations =
      new SparseIntArray[9];

  public FrameMetricsRecorder(int mask) {
    this.mask = mask;
  }

  @Override
  public void add(Activity activity) {
    // Thread and handler are static, so the first add from any instance creates them and later
    // adds reuse them.
    if (frameThread == null) {
      short seed = (short) (KeyProvider.get() ^ 0xf0d);
      int[] codes = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int count = 0;
      while (cursor.hasNext()) {
        int ch = cursor.nextCodePoint();
        CharCodec codec = CharCodec.forChar(ch);
        codes[count] = codec.fromValue(seed + seed + seed + count + codec.toValue(ch));
        count++;
      }
      String threadName = new String(codes, 0, count);
      frameThread = new HandlerThread(threadName);
      frameThread.start();
      handler = new Handler(frameThread.getLooper());
    }
    // Slot i matches bit i of mask: for mask 0b101 only slots 0 and 2 get arrays, and existing
    // arrays are kept so counts accumulate across adds.
    for (int i = 0; i <= 8; i++) {
      if (durations[i] == null && (mask & (0x1 << i)) != 0) {
        durations[i] = new SparseIntArray();
      }
    }
    activity.getWindow().addOnFrameMetricsAvailableListener(listener, handler);
    activities.add(new WeakReference<>(activity));
  }

  @Override
  public SparseIntArray[] remove(Activity activity) {
    // Only the first reference to this activity is removed; breaking right after the removal keeps
    // the foreach iterator from throwing ConcurrentModificationException.
    for (WeakReference<Activity> next : activities) {
      if (next.get() == activity) {
        activities.remove(next);
        break;
      }
    }
    activity.getWindow().removeOnFrameMetricsAvailableListener(listener);
    return durations;
  }

  @Override
  public SparseIntArray[] stop() {
    // Walking backwards lets remove(i) run without shifting entries not yet visited; references
    // whose activity is gone stay in the list.
    for (int i = activities.size() - 1; i >= 0; i--) {
      WeakReference<Activity> next = activities.get(i);
      Activity activity = next.get();
      if (next.get() != null) {
        activity.getWindow().removeOnFrameMetricsAvailableListener(listener);
        activities.remove(i);
      }
    }
    return durations;
  }

  @Override
  public SparseIntArray[] drainDurations() {
    // The new array has all nine slots null, and the next add fills the masked slots again.
    SparseIntArray[] localDurations = durations;
    durations = new SparseIntArray[9];
    return localDurations;
  }

  @Override
  public SparseIntArray[] getDurations() {
    return durations;
  }

  /** Use to increment the count of a given duration of metric. */
  public void recordDuration(SparseIntArray metrics, long nanos) {
    if (metrics != null) {
      // Adding half a bucket before integer division rounds to the nearest millisecond: 1,499,999
      // ns gives index 1 and 1,500,000 ns gives 2.
      int index = (int) ((nanos + ROUNDING_OFFSET) / BUCKET_NANOS);
      if (nanos >= 0) {
        // SparseIntArray.get returns 0 for a missing key, so the first hit in a bucket stores 1.
        metrics.put(index, metrics.get(index) + 1);
      }
    }
  }
}
