/*
 * Static wrappers around AudioAttributes.Builder: newBuilder creates a builder, withUsage,
 * withContentType and withLegacyStreamType each set one property and return the builder for
 * chaining, and build turns the configured builder into an AudioAttributes instance.
 */
package app.ui;

import android.media.AudioAttributes;

public class AudioAttributesHelper {
  public static AudioAttributes.Builder
      withUsage(AudioAttributes.Builder builder, int usage) {
    return builder.setUsage(usage);
  }

  public static AudioAttributes.Builder
      withLegacyStreamType(AudioAttributes.Builder builder, int streamType) {
    return builder.setLegacyStreamType(streamType);
  }

  public static AudioAttributes.Builder
      newBuilder() {
    return new AudioAttributes.Builder();
  }

  public static AudioAttributes
      build(AudioAttributes.Builder builder) {
    return builder.build();
  }

  public static AudioAttributes.Builder
      withContentType(AudioAttributes.Builder builder, int contentType) {
    return builder.setContentType(contentType);
  }

}
