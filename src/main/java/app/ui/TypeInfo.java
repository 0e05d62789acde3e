/*
 * Accessor contract for a message's name, MIME type (as a string and as bytes), signature, default
 * page, file info and format info. It also gives count, indexed and list views of tags, named
 * values and planes.
 */
package app.ui;

import java.util.List;

public interface TypeInfo extends ResultHolder5 {
    String getName();

    int getTagsCount();

    ByteSequence getTagsBytes(int index);

    @Override
    ProtoMessage getResult();

    @Override
    boolean isReady();

    int getPlaneCount();

    int getNamedValuesCount();

    ByteSequence getSignature();

    String getTags(int index);

    FormatInfo getFormatInfo();

    NamedValue2 getNamedValue(int index);

    FileInfo getFileInfo();

    CaptureInfoMessage getPlane(int index);

    ByteSequence getMimeTypeBytes();

    int getDefaultPage();

    List<CaptureInfoMessage> getPlaneList();

    String getMimeType();

    boolean isSealed();

    List<NamedValue2> getNamedValues();

    List<String> getTagsList();
}
