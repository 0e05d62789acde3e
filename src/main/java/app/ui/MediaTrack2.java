/*
 * Read-only view of a media track: identity and label, named values, format and codec, metadata
 * and checksum chunks, segments, duration and counts, plus readiness and result from
 * ResultHolder5.
 */
package app.ui;

import java.util.List;

public interface MediaTrack2 extends ResultHolder5 {

    String getName();

    List<NamedValue2> getNamedValues();

    NamedValue2 getNamedValue(int index);

    FileInfo getFormat();

    CodecInfo getCodec();

    String getLabel();

    ByteChunk getMetadata();

    boolean isEnabled();

    ByteChunk getChecksum();

    List<MediaSegment> getSegments();

    MediaSegment getSegment(int index);

    int getDuration();

    int getFrameCount();

    int getTrackIndex();

    @Override
    boolean isReady();

    @Override
    ProtoMessage getResult();
}
