/*
 * Gathers per-metric frame durations for activities through one FrameMetricsRecorder, using a
 * bitmask to choose which metrics are tracked. Callers add activities, then read, drain, remove or
 * stop. Every call forwards to recorder and returns its SparseIntArray arrays unchanged.
 */
package app.ui;

import android.app.Activity;
import android.util.SparseIntArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MetricsAggregatorCompat {

  /**
   * Source retention means this marker annotation is discarded at compile time.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface MetricType {}

  // Metric indices
  public static final int METRIC_INDEX_0 = 0;
  public static final int METRIC_INDEX_1 = 1;
  public static final int METRIC_INDEX_2 = 2;
  public static final int METRIC_INDEX_3 = 3;
  public static final int METRIC_INDEX_4 = 4;
  public static final int METRIC_INDEX_5 = 5;
  public static final int METRIC_INDEX_6 = 6;
  public static final int METRIC_INDEX_7 = 7;
  public static final int METRIC_INDEX_8 = 8;
  /**
   * Equals the last index, so anything indexed by metric needs nine entries, 0 through 8.
   */
  public static final int MAX_METRIC_INDEX = 8;

  // Metric flags, one bit per index
  public static final int METRIC_FLAG_1 = 1;
  public static final int METRIC_FLAG_2 = 2;
  public static final int METRIC_FLAG_4 = 4;
  public static final int METRIC_FLAG_8 = 8;
  public static final int METRIC_FLAG_16 = 16;
  public static final int METRIC_FLAG_32 = 32;
  public static final int METRIC_FLAG_64 = 64;
  public static final int METRIC_FLAG_128 = 128;
  public static final int METRIC_FLAG_256 = 256;
  /**
   * 1+2+4+…+256 = 511, so every one of the nine flags is set.
   */
  public static final int ALL_METRICS = 511;

  public final FrameMetricsBase recorder;

  public MetricsAggregatorCompat() {
    // With no argument, only the flag with value 1 is recorded.
    this(METRIC_FLAG_1);
  }

  public MetricsAggregatorCompat(int metricsList) {

      recorder = new FrameMetricsRecorder(metricsList);

  
  }

  
  public SparseIntArray[] getDurations() {
    return recorder.getDurations();
  }

  public void addActivity(Activity activity) {
    recorder.add(activity);
  }

  /**
   * Returns whatever the recorder reports for the removed activity.
   */
  public SparseIntArray[] removeActivity(Activity activity) {
    return recorder.remove(activity);
  }

  public SparseIntArray[] stop() {
    return recorder.stop();
  }

  public SparseIntArray[] drainDurations() {
    return recorder.drainDurations();
  }
}
