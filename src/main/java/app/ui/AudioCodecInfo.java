/*
 * Wraps a codec found for an audio format and reports the bitrate range of its audio capabilities
 * as this item's integer range. create looks the codec up, then the constructor stores those
 * capabilities.
 */
package app.ui;

import android.media.MediaCodecInfo;
import android.util.Range;

import java.util.Objects;

public class AudioCodecInfo extends BaseCodecInfo implements IntRangeNamedItem
{
	public final MediaCodecInfo.AudioCapabilities audioCapabilities;

	public AudioCodecInfo(MediaCodecInfo info, String name) throws AppException
	{
		super(info, name);
		MediaCodecInfo.AudioCapabilities capabilities = codecCapabilities.getAudioCapabilities();
		// Fails here if the codec has no audio capabilities, so the field is never null
		// afterwards.
		Objects.requireNonNull(capabilities);
		audioCapabilities = capabilities;
	}

	@Override
	public Range<Integer> getRange()
	{
		return audioCapabilities.getBitrateRange();

	}

	public static AudioCodecInfo create(AudioFormatSpec format) throws AppException {
		MediaCodecInfo codec = CodecLookup.findCodec(format);
		return new AudioCodecInfo(codec, format.getName());
	}
}
