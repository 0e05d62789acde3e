/*
 * Abstract value type for an audio encoder setting: a label, an index, a bitrate, a sample rate, a
 * channel count and an end-x value. The static create factory returns a TextSpan4 instance. The
 * AudioEncoder annotation has SOURCE retention, so it marks int parameters and returns only at
 * compile time and is absent at runtime.
 */
package app.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AudioEncoderSpec
{

  public static final String NAME = DigestHelper.decodeWith("", (short) (SeedSource.seedValue() ^ 0xffffee92),
      (short) (SeedSource.seedValue() ^ 0xffffb333));

  @Retention(RetentionPolicy.SOURCE)
  public @interface AudioEncoder
  {
  }

  public abstract String getLabel();

  public abstract int getEndX();

  @AudioEncoder
  public abstract int getIndex();

  public abstract int getBitrate();

  public abstract int getSampleRate();

  public abstract int getChannels();

  /**
   * The argument order is passed through unchanged, with id last, so callers must match
   * TextSpan4's constructor order rather than the getter order above.
   */
  public static AudioEncoderSpec create(@AudioEncoder int index, String label, int bitrate, int samplerate, int channelsCount, int id)
  {
    return (new TextSpan4(index, label, bitrate, samplerate, channelsCount, id));
  }

}
