package app.ui;

import android.media.MediaCodec;
import android.view.Surface;

public class MediaCodecHelper {

    public static Surface createPersistentInputSurface() {
        return MediaCodec.createPersistentInputSurface();
    }

    public static void setInputSurface(final MediaCodec mediaCodec, final Surface surface) {
        mediaCodec.setInputSurface(surface);
    }
}
