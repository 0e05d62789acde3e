/*
 * Static wrappers that forward to AudioRecordingConfiguration and AudioRecord and return their
 * results unchanged.
 */
package app.ui;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;
import android.media.AudioTimestamp;

public final class AudioRecordCompat {
    public static int getClientAudioSessionId(AudioRecordingConfiguration audioRecordingConfiguration) {
        return audioRecordingConfiguration.getClientAudioSessionId();
    }

    /**
     * Returns the platform status code; the timestamp object is filled in place for the given
     * timebase.
     */
    public static int getTimestamp(AudioRecord record, AudioTimestamp timestamp, int timebase) {
        return record.getTimestamp(timestamp, timebase);
    }

}
