/*
 * Describes one media track by its label, buffer info, format and index.
 */
package app.ui;

import android.media.MediaFormat;

public interface MediaTrack {
  String getLabel();

  BufferInfo getBufferInfo();

  MediaFormat getFormat();

  int getTrackIndex();

  public static final int
      UNSET
      = -1;
}
