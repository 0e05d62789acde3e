package app.ui;

/** A video codec's profile (VideoProfile is one); StringDecoder2's profiles are of this type. */
public abstract class VideoCodecProfile {
}
