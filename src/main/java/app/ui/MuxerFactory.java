package app.ui;

import android.media.MediaMuxer;
import android.net.Uri;

import java.io.IOException;

/** Interface to create a MediaMuxer instance. */
public interface MuxerFactory {

  /**
   * Creates a MediaMuxer instance with the given format and output receiver.
   *
   * @param format The output format of the media.
   * @param callback The receiver of the output URI.
   * @return A MediaMuxer instance.
   * @throws IOException If the muxer cannot be created.
   */
  MediaMuxer create(int format, OutputReceiver<Uri> callback) throws IOException;
}
