/*
 * Abstract description of a video configuration: width and height ranges, a frame rate and a
 * resolution set, with a static factory that fills in defaults and toBuilder to turn an instance
 * back into a builder.
 */
package app.ui;

import android.util.Range;

import java.util.Arrays;

public abstract class IntRangeSpec {
  public abstract Range<Integer> getWidthRange();

  public abstract Range<Integer> getHeightRange();

  public abstract int getFrameRate();

  public abstract VideoConfigBuilder toBuilder();

  public abstract Token getTypeSet();

  /**
   * The default range runs from 0 up to Integer.MAX_VALUE with both ends inclusive, so any
   * non-negative size falls inside it.
   */
  public static final Range<Integer> widthRange = new Range<>(0, Integer.MAX_VALUE);
  public static final Range<Integer> heightRange = new Range<>(0, Integer.MAX_VALUE);
  public static final Token typeSet =
      Token.create(
          Arrays.asList(VideoResolution.SD, VideoResolution.HD, VideoResolution.UHD),
          DisplayMode.createTwo(VideoResolution.SD));

  /**
   * Starts a DialogBuilder with the shared default ranges, the resolution set and a frame rate of
   * -1.
   */
  public static VideoConfigBuilder builder() {
    return new DialogBuilder()
        .withSource(typeSet)
        .withWidthRange(widthRange)
        .withHeightRange(heightRange)
        .withFrameRate(-1);
  }
}
